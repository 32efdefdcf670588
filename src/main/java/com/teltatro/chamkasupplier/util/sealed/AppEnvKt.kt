@file:JvmName("AppEnvKt")

package com.teltatro.chamkasupplier.util.sealed

/**
 * Exhaustive when: a new AppEnv entry fails compilation until mapped here.
 */
fun AppEnv.getCode(): Int {
    return when (this) {
        AppEnv.DEV -> 1
        AppEnv.PROD -> 2
    }
}
