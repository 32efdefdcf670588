package com.teltatro.chamkasupplier.util.sealed

/**
 * User profile codes whose declaration order differs from their codes, so WHOLESALER has ordinal 0
 * but code 4.
 */
enum class Profile(val code: Int) {
    WHOLESALER(4),
    TRADER(3),
    FARMER(1),
    EXPERT(2)
}

fun Profile.getType(): Int {
    return when (this) {
        Profile.WHOLESALER -> 4
        Profile.TRADER -> 3
        Profile.FARMER -> 1
        Profile.EXPERT -> 2
    }
}
