package com.teltatro.chamkasupplier.sync.base

import com.teltatro.chamkasupplier.data.database.base.BaseModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Same flow as BaseAppSync, but the reply arrives already parsed as a BasePagingResponse of M.
 * Subclasses read the rows and pagination fields directly.
 */
abstract class BaseSimpleSync<M : BaseModel> {

    /** The last_update that the first page sent; the later pages of that sync send it too. */
    protected var lastUpdate = ""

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
     * Fetches one page and passes it to doSyncFromServer, which decides whether to request the
     * next page.
     */
    abstract fun doPagination(
        action: String,
        env: AppEnv,
        token: String,
        page: Int,
        emitter: ObservableEmitter<SyncState>
    )

    abstract fun doSyncFromServer(
        action: String,
        env: AppEnv,
        token: String,
        response: BasePagingResponse<M>,
        emitter: ObservableEmitter<SyncState>
    )


    /**
     * Sync To Server
     *
     * */
    abstract fun execSyncToServer(
        action: String,
        env: AppEnv,
        token: String
    ): Observable<SyncState>

}
