@file:JvmName("ProfileKt")

package com.teltatro.chamkasupplier.util.sealed

/**
 * Mirrors code, e.g. WHOLESALER gives 4 though declared first.
 */
fun Profile.getType(): Int {
    return when (this) {
        Profile.WHOLESALER -> 4
        Profile.TRADER -> 3
        Profile.FARMER -> 1
        Profile.EXPERT -> 2
    }
}
