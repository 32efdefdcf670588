/*
 * Converts the app environment between enum entry and integer code, in both directions.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class AppEnv(val code: Int, val desc: String) {
    DEV(1, "Development"),
    PROD(2, "Production");

    companion object {
        fun getAppEnv(code: Int): AppEnv {
            // Codes other than 1 and 2, such as 0, fall back to PROD.
            return when (code) {
                1 -> DEV
                2 -> PROD
                else -> PROD
            }
        }
    }
}

fun AppEnv.getCode(): Int {
    return when (this) {
        AppEnv.DEV -> 1
        AppEnv.PROD -> 2
    }
}
