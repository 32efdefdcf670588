package com.teltatro.chamkasupplier.util

/**
 * App-wide constants; the repos page their queries by QUERY_LIMIT_PUR_PAGE rows.
 */
object AppConstant {
    const val QUERY_LIMIT_PUR_PAGE = 20
}
