/*
 * Genders keyed by one-letter codes.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class GenderType(val code: String, val desc: String) {
    FEMALE("f", "Female"),
    MALE("m", "Male");

    companion object {
        /**
         * Returns a label rather than an entry, and matching is case-sensitive, so "F" or any
         * unknown code yields "Male".
         */
        fun getGenderByCode(code: String): String {
            return when (code) {
                "f" -> FEMALE.desc
                "m" -> MALE.desc
                else -> MALE.desc
            }
        }
    }
}
