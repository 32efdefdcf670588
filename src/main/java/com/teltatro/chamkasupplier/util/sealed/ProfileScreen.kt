package com.teltatro.chamkasupplier.util.sealed

/**
 * Codes start at 1: HEADER is 1, PROFILE is 2.
 */
enum class ProfileScreen(val code: Int) {
    HEADER(1),
    PROFILE(2)
}
