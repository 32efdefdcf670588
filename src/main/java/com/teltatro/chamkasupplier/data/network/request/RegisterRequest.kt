/*
 * Registration request body that declares no members beyond BaseRequest's.
 */
package com.teltatro.chamkasupplier.data.network.request

class RegisterRequest : BaseRequest()
