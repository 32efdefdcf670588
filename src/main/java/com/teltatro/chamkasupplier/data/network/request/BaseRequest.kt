/*
 * Open, empty base class that request classes such as PurchaseRequest extend.
 */
package com.teltatro.chamkasupplier.data.network.request

open class BaseRequest
