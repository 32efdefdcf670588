package com.teltatro.chamkasupplier.util.sealed

/**
 * Declaration order differs from code order, so ordinal and code disagree.
 */
enum class Profile(val code: Int) {
    WHOLESALER(4),
    TRADER(3),
    FARMER(1),
    EXPERT(2)
}
