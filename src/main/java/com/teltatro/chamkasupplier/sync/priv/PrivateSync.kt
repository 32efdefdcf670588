/*
 * Runs the private data download. syncFromServer checks a stored progress flag and the network. It
 * then gets a token: either it generates one and stores it encrypted through KeyStoreCryptography,
 * or it decrypts the stored one. The plain token goes to doSync, which collects the download
 * streams from the injected syncs, marks the sync as in progress in preferences, and starts the
 * streams one at a time, three seconds apart. Nothing is uploaded; syncToServer does no work.
 */
package com.teltatro.chamkasupplier.sync.priv

import android.content.SharedPreferences

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.sync.base.BaseSync
import com.teltatro.chamkasupplier.util.manager.AppManager
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Each injected sync supplies at most one download stream, and app is used both for preferences
 * and for keystore encryption of the token.
 */
class PrivateSync(private var app: App,
                  private val networkManager: NetworkManager,
                  private val appManager: AppManager,
                  private val secureCrypto: SecurityKeyCryptography,
                  private val newsSync: NewsSync,
                  private val bannerSync: BannerSync,
                  private val farmerOrderSync: FarmerOrderSync,
                  private val productSync: ProductSync,
                  private val commoditySync: CommoditySync,
                  private val healthCategorySync: HealthCategorySync,
                  private val healthSync: HealthSync,
                  private val categorySync: CategorySync
) :
        BaseSync() {


    override fun syncFromServer(env: AppEnv): Boolean {

        val preferences: SharedPreferences = PrefManager.instance(app)
        // The flag is read with false as default, so the first run proceeds; doSync sets it to
        // true before it starts any stream.
        var status = preferences.getBoolean("able_pri_sync", false)
        Timber.e("private sync progressing state : $status")
        if (networkManager.isNetworkAvailable()) {
            if (!status) {
                // A null token means none has been stored yet. The callback runs with the
                // generated token, caches it encrypted, and then syncs with the plain value.
                if (appManager.token == null)
                    generatePrivateToken(env, app, secureCrypto)
                    { token: String ->
                        appManager.token = KeyStoreCryptography.encrypt(app, token)
                        this@PrivateSync.doSync(env, token)
                    }
                else {
                    // The stored token is kept encrypted, so it is decrypted before use; the !!
                    // relies on the null check just above.
                    val token = KeyStoreCryptography.decrypt(app, appManager.token!!)
                    doSync(env, token)
                }
            } else {
                Timber.e("Private Sync Please wait 1 minute for next sync...")
            }
        } else {
            Timber.d("No internet connection")
        }
        // True is returned on every path, whether a sync started, was skipped because of the flag,
        // or found no network.
        return true
    }

    /**
     * A stream is queued only when its sync returns non-null, and queue order is start order, so
     * news always starts first among those present.
     */
    private fun doSync(env: AppEnv, token: String) {
        val observables = arrayListOf<Observable<*>>()
        newsSync.execSyncFromServer("Download News", env, token)?.run {
            observables.add(this)
        }
        productSync.execSyncFromServer("Download Product", env, token)?.run {
            observables.add(this)
        }
        commoditySync.execSyncFromServer("Download Commodity", env, token)?.run {
            observables.add(this)
        }
        categorySync.execSyncFromServer("Download Category", env, token)?.run {
            observables.add(this)
        }
        bannerSync.execSyncFromServer("Download Banner", env, token)?.run {
            observables.add(this)
        }
        healthCategorySync.execSyncFromServer("Health Category", env, token)?.run {
            observables.add(this)
        }
        healthSync.execSyncFromServer("Download Health", env, token)?.run {
            observables.add(this)
        }
        // Farmer orders are queued last, so when all eight streams are present they start about 24
        // seconds after subscription.
        farmerOrderSync.execSyncFromServer("Download Farmer Order", env, token)?.run {
            observables.add(this)
        }
        // The flag is set before anything is subscribed, so a syncFromServer call arriving
        // meanwhile is skipped. zipWith pairs the n-th stream with the n-th interval tick, and the
        // pipeline ends when the list runs out, which also stops the interval. Each stream's
        // errors are only logged, so one failed download does not stop the later ones.
        PrefManager.set(PrefManager.instance(app), "able_pri_sync", true)
        // Start one request every 3 seconds
        Observable.fromIterable(observables)
                .zipWith(Observable.interval(3, TimeUnit.SECONDS), BiFunction { o: Observable<*>, i: Long -> o })
                .subscribe(
                        { observable ->
                            observable.subscribe(
                                    { result: Any -> Timber.e(">>>> Private Sync :  $result") },
                                    { error: Throwable -> Timber.e(error.localizedMessage) }
                            )
                        },
                        { error: Throwable ->
                            Timber.e(">>>>Private Sync : Download Failed  ${error.localizedMessage}")
                        }
                )
    }

    /**
     * Private data is not uploaded; false is returned unconditionally.
     */
    override fun syncToServer(env: AppEnv): Boolean {
        return false
    }
}
