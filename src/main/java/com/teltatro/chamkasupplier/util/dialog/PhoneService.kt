package com.teltatro.chamkasupplier.util.dialog

/**
 * One row of PhoneServiceDialog: an icon, a key such as "kh" or "en", and the text shown.
 */
data class PhoneService(val drawable: Int, val name: String, val data: String)
