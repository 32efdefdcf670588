/*
 * Maps short weather code strings to a drawable resource and a Khmer description, with a day and a
 * night entry for each condition. Each entry holds its code, an icon, the description text and a
 * prefix word that getDescriptionByCode puts before the text. Both lookups match codes in
 * hand-written when blocks rather than reading the code field. Any code they do not list falls
 * back to the clear-sky day entry.
 */
package com.teltatro.chamkasupplier.util.sealed

import com.teltatro.chamkasupplier.R

/**
 * The pairs 03, 04, 09, 11 and 13 share one drawable for day and night, while 01, 02, 10 and 50
 * have separate icons. The prefix is empty for some conditions and non-empty for others.
 */
enum class WeatherCondition(val code: String, val drawable: Int, val desc: String, val prefix: String) {
    CLEAR_SKY_DAY("01d", R.drawable.ic_01d, "មេឃស្រឡះ", ""),
    CLEAR_SKY_NIGHT("01n", R.drawable.ic_01n, "មេឃស្រឡះ", ""),
    FEW_CLOUD_DAY("02d", R.drawable.ic_02d, "ពពកតិចៗ", "មាន"),
    FEW_CLOUD_NIGHT("02n", R.drawable.ic_02n, "ពពកតិចៗ", "មាន"),
    SCATTERED_CLOUD_DAY("03d", R.drawable.ic_03dn, "ពពករាយប៉ាយ", "មាន"),
    SCATTERED_CLOUD_NIGHT("03n", R.drawable.ic_03dn, "ពពករាយប៉ាយ", "មាន"),
    BROKEN_CLOUD_DAY("04d", R.drawable.ic_04dn, "ពពកដុំៗ", "មាន"),
    BROKEN_CLOUD_NIGHT("04n", R.drawable.ic_04dn, "ពពកដុំៗ", "មាន"),
    SHOWER_RAIN_DAY("09d", R.drawable.ic_09dn, "ភ្លៀងរលឹម", ""),
    SHOWER_RAIN_NIGHT("09n", R.drawable.ic_09dn, "ភ្លៀងរលឹម", ""),
    RAIN_DAY("10d", R.drawable.ic_10d, "ភ្លៀងធ្លាក់", ""),
    RAIN_NIGHT("10n", R.drawable.ic_10n, "ភ្លៀងធ្លាក់", ""),
    THUNDERSTORM_DAY("11d", R.drawable.ic_11dn, "ភ្លៀងផ្គររន្ទះ", ""),
    THUNDERSTORM_NIGHT("11n", R.drawable.ic_11dn, "ភ្លៀងផ្គររន្ទះ", ""),
    SNOW_DAY("13d", R.drawable.ic_13dn, "ព្រិលធ្លាក់", "មាន"),
    SNOW_NIGHT("13n", R.drawable.ic_13dn, "ព្រិលធ្លាក់", "មាន"),
    MIST_DAY("50d", R.drawable.ic_50d, "ចុះអ័ព្ទ", ""),
    MIST_NIGHT("50n", R.drawable.ic_50n, "ចុះអ័ព្ទ", "");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "03n" returns ic_03dn while "03N", "" or "99d"
         * return the clear-sky day icon. A new enum entry needs its own branch here, or it also
         * gets that fallback.
         */
        fun getDrawableByCode(code: String): Int =
            when (code) {
                "01d" -> CLEAR_SKY_DAY.drawable
                "01n" -> CLEAR_SKY_NIGHT.drawable
                "02d" -> FEW_CLOUD_DAY.drawable
                "02n" -> FEW_CLOUD_NIGHT.drawable
                "03d" -> SCATTERED_CLOUD_DAY.drawable
                "03n" -> SCATTERED_CLOUD_NIGHT.drawable
                "04d" -> BROKEN_CLOUD_DAY.drawable
                "04n" -> BROKEN_CLOUD_NIGHT.drawable
                "09d" -> SHOWER_RAIN_DAY.drawable
                "09n" -> SHOWER_RAIN_NIGHT.drawable
                "10d" -> RAIN_DAY.drawable
                "10n" -> RAIN_NIGHT.drawable
                "11d" -> THUNDERSTORM_DAY.drawable
                "11n" -> THUNDERSTORM_NIGHT.drawable
                "13d" -> SNOW_DAY.drawable
                "13n" -> SNOW_NIGHT.drawable
                "50d" -> MIST_DAY.drawable
                "50n" -> MIST_NIGHT.drawable
                else -> CLEAR_SKY_DAY.drawable
            }

        /**
         * Joins prefix, one space and desc, so an entry with an empty prefix, such as "01d",
         * yields text starting with a space. Unknown codes return the clear-sky day text, and a
         * new entry needs a branch here as well.
         */
        fun getDescriptionByCode(code: String): String =
            when (code) {
                "01d" -> CLEAR_SKY_DAY.prefix + " " + CLEAR_SKY_DAY.desc
                "01n" -> CLEAR_SKY_NIGHT.prefix + " "+ CLEAR_SKY_NIGHT.desc
                "02d" -> FEW_CLOUD_DAY.prefix + " "+ FEW_CLOUD_DAY.desc
                "02n" -> FEW_CLOUD_NIGHT.prefix + " "+ FEW_CLOUD_NIGHT.desc
                "03d" -> SCATTERED_CLOUD_DAY.prefix + " "+ SCATTERED_CLOUD_DAY.desc
                "03n" -> SCATTERED_CLOUD_NIGHT.prefix + " "+ SCATTERED_CLOUD_NIGHT.desc
                "04d" -> BROKEN_CLOUD_DAY.prefix + " "+ BROKEN_CLOUD_DAY.desc
                "04n" -> BROKEN_CLOUD_NIGHT.prefix + " "+ BROKEN_CLOUD_NIGHT.desc
                "09d" -> SHOWER_RAIN_DAY.prefix + " "+ SHOWER_RAIN_DAY.desc
                "09n" -> SHOWER_RAIN_NIGHT.prefix + " "+ SHOWER_RAIN_NIGHT.desc
                "10d" -> RAIN_DAY.prefix + " "+ RAIN_DAY.desc
                "10n" -> RAIN_NIGHT.prefix + " "+ RAIN_NIGHT.desc
                "11d" -> THUNDERSTORM_DAY.prefix + " "+ THUNDERSTORM_DAY.desc
                "11n" -> THUNDERSTORM_NIGHT.prefix + " "+ THUNDERSTORM_NIGHT.desc
                "13d" -> SNOW_DAY.prefix + " "+ SNOW_DAY.desc
                "13n" -> SNOW_NIGHT.prefix + " "+ SNOW_NIGHT.desc
                "50d" -> MIST_DAY.prefix + " "+ MIST_DAY.desc
                "50n" -> MIST_NIGHT.prefix + " "+ MIST_NIGHT.desc
                else -> CLEAR_SKY_DAY.prefix + " "+ CLEAR_SKY_DAY.desc
            }
    }
}
