/*
 * Payload kind codes, one for health news documents and one for purchase transactions.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class PayloadType(val code: Int) {
    NEWS_DOCUMENT_HEALTH(1),
    PURCHASE_TRANSACTION_FROM_CHAMKA(2)
}
