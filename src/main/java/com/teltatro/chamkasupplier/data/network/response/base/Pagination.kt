/*
 * Holds paging counters from a response; each defaults to zero, and private setters keep Kotlin
 * callers from changing them.
 */
package com.teltatro.chamkasupplier.data.network.response.base

class Pagination {
    var current_page: Int = 0
        private set

    var total_pages: Int = 0
        private set

    var count: Int = 0
        private set

    var per_page: Int = 0
        private set

    var total: Int = 0
        private set
}
