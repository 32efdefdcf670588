/*
 * Pairs a sync action name with the status one emission reports.
 */
package com.teltatro.chamkasupplier.sync.base

data class SyncState(
    val action : String,
    val status: SyncStatus
)
