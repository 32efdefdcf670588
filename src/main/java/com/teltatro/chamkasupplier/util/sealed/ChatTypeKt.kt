@file:JvmName("ChatTypeKt")

package com.teltatro.chamkasupplier.util.sealed

/**
 * Returns the same number as code, e.g. LOADING gives 10; the exhaustive when forces each new
 * entry to be mapped.
 */
fun ChatType.getType(): Int {
    return when (this) {
        ChatType.OTHER -> 0
        ChatType.TRAN_DATE -> 1
        ChatType.AGENT_CHAT_TEXT -> 2
        ChatType.AGENT_CHAT_IMAGE -> 3
        ChatType.AGENT_CHAT_VIDEO -> 4
        ChatType.AGENT_CHAT_VOICE -> 5
        ChatType.USER_CHAT_TEXT -> 6
        ChatType.USER_CHAT_IMAGE -> 7
        ChatType.USER_CHAT_VIDEO -> 8
        ChatType.USER_CHAT_VOICE -> 9
        ChatType.LOADING -> 10
    }
}
