@file:JvmName("ProfileScreenKt")

package com.teltatro.chamkasupplier.util.sealed

/**
 * Returns the same value as code; the when covers every entry.
 */
fun ProfileScreen.getType(): Int {
    return when (this) {
        ProfileScreen.HEADER -> 1
        ProfileScreen.PROFILE -> 2
    }
}
