/*
 * Transaction states from download through creation, update and sync outcome, coded 0 to 4.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class TrxState(val code: Int) {
    DOWNLOADED(0),
    CREATED(1),
    UPDATED(2),
    SYNC_SUCCESS(3),
    SYNC_FAILED(4)
}
