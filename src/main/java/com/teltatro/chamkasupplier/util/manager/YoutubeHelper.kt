package com.teltatro.chamkasupplier.util.manager

import java.util.regex.Pattern

/**
 * Reads the video id out of the usual YouTube link forms (watch?v=, youtu.be/, embed/, v/,
 * shorts/).
 */
class YoutubeHelper {

    private val videoIdPattern =
        Pattern.compile("(?:youtu\\.be/|[?&]v=|/embed/|/v/|/shorts/)([A-Za-z0-9_-]{11})")

    /**
     * Null when the url holds no video id.
     */
    fun extractVideoIdFromUrl(url: String): String? {
        val matcher = videoIdPattern.matcher(url)
        return if (matcher.find()) matcher.group(1) else null
    }

    /**
     * The address of the video's default thumbnail; an empty id when none is found.
     */
    fun getVideoThumbnailFromUrl(url: String): String =
        "https://img.youtube.com/vi/${extractVideoIdFromUrl(url) ?: ""}/0.jpg"
}
