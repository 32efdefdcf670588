package com.teltatro.chamkasupplier.util.sealed

/**
 * Which token a flow works with: the public one from the app login, or the signed-in user's.
 */
enum class Token(val code: Int) {
    PUBLIC(1),
    PRIVATE(2)
}
