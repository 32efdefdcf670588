/*
 * Replays queued like and unlike actions on an alarm. setAlarm fires the receiver every minute. On
 * each fire, onReceive clears a preference flag and loads the records from
 * emotionRepo.getSyncFailedData(). It maps each record to a like or unlike API call and sends the
 * calls one every two seconds. A record is marked SYNC_SUCCESS only when its own call succeeds;
 * the others keep their state.
 */
package com.teltatro.chamkasupplier.service.syncservice.status

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo
import com.teltatro.chamkasupplier.service.syncservice.BaseBroadcastReceiver
import com.teltatro.chamkasupplier.ui.base.FeedType
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.AppManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.sealed.TrxState
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography

import dagger.android.AndroidInjection

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class PrivateSyncStateReceiver : BaseBroadcastReceiver() {

    @Inject lateinit var emotionRepo: EmotionRepo
    @Inject lateinit var secureCrypto: SecurityKeyCryptography
    @Inject lateinit var appManager: AppManager

    override fun onReceive(context: Context?, intent: Intent?) {

        // prepare Dagger injection (Alarm Receiver use Context )
        AndroidInjection.inject(this, context)

        Timber.e("PrivateSyncReceiver : onReceive")
        try {
            // The flag is cleared on every fire, before the list is read; a null context makes
            // context!! throw, and the catch below logs it.
            PrefManager[PrefManager.instance(context!!), "able_pri_sync"] = false

            val mList = emotionRepo.getSyncFailedData()
            // With an empty list, no token is decrypted and no request is made.
            if (mList.isNotEmpty()) {

                val token = KeyStoreCryptography.decrypt(context, appManager.token)

                // HEALTH feeds use the health endpoints and every other feed type uses the news
                // ones; is_liked == 1 picks like, and any other value picks unlike. A null feed_id
                // or appEnv throws here and aborts the whole batch.
                val observables: List<Observable<*>> = mList.map { emotion ->
                            if (emotion.feed_type == FeedType.HEALTH) {
                                if (emotion.is_liked == 1) {
                                    ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).healthLike(token, emotion.feed_id!!)
                                } else {
                                    ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).healthUnlike(token, emotion.feed_id!!)
                                }
                            } else{
                                if (emotion.is_liked == 1) {
                                    ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).newsLike(token, emotion.feed_id!!)
                                } else {
                                    ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).newsUnlike(token, emotion.feed_id!!)
                                }
                            }
                        }

                // one request every two seconds
                val dataSyncObs = Observable.fromIterable(observables)
                val interval    = Observable.interval(2, TimeUnit.SECONDS)
                // zip pairs the i-th call with the i-th tick and keeps only the call, so three
                // records go out at about 2, 4 and 6 seconds; zip completes when the list runs
                // out, which also ends the interval.
                val zippedObs   = Observable.zip(dataSyncObs, interval, BiFunction { t1, _ -> t1 })

                zippedObs.subscribe( { item ->
                    try {
                        // Subscribing here starts the request; indexOf works because observables
                        // keeps mList's order, and a failed call is only logged.
                        item.subscribe( {
                            Timber.e(">>>> Emotion Sync :  $it")
                            // Only the record that was sent leaves the queue.
                            emotionRepo.update(mList[observables.indexOf(item)].apply { trxState = TrxState.SYNC_SUCCESS.code })
                        },{
                            Timber.e(it.localizedMessage)
                        })
                    } catch (e: Exception) { Timber.e(e.localizedMessage) }
                },{
                    Timber.e(">>>>Emotion Sync : Download Failed  ${it.localizedMessage}")
                })
            }
        }
        catch (e: Exception) { Timber.e(e.localizedMessage) }
    }

    fun setAlarm(context: Context) {
        val daemon = Intent(context, PrivateSyncStateReceiver::class.java)
        val pDaemon = PendingIntent.getBroadcast(context, 0, daemon, 0)
        val aManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The first fire is immediate, then every 60000 ms; RTC_WAKEUP wakes the device. Request
        // code 0 with no flags reuses the same PendingIntent, so calling this again replaces the
        // earlier schedule.
        aManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60000L, pDaemon)
    }
}// end class
