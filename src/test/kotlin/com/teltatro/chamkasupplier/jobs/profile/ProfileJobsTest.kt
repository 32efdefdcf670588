/*
 * Exercises the profile screen and each screen it leads to: camera photo, QR code, phone change,
 * password change, gender, birth year and sign-out. It also covers the drawer's terms page and the
 * store-version update prompt. A screen the app starts is taken from the application shadow's
 * queue by follow, which asserts its class before opening it. Results are checked in the stub
 * server's first account, in getUser, and in the profile rows that back rebuilds. The profile is
 * kept as a controller so back can pause and resume it. updates counts supplier update requests,
 * which shows that refused input sends nothing.
 */
package com.teltatro.chamkasupplier.jobs.profile

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.teltatro.chamkasupplier.JobTest
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.ProfileActivity
import com.teltatro.chamkasupplier.ui.SignInActivity
import com.teltatro.chamkasupplier.ui.TermConditionActivity
import com.teltatro.chamkasupplier.ui.ViewQRActivity
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.ui.update.BirthDateActivity
import com.teltatro.chamkasupplier.ui.update.EnterPasswordActivity
import com.teltatro.chamkasupplier.ui.update.GenderActivity
import com.teltatro.chamkasupplier.ui.update.NewPasswordActivity
import com.teltatro.chamkasupplier.ui.update.NewPhoneActivity
import com.teltatro.chamkasupplier.ui.verifycode.VerifyActivity
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import kotlinx.android.synthetic.main.profile_header.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.StartApp
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ProfileJobsTest : JobTest() {

    /**
     * The tests treat the first stub account as the signed-in user.
     */
    private fun account() = server.data().getAsJsonArray("accounts")[0].asJsonObject

    private fun updates() = server.requests().count { it.endsWith("api/supplier/update") }

    /** Signs in and forgets the home screen that sign-in opened. */
    private fun signedIn() {
        signIn()
        // Pops every queued start, so follow later reads the profile's starts and not the
        // sign-in's home screen.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** Signs in, then opens the profile as the drawer does, the camera permission already granted. */
    private fun profile(): ProfileActivity {
        signedIn()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Built through a controller rather than launch, so back can pause and resume this same
        // instance.
        profile = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        settle()
        return profile.get()
    }

    private fun Activity.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)

    /**
     * Set only by profile(); back needs profile() to have run first.
     */
    private lateinit var profile: ActivityController<ProfileActivity>

    /** Back on the profile: it resumes and rebuilds its rows. */
    private fun back(): List<String> {
        // Pause then resume replays a return from a child screen, which rebuilds the rows from the
        // updated user.
        profile.pause().resume()
        settle()
        return rows(profile.get())
    }

    /** The profile's row at [position], scrolled into view as a person would. */
    private fun row(screen: ProfileActivity, position: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.recycler_profile)
        list.scrollToPosition(position)
        settle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Rows 0..4 give six strings, because row 0 yields both the name and the id line.
     */
    private fun rows(screen: ProfileActivity) = (0 until 5).flatMap { StartApp.texts(row(screen, it)) }

    /** Opens the screen that the app started last, with the extras it gave. */
    private fun <T : Activity> follow(cls: Class<T>): T {
        // Pops the oldest queued start. Asserting the class first makes a wrong screen fail with
        // its name.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return open(intent)
    }

    /** The birth-year screen opened from [screen]'s row, with its year picker open. */
    private fun yearPicker(screen: ProfileActivity): Pair<BirthDateActivity, View> {
        // Row 3 opens the birth-year screen, and tapping its year opens the picker dialog tagged
        // "dialog".
        click(row(screen, 3))
        val birth = follow(BirthDateActivity::class.java)
        click(birth.findViewById<TextView>(R.id.tv_year))
        return birth to dialog(birth, "dialog")!!.requireView()
    }

    /**
     * Null when no fragment holds the tag, which is how the update test proves no prompt was
     * shown.
     */
    private fun dialog(screen: AppCompatActivity, tag: String) =
            screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileShowsTheUserAndSendsANewCameraPhoto() {
        val screen = profile()
        assertEquals(listOf("Sok Dara", screen.getString(R.string.lbl_id) + " SUP-0001", "012345678", screen.getString(R.string.lbl_male), "1985",
                screen.getString(R.string.hint_password)), rows(screen))

        // As on a device, the shared Pictures folder lies in the external storage that the FileProvider serves.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        ShadowEnvironment.setExternalStorageDirectory(pictures.parentFile!!.toPath())
        click(row(screen, 0).img_profile)
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes a JPEG to the file behind the FileProvider address the app gave it.
        val file = File(screen.imageUri!!.path!!)
        assertEquals(FileProvider.getUriForFile(app, "com.teltatro.chamkasupplier.provider", file),
                camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
        // A real 60×60 JPEG is written where the camera would, so the upload has a decodable file.
        file.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries no data; the app reads the file it named before starting the camera.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
        settle()

        val picture = account()["picture"].asString
        // The seed picture path must change, and the user's stored picture must end with the
        // server's new path.
        assertNotEquals("files/supplier-1.png", picture)
        assertTrue(screen.getUser()!!.picture!!.endsWith(picture))
        assertEquals(screen.getString(R.string.msg_profile_updated), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cameraWithoutAFileForThePhotoShowsAnError() {
        val screen = profile()
        // the shared Pictures folder lies on storage where no file can be made (here /proc)
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The empty folder is removed so a symbolic link can take its place.
        pictures.delete()
        Files.createSymbolicLink(pictures.toPath(), Paths.get("/proc"))
        click(row(screen, 0).img_profile)
        // No image Uri is kept and no camera is started; the user sees the generic error instead.
        assertNull(screen.imageUri)
        assertEquals(screen.getString(R.string.some_error), snackbar(screen))
    }

    @Test
    fun qrCodeOfTheSupplierIdOpensFromTheProfile() {
        val screen = profile()
        click(row(screen, 0).img_qrcode)
        val qr = follow(ViewQRActivity::class.java)
        val bitmap = (qr.findViewById<ImageView>(R.id.img_qr).drawable as BitmapDrawable).bitmap
        // The QR bitmap is 350 pixels wide. Reading it back with the ZXing reader must give the
        // supplier id.
        assertEquals(350, bitmap.width)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("SUP-0001", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    @Test
    fun changePhoneAfterPasswordAndSmsCode() {
        val screen = profile()
        click(row(screen, 1))
        val enter = follow(EnterPasswordActivity::class.java)
        enter.type(R.id.edt_password, "secret123")
        click(enter.findViewById<View>(R.id.btn_continue))

        val newPhone = follow(NewPhoneActivity::class.java)
        newPhone.type(R.id.edt_phone, "011222333")
        click(newPhone.findViewById<View>(R.id.btn_continue))

        val verify = follow(VerifyActivity::class.java)
        // Only the code is typed, with no button tap; the settle then lets the verification reach
        // the server.
        verify.type(R.id.pin_entry, server.otpFor("011222333"))
        settle()
        assertEquals("011222333", account()["phone"].asString)
        assertEquals("011222333", screen.getUser()!!.phone)
        assertTrue(verify.isFinishing)
        // After returning, the rebuilt rows show the new number.
        assertTrue(back().contains("011222333"))
    }

    @Test
    fun enterPasswordAndNewPhoneChecks() {
        val screen = profile()
        click(row(screen, 1))
        val enter = follow(EnterPasswordActivity::class.java)
        // Three refused inputs in order: empty, too short, and a password the server rejects.
        for ((typed, message) in listOf("" to R.string.valid_no_password, "abc" to R.string.valid_password_length,
                "wrong-pwd" to R.string.msg_wrong_pwd)) {
            enter.type(R.id.edt_password, typed)
            click(enter.findViewById<View>(R.id.btn_continue))
            assertEquals(enter.getString(message), snackbar(enter))
        }
        // No refused password starts the next screen.
        assertNull(shadowOf(app).nextStartedActivity)

        enter.type(R.id.edt_password, "secret123")
        click(enter.findViewById<View>(R.id.btn_continue))
        val newPhone = follow(NewPhoneActivity::class.java)
        click(newPhone.findViewById<View>(R.id.btn_continue))
        assertEquals(newPhone.getString(R.string.valid_no_phone), snackbar(newPhone))
        newPhone.type(R.id.edt_phone, "098765432")
        click(newPhone.findViewById<View>(R.id.btn_continue))
        // A number that is already taken is refused with this message, asserted as a literal
        // rather than a resource string.
        assertEquals("This phone number is already used", snackbar(newPhone))
    }

    @Test
    fun changePasswordWithItsChecks() {
        val screen = profile()
        click(row(screen, 4))
        val enter = follow(EnterPasswordActivity::class.java)
        enter.type(R.id.edt_password, "secret123")
        click(enter.findViewById<View>(R.id.btn_continue))
        val newPassword = follow(NewPasswordActivity::class.java)
        // Each pair is a new password and its confirmation; edt_note takes the first. The four
        // pairs trip the four checks in order.
        for ((pair, message) in listOf(("" to "") to R.string.valid_no_password, ("abc" to "abc") to R.string.valid_password_length,
                ("newpass1" to "") to R.string.valid_no_con_password, ("newpass1" to "newpass2") to R.string.valid_no_con_pwd_not_match)) {
            newPassword.type(R.id.edt_note, pair.first)
            newPassword.type(R.id.edt_conf_password, pair.second)
            click(newPassword.findViewById<View>(R.id.btn_save))
            assertEquals(newPassword.getString(message), snackbar(newPassword))
        }
        // No refused pair sent an update.
        assertEquals(0, updates())

        newPassword.type(R.id.edt_note, "newpass1")
        newPassword.type(R.id.edt_conf_password, "newpass1")
        click(newPassword.findViewById<View>(R.id.btn_save))
        assertEquals("newpass1", account()["password"].asString)
        assertTrue(newPassword.isFinishing)
    }

    @Test
    fun genderIsSentOnlyWhenChosenAndChanged() {
        val screen = profile()
        click(row(screen, 2))
        val gender = follow(GenderActivity::class.java)
        // Saving with no new choice sends nothing.
        click(gender.findViewById<View>(R.id.btn_save))
        assertEquals(0, updates())

        click(gender.findViewById(R.id.radioFemale))
        click(gender.findViewById<View>(R.id.btn_save))
        assertEquals("f", account()["gender"].asString)
        assertEquals("f", screen.getUser()!!.gender)
        assertTrue(gender.isFinishing)
        assertTrue(back().contains(screen.getString(R.string.lbl_female)))

        // A gender screen started with an empty gender is refused on save. The count stays at the
        // one update sent for "f".
        val none = launch(GenderActivity::class.java, "data" to "{\"gender\":\"\"}")
        click(none.findViewById<View>(R.id.btn_save))
        assertEquals(none.getString(R.string.valid_no_gender), snackbar(none))
        assertEquals(1, updates())
    }

    @Test
    fun birthYearPickedInTheDialogIsSent() {
        val screen = profile()
        val (birth, picker) = yearPicker(screen)
        assertEquals("1985", birth.findViewById<TextView>(R.id.tv_year).text.toString())
        // Position 1 in the picker shows the current year minus 16; with a current year Y, the
        // expected text is Y − 16.
        val year = Calendar.getInstance().get(Calendar.YEAR) - 16
        click(picker.findViewById<RecyclerView>(R.id.recycler_year_picker).findViewHolderForAdapterPosition(1)!!.itemView)
        click(picker.findViewById(R.id.btn_positive))
        assertEquals("$year", birth.findViewById<TextView>(R.id.tv_year).text.toString())

        click(birth.findViewById<View>(R.id.btn_save))
        assertEquals("$year", account()["year_of_birth"].asString)
        assertEquals("$year", screen.getUser()!!.birthYear)
        assertTrue(birth.isFinishing)
    }

    @Test
    fun yearTappedTwiceBeforeTheListRedrawsKeepsTheFirstTap() {
        val (birth, picker) = yearPicker(profile())
        val years = picker.findViewById<RecyclerView>(R.id.recycler_year_picker)
        val (first, second) = listOf(1, 2).map { years.findViewHolderForAdapterPosition(it)!!.itemView }
        // Two taps with no settle between them, so the second lands before the list redraws. The
        // first choice must remain.
        first.performClick()
        second.performClick()
        click(picker.findViewById(R.id.btn_positive))
        assertEquals("${Calendar.getInstance().get(Calendar.YEAR) - 16}", birth.findViewById<TextView>(R.id.tv_year).text.toString())
    }

    @Test
    fun signOutClearsEverythingAndOpensSignIn() {
        val screen = profile()
        click(screen.findViewById<View>(R.id.btn_logout))
        click(dialog(screen, "app_dialog")!!.requireView().findViewById(R.id.btn_positive))
        // Moves the main clock 4 s forward so delayed sign-out work runs.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        settle()

        assertTrue(server.requests().any { it.endsWith("remove-player-id") })
        assertNull(screen.getUser())
        val prefs = PrefManager.instance(app)
        // The default true makes a missing key fail too, so usr_logged must be stored as false.
        assertFalse(prefs.getBoolean("usr_logged", true))
        assertNull(prefs.getString("token", null))
        assertEquals(SignInActivity::class.java.name, nextScreen())
    }

    @Test
    fun termsOpenFromTheDrawerWithTheirAddressAndTitle() {
        signedIn()
        val main = launch(MainActivity::class.java)
        // Triggers the drawer's terms item directly on the navigation menu.
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu
                .performIdentifierAction(R.id.nav_term_condition, 0)
        val terms = follow(TermConditionActivity::class.java)
        assertEquals("https://supplier-app.example/terms-of-service.htm",
                shadowOf(terms.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertTrue(texts(terms).contains(terms.getString(R.string.nav_term_condition)))
    }

    @Test
    fun updatePromptOnlyWhenTheStorePageIsNewer() {
        signedIn()
        try {
            // The stub server reads this property as the store page's version.
            System.setProperty("stub.store.version", "1.0.4")
            val same = launch(MainActivity::class.java)
            // 3 s lets the store-page check finish. With 1.0.4, no prompt dialog may be present.
            settle(3000)
            assertTrue(server.requests().any { it.contains("store/apps/details") })
            assertNull(dialog(same, "app_dialog"))

            System.setProperty("stub.store.version", "1.0.5")
            val main = launch(MainActivity::class.java)
            // With 1.0.5 the same check shows the new-version prompt.
            settle(3000)
            val prompt = dialog(main, "app_dialog")!!.requireView()
            assertEquals(main.getString(R.string.msg_title_new_version), prompt.findViewById<TextView>(R.id.tv_title).text.toString())
            // The screen is in Khmer, the app's default language, and so are both buttons.
            listOf(R.id.btn_positive, R.id.btn_negative).map { prompt.findViewById<TextView>(it).text }
                    .forEach { assertTrue(it.toString(), it.all { c -> c in '\u1780'..'\u17FF' || c == ' ' }) }
        } finally {
            // Cleared in finally so later tests see no store version, even if an assertion failed.
            System.clearProperty("stub.store.version")
        }
    }
}
