/*
 * Lists three period units, each with a numeric code and two text labels, and maps a code back to
 * a label.
 */
package com.teltatro.chamkasupplier.data.network.model

enum class AbilityType(val code: Int, val desc: String, val descEn: String) {
    PER_DAY(1, "ថ្ងៃ", "day"),
    PER_WEEK(2, "សប្តាហ៍", "week"),
    PER_MONTH(3, "ខែ", "month");

    companion object {
        /**
         * Only codes 1 and 2 are matched explicitly, so any other code, such as 3, 0 or 99,
         * returns the PER_MONTH label.
         */
        fun getByCode(code: Int): String {
            return when (code) {
                1 -> PER_DAY.desc
                2 -> PER_WEEK.desc
                else -> PER_MONTH.desc
            }
        }

        fun getByCodeEn(code: Int): String {
            return when (code) {
                1 -> PER_DAY.descEn
                2 -> PER_WEEK.descEn
                else -> PER_MONTH.descEn
            }
        }
    }
}
