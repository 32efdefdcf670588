/*
 * Names four block positions. NONE is its own value, apart from a null BlockType.
 */
package com.teltatro.chamkasupplier.util.support

enum class BlockType {
    HEADER,
    MIDDLE,
    FOOTER,
    NONE
}
