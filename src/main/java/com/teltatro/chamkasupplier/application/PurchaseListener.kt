/*
 * Callback the App invokes when a purchase push notification is received.
 */
package com.teltatro.chamkasupplier.application

interface PurchaseListener {
    fun onLoad()
}
