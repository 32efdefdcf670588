/*
 * Tags chat rows by integer code: date rows, agent and user messages split by media, a loading
 * row, and OTHER as 0.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class ChatType(val code: Int) {
    TRAN_DATE(1),
    AGENT_CHAT_TEXT(2),
    AGENT_CHAT_IMAGE(3),
    AGENT_CHAT_VIDEO(4),
    AGENT_CHAT_VOICE(5),
    USER_CHAT_TEXT(6),
    USER_CHAT_IMAGE(7),
    USER_CHAT_VIDEO(8),
    USER_CHAT_VOICE(9),
    LOADING(10),
    OTHER(0)
}

/**
 * Returns the same number as code, and the exhaustive when will not compile until any new entry is
 * mapped here.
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
