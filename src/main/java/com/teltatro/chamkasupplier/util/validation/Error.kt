/*
 * Pairs an optional Throwable with the Int desc that Validation records.
 */
package com.teltatro.chamkasupplier.util.validation

data class Error(
        var exception: Throwable?,
        var desc: Int
)
