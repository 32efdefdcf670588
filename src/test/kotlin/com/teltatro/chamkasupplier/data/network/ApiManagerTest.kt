/*
 * Drives the network layer through the stub server under Robolectric, with ShadowAppNativeManager
 * replacing the native manager. Each test starts a fresh server, builds BronxApiService for the
 * PROD environment with the key holder, and stops the server afterwards. The tests cover supplier
 * login and the token check on a protected call. They also cover the pagination block of a paged
 * list. The last test encrypts the token with the keystore, decrypts it for the next call, and
 * shows that a tampered value fails to decrypt.
 */
package com.teltatro.chamkasupplier.data.network

import android.app.Application
import com.google.gson.JsonObject
import com.teltatro.chamkasupplier.data.network.request.UserLoginRequest
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.AppNativeManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.ShadowAppNativeManager
import stub.StubServer

/** The network layer as the app builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowAppNativeManager::class])
class ApiManagerTest {

    private lateinit var server: StubServer
    private lateinit var api: BronxApiService
    /**
     * Robolectric's application, used for its assets and files directory.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A new server per test, so data changed by one test does not reach the next.
        server = StubServer.start()
        // the key holder as AppModule.provideCryptographyManager makes it from the native library
        val key = String(AppNativeManager.copyAndDecrypt(context.assets, "chamka.enc"))
        // The key holder built from the asset is what the service builder uses for its security
        // keys.
        api = ApiManager.bronxApiService(AppEnv.PROD, SecurityKeyCryptography(key))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Blocks until the login Observable emits its first reply and returns the raw JSON, whether
     * the login succeeded or failed.
     */
    private fun login(username: String, password: String): JsonObject =
        api.supplierLogin(UserLoginRequest().apply { this.username = username; this.password = password })
            .blockingFirst()

    @Test
    fun supplierLoginChecksTheCredentialsAndTheTokenIsRequired() {
        val reply = login("supplier01", "secret123")
        assertTrue(reply["status"].asBoolean)
        assertEquals("SUP-0001", reply["data"].asJsonObject["supplier_id"].asString)
        // Only the presence of year_of_birth is checked, not its value.
        assertTrue(reply["data"].asJsonObject.has("year_of_birth"))

        // A wrong password still yields a normal reply, with status false and a message, not an
        // error.
        val wrong = login("supplier01", "secret999")
        assertFalse(wrong["status"].asBoolean)
        assertEquals("Incorrect username or password", wrong["message"].asString)

        // The token is the first argument; an unknown token gets HTTP 401 and the token from a
        // real login gets 200, both with no query parameters.
        assertEquals(401, api.downloadProduct("no-such-token", mapOf()).execute().code())
        assertEquals(200, api.downloadProduct(reply["token"].asString, mapOf()).execute().code())
    }

    @Test
    fun listsPageWithThePaginationBlock() {
        val token = login("supplier01", "secret123")["token"].asString
        // Six feed types with per_page 4 fill page 1 with 4 items and leave 2 for page 2.
        val first = api.downloadNewsFeed(token, mapOf("per_page" to "4", "page" to "1")).blockingFirst()
        val second = api.downloadNewsFeed(token, mapOf("per_page" to "4", "page" to "2")).blockingFirst()

        // Page 1 reads current_page 1, total_pages 2 (6 / 4 rounded up), count 4, per_page 4,
        // total 6.
        assertEquals(listOf(1, 2, 4, 4, 6), first.pagination!!.run { listOf(current_page, total_pages, count, per_page, total) })
        assertEquals(2, second.pagination!!.count)
        val ids = (first.types!! + second.types!!).map { it.id }
        // Six distinct ids over the two pages means no item shows on both.
        assertEquals(6, ids.toSet().size)
    }

    @Test
    fun theStoredTokenIsEncryptedAndDecryptsForTheNextCall() {
        val token = login("supplier01", "secret123")["token"].asString
        // Encrypting creates the keystore file app_keys.p12 in the files directory and returns a
        // string that differs from the token.
        val stored = KeyStoreCryptography.encrypt(context, token)
        assertNotEquals(token, stored)
        assertTrue(File(context.filesDir, "app_keys.p12").exists())

        val restored = KeyStoreCryptography.decrypt(context, stored)
        assertEquals(token, restored)
        // The decrypted token is accepted; supplier01 has two pending orders on the server.
        val pending = api.getTotalFarmerOrder(restored).execute().body()!!
        assertEquals(2, pending["data"].asJsonObject["total_pending"].asInt)

        // Swaps the character at index 20 for a different one ('A' becomes 'B', anything else
        // becomes 'A'); decrypt then returns null rather than throwing.
        val tampered = stored.replaceRange(20, 21, if (stored[20] == 'A') "B" else "A")
        assertNull(KeyStoreCryptography.decrypt(context, tampered))
    }
}
