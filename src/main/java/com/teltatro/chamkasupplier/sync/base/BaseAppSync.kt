package com.teltatro.chamkasupplier.sync.base

import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Base for syncs that get a raw JsonObject reply. doOnSuccess and doOnFailure turn a reply into
 * SyncState events and pass good replies on to doSyncFromServer.
 */
abstract class BaseAppSync  {

    /** The last_update that the first page sent; the later pages of that sync send it too. */
    protected var lastUpdate = ""

    /**
     * Sync To Server
     *
     * */
    abstract fun execSyncToServer(
        action: String,
        env: AppEnv,
        token: String
    ): Observable<SyncState>

    /**
     * Call To Call API To Get A ServerData
     *
     * actions = FAILED
     * actions = SUCCESS
     * actions = NO_ACTION
     *
     * @param page -> page paging
     * */
    abstract fun execSyncFromServer(
        action: String,
        env: AppEnv,
        token: String,
        page: Int = 1
    ): Observable<SyncState>

    /**
     * doPagination
     * Check Pagination To Do Next Request, If Nothing, Then Done
     *
     * @param page -> page paging
     * */
    abstract fun doPagination(
        action: String,
        env: AppEnv,
        token: String,
        page: Int,
        emitter: ObservableEmitter<SyncState>
    )

    /**
     * doOnSuccess
     * On Success response code == 200 and status == true, otherwise emits FAILED and completes
     * */
    fun doOnSuccess(
        response: Response<JsonObject>,
        action: String,
        env: AppEnv,
        token: String,
        emitter: ObservableEmitter<SyncState>
    ) {
        // Only code 200 is checked further. Any other code, including other 2xx codes, takes the
        // failure branch.
        if (response.code() == 200) {
            // A missing body or a missing "status" field reads as false, so the reply is reported
            // as FAILED.
            val status: Boolean = response.body()?.get("status")?.asBoolean ?: false
            if (status) {
                doSyncFromServer(
                    action = action,
                    env = env,
                    token = token,
                    response = response,
                    emitter = emitter
                )
            } else {
                // Failed
                val message = response.body()?.get("message")?.asString
                Timber.e(message)
                emitter.onNext(SyncState(action, SyncStatus.FAILED))
                emitter.onComplete()
            }
        } else {
            // Failed
            try {
                // Reading the error body can throw, for example on a null body or text that isn't
                // JSON. The inner catch logs that instead, so the finally block still runs.
                try {
                    val bodyJSON = JSONObject(response.errorBody()!!.string())
                    val message = bodyJSON.optString("message")
                    Timber.e(message)
                } catch (e: Exception) {
                    val message = e.localizedMessage
                    Timber.e(message)
                }

            } finally {
                // Runs whether or not the error could be logged, so the subscriber always gets one
                // FAILED and then completion.
                emitter.onNext(SyncState(action, SyncStatus.FAILED))
                emitter.onComplete()
            }
        }
    }

    /**
     * doOnFailure
     * On Failure will log exception message
     * */
    fun doOnFailure(
        t: Throwable,
        action: String,
        emitter: ObservableEmitter<SyncState>
    ) {
        // Transport and parsing errors end the stream the same way as a non-200 reply: one FAILED,
        // then complete.
        val message = t.localizedMessage
        Timber.e(message)
        emitter.onNext(SyncState(action, SyncStatus.FAILED))
        emitter.onComplete()
    }

    abstract fun doSyncFromServer(
        action: String,
        env: AppEnv,
        token: String,
        response: Response<JsonObject>,
        emitter: ObservableEmitter<SyncState>
    )

}
