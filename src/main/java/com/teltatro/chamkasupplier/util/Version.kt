package com.teltatro.chamkasupplier.util

/**
 * A dotted version such as "1.0.4". Parts are compared as numbers from the left and a missing part
 * counts as 0, so "1.2" equals "1.2.0" and "1.10" is newer than "1.9".
 */
class Version(version: String) : Comparable<Version> {

    private val parts: List<Int> = version.trim().split(".").map { it.toIntOrNull() ?: 0 }

    /**
     * -1 when this version is older than other, 1 when newer, 0 when equal.
     */
    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val mine = parts.getOrElse(i) { 0 }
            val theirs = other.parts.getOrElse(i) { 0 }
            if (mine != theirs) return if (mine < theirs) -1 else 1
        }
        return 0
    }
}
