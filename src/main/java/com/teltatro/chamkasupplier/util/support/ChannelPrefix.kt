/*
 * Six channel kinds, each mapped to a lowercase string code.
 */
package com.teltatro.chamkasupplier.util.support

enum class ChannelPrefix(val code: String) {
    CHICKEN("chicken"),
    COW("cow"),
    VEGETABLE("vegetable"),
    GENERAL("general"),
    PIG("pig"),
    DUCK("duck")
}
