/*
 * Outcome of one sync, each with a numeric code and a user-facing message.
 */
package com.teltatro.chamkasupplier.sync.base

enum class SyncStatus(val code: Int, val message: String) {
    NO_ACTION(0, "Nothing to synchronize"),
    SUCCESS(1, "ត្រូវបានបញ្ជូនដោយជោគជ័យ"),
    FAILED(2, "ត្រូវបានបញ្ជូនបរាជ័យ");
}
