/*
 * Two profile kinds; isExpert is true only for 2, so passing EXPERT's ordinal 1 gives false.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class UserProfile {
    FARMER, EXPERT;

    companion object {
        fun isExpert(loggedType: Int): Boolean {
            return loggedType == 2
        }
    }
}
