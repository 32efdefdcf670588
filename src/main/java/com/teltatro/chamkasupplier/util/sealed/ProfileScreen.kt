/*
 * Codes profile screen rows as header or profile, and getType returns the same number as code.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class ProfileScreen(val code: Int) {
    HEADER(1),
    PROFILE(2)
}

fun ProfileScreen.getType(): Int {
    return when (this) {
        ProfileScreen.HEADER -> 1
        ProfileScreen.PROFILE -> 2
    }
}
