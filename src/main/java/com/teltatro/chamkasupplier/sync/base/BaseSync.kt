/*
 * Base for syncs that report success as a Boolean for each direction, with a shared helper that
 * gets a private token by logging in. The login runs asynchronously, so callers get the token only
 * through the completion callback: the server's token when status is true, and an empty string
 * when status is false or the request errors.
 */
package com.teltatro.chamkasupplier.sync.base

import android.content.Context
import com.teltatro.chamkasupplier.data.network.request.FarmerLoginRequest
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

abstract class BaseSync {

    /**
     * Sync To Server
     * @return isStatus?
     * */
    abstract fun syncToServer(env: AppEnv): Boolean

    /**
     * Sync From Server
     * @return isStatus?
     * */
    abstract fun syncFromServer(env: AppEnv): Boolean


    /**
     * Log in with the stored credentials and pass the private token to completion,
     * or an empty string on failure
     * */
    fun generatePrivateToken(
        env: AppEnv,
        context: Context,
        secureCrypto: SecurityKeyCryptography,
        completion: (String) -> Unit
    ) {
        val dataReq = FarmerLoginRequest()
        // Phone and password come from the enc_phone and enc_pwd preferences and are decrypted
        // with the keystore before being sent.
        dataReq.phone = KeyStoreCryptography.decrypt(
            context,
            PrefManager.instance(context).getString("enc_phone", "")
        )
        dataReq.password = KeyStoreCryptography.decrypt(
            context,
            PrefManager.instance(context).getString("enc_pwd", "")
        )

        // The login runs on an IO thread and completion is called on the main thread.
        ApiManager.bronxApiService(env, secureCrypto)
            .login(dataReq)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val status = response.get("status").asBoolean
                if (status) {
                    completion(response.get("token").asString)
                } else {
                    completion("")
                }
            }, { e -> Timber.e(e.localizedMessage); completion("") })

    }

}
