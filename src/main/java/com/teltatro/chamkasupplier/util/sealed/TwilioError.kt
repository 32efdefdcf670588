/*
 * Known Twilio error codes, each paired with two message strings; every entry's code equals the
 * number in its name, so E50400 carries 50400.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class TwilioError(val code: Int, val desc: String, val descEn: String) {
    E50400(50400, "User not member of channel", "\u17a2\u17d2\u1793\u1780\u1798\u17b7\u1793\u1791\u17b6\u1793\u17cb\u1794\u17b6\u1793\u1785\u17bc\u179b\u179a\u17bd\u1798\u1780\u17b6\u1786\u17b6\u178f\u1793\u17c1\u17c7\u1791\u17c1"),
    E50307(50307, "Channel with provided unique name already exists", "Channel with provided unique name already exists")
}
