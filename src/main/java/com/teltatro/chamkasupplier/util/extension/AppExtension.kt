/*
 * Collects extension helpers used across the app: Glide image loading into ImageView and
 * CircleImageView, activity navigation that passes a map as a JSON extra, conversions between date
 * strings, Date objects and epoch seconds with SimpleDateFormat, number formatting, phone input
 * handling, and marking fields as required. Navigation works in pairs: startActivity with a map
 * writes JSON under the "data" extra, and getData on the started activity reads it back. Phone
 * input goes through validatePhone, which installs afterTextChanged; that watcher rewrites the
 * text and passes the result to a validator such as isValidPhone. The watcher keeps the last raw
 * text in one top-level variable, shared by every EditText it is attached to.
 */
package com.teltatro.chamkasupplier.util.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.teltatro.bronxspinner.MaterialSpinner
import com.teltatro.bronxspinner.SubscriberMaterialSpinner
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.application.di.module.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import de.hdodenhof.circleimageview.CircleImageView
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import timber.log.Timber

/**
 * Only uppercase digits are listed, so indexOf gives each character's value from 0 to 15.
 */
private const val HEX_CHARS = "0123456789ABCDEF"

/**
 * Reads the string as pairs of hex digits, packs each pair into one byte, then prints every byte
 * back as two uppercase digits; for example "0A1F" gives bytes 0x0A and 0x1F and comes back as
 * "0A1F".
 */
fun String.toHex(): String {
    val result = ByteArray(length / 2)

    for (i in 0 until length step 2) {
        // i shr 1 halves the index, so characters 0–1 fill byte 0 and characters 2–3 fill byte 1;
        // the first digit of each pair becomes the high four bits.
        result[i shr 1] = ((HEX_CHARS.indexOf(this[i]) shl 4) or
                HEX_CHARS.indexOf(this[i + 1])).toByte()
    }
    // and 0xff turns the signed byte into 0–255, so values above 127 print as two digits: byte -1
    // prints "FF", not a negative number.
    return result.map { String.format("%02X", it.toInt() and 0xff) }.joinToString("")
}

fun ImageView.loadDraw(drawable: Int) {
    GlideApp.with(this)
        .load(drawable)
        .into(this)
}

/**
 * DiskCacheStrategy.ALL caches both the original and the transformed image on disk; the error
 * drawable shows if the path can't be loaded.
 */
fun ImageView.loadLocal(path: String, error: Int) {
    GlideApp.with(this)
        .load(path)
        .error(error)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.loadBitMap(bitmap: Bitmap?, error: Int) {
    GlideApp.with(this)
        .load(bitmap)
        .error(error)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

/**
 * Shows a spinning CircularProgressDrawable while the URL loads, scales the image with fitCenter,
 * and falls back to the error resource on failure.
 */
fun ImageView.loadUrl(context: Context, url: String, error: Int) {
    val circularProgressDrawable =
        CircularProgressDrawable(context).apply {
            strokeWidth = 8f
            centerRadius = 40f
            setColorSchemeColors(R.color.colorAccent)
            // start() sets the ring spinning; without it the placeholder would show as a still
            // ring.
            start()
        }

    GlideApp.with(this)
        .load(url)
        .fitCenter()
        .placeholder(circularProgressDrawable)
        .error(error)
        .into(this)
}

fun CircleImageView.loadDraw(drawable: Int) {
    GlideApp.with(this)
        .load(drawable)
        .into(this)
}

fun CircleImageView.loadUrl(context: Context, url: String, error: Int) {
    val circularProgressDrawable =
        CircularProgressDrawable(context).apply {
            strokeWidth = 8f
            centerRadius = 40f
            setColorSchemeColors(R.color.colorAccent)
            start()
        }

    // The error drawable also serves as the placeholder while loading.
    GlideApp.with(this)
        .load(url)
        .fitCenter()
        .placeholder(error)
        .error(error)
        .into(this)
}

/**
 * Passes no extras; with finishCallingActivity true, the current activity finishes right after the
 * launch, so back does not return to it.
 */
fun Activity.startActivity(cls: Class<*>, finishCallingActivity: Boolean = false) {
    startActivity(Intent(this, cls))
    if (finishCallingActivity) this.finish()
}

fun Activity.startActivity(
    cls: Class<*>,
    data: Map<String, Any> = hashMapOf(),
    finishCallingActivity: Boolean = false
) {
    this.apply {
        // The whole map travels as one JSON string under the "data" key, the same key getData
        // reads.
        val mapString = Gson().toJson(data)
        val i = Intent(this@apply, cls)
        i.putExtra("data", mapString)
        startActivity(i)
        if (finishCallingActivity) this@apply.finish()
    }

}

/**
 * Gson parses into a plain HashMap, so numbers come back as Double: an Int 5 put in by
 * startActivity reads back as 5.0.
 */
fun Activity.getData(): HashMap<String, Any> {
    val data = intent.getStringExtra("data")
    return Gson().fromJson(data, HashMap::class.java) as HashMap<String, Any>
}

/**
 * Turns "yyyy-MM-dd" into "dd MMM yyyy" in the default locale; text that doesn't parse is logged
 * and yields an empty string.
 */
fun String.toSimpleDate(): String {
    return try {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = formatter.parse(this)
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        ""
    }
}

fun String.toDateString(): String {
    return try {
        // The input uses a 24-hour clock and the output a 12-hour one with a marker, so a time
        // part "13:05:00" shows as "01:05 PM" in an English locale.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = formatter.parse(this)
        SimpleDateFormat("dd MMM yyyy, hh:mm aa", Locale.getDefault()).format(date)
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return ""
    }
}

fun Date.toBronxDateString(): String {
    return try {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        formatter.format(this)
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return ""
    }
}

/**
 * The receiver is in seconds; multiplying by 1000 gives the milliseconds Date expects, so 90
 * becomes 90000 ms.
 */
fun Long.toStringDate(): String {
    return try {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        formatter.format(Date(this * 1000))
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return ""
    }
}

fun Long.toDefaultDate(): Date? {
    return try {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Formats and then parses back with the same pattern, so the returned Date keeps only
        // whole seconds in the default time zone.
        formatter.parse(formatter.format(Date(this * 1000)))
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return null
    }
}


fun Long.toDay(): String {
    return try {
        SimpleDateFormat("EEE").format(Date(this * 1000))
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return ""
    }
}

fun Long.toTime(): String {
    return try {
        // "h aa" gives the hour without a leading zero and no minutes, e.g. "3 PM".
        SimpleDateFormat("h aa").format(Date(this * 1000))
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return ""
    }
}

fun Date.toDateString(): String {
    return try {
        SimpleDateFormat("EEE d MMM yyyy hh:mm aa").format(this)
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return ""
    }
}

fun Date.toLocaleKm(): String {
    return try {
        // Uses the Khmer locale "km", so day and month names follow it, unlike the default-locale
        // formatters around it.
        SimpleDateFormat("EEE d MMM yyyy", Locale("km")).format(this)
    } catch (ex: Exception) {
        return ""
    }
}

fun Date.toLocalEn(): String {
    return try {
        SimpleDateFormat("EEEE d MMM yyyy", Locale.ENGLISH).format(this)
    } catch (ex: Exception) {
        return ""
    }
}

fun Date.toKhmerTime(): String {
    return try {
        SimpleDateFormat("hh:mm aa", Locale("km")).format(this)
    } catch (ex: Exception) {
        return ""
    }
}

fun Date.toLocalEnTime(): String {
    return try {
        SimpleDateFormat("hh:mm aa", Locale("en")).format(this)
    } catch (ex: Exception) {
        return ""
    }
}

fun Date.toTimeFormat(): String {
    return try {
        SimpleDateFormat("hh:mm aa").format(this)
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return ""
    }
}

fun Date.toChatDateFormat(): String {
    return try {
        SimpleDateFormat("dd-MMM-yyyy").format(this)
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return ""
    }
}

fun Date.toHistoryDateFormat(): String {
    return try {
        SimpleDateFormat("dd MMM yyyy, hh:mm aa").format(this)
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return ""
    }
}

fun Date.toChatHeaderDateFormat(): String {
    return try {
        SimpleDateFormat("MMM dd, yyyy").format(this)
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return ""
    }
}

fun Date.toDay(): String {
    return try {
        SimpleDateFormat("EEE").format(this)
    } catch (ex: ParseException) {
        Timber.e(ex.localizedMessage)
        return ""
    }
}

fun String.toDate(): Date {
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
}

/** Extension to Spinner for REQUIRE*/
fun MaterialSpinner.setRequireHint(string: String) {
    // Appends " *" to flag a required field; calling it twice adds a second star.
    this.hint = "$string *"
}

fun SubscriberMaterialSpinner.setRequireHint(string: String) {
    this.hint = "$string *"
}

/** Extension to TextInputLayout for REQUIRE*/
fun TextInputLayout.markRequired() {
    // Builds on the current hint, so set the hint first; each call adds another " *".
    hint = "$hint *"
}

/** Extension to TextView for REQUIRE*/
fun TextView.markRequired() {
    text = "$text *"
}

/**
 * True only when this date falls strictly before target, compared by day; if either string fails
 * to parse, the result is also true.
 */
fun String.isEarlier(target: String): Boolean {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        sdf.parse(this).compareTo(sdf.parse(target)) < 0
    } catch (ex: Exception) {
        true
    }
}

fun String.isProductionLower(target: String): Boolean {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // Same as isEarlier but with <= 0, so equal days also count as true.
        sdf.parse(this).compareTo(sdf.parse(target)) <= 0
    } catch (ex: Exception) {
        true
    }
}

/**
 * The US locale fixes the grouping separator to a comma: 1234567 becomes "1,234,567".
 */
fun Int.formatCurrency(): String {
    return try {
        val decimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        decimalFormat.applyPattern("#,###")
        decimalFormat.format(this)
    } catch (ex: Exception) {
        this.toString()
    }
}

fun Double.formatCurrency(): String {
    return try {
        val decimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        // The pattern has no decimals, so the value is rounded to a whole number: 1234.56 shows as
        // "1,235".
        decimalFormat.applyPattern("#,###")
        decimalFormat.format(this)
    } catch (ex: Exception) {
        this.toString()
    }
}

fun Double.formatEditCurrency(): String {
    return try {
        val decimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        // "###" has no grouping, which keeps the result typeable back into a field: 1234.56
        // becomes "1235".
        decimalFormat.applyPattern("###")
        decimalFormat.format(this)
    } catch (ex: Exception) {
        this.toString()
    }
}

fun Date.toSyncDateFormat(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(this)
}

fun Date.toReportDateFormat(): String {
    return SimpleDateFormat("dd-MMM-yyyy | hh:mm aa", Locale.getDefault()).format(this)
}

fun Date.toReport2DateFormat(): String {
    return SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.getDefault()).format(this)
}

fun Date.toReport3DateFormat(): String {
    return SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.getDefault()).format(this)
}

fun Date.toActivityDateFormat(): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)
}

/**
 * Only a JSON object counts; any text JSONObject rejects, including an array, returns false.
 */
fun String.isValidJson(): Boolean {
    try {
        JSONObject(this)
    } catch (ex: Exception) {
        return false
    }
    return true
}

/**
 * Caps input at 15 characters, switches to the phone keyboard, and checks each normalized value
 * coming from afterTextChanged.
 */
fun EditText.validatePhone(
    validator: (String) -> Boolean, messageError: String? = null
) {
    filters = arrayOf(InputFilter.LengthFilter(15))
    inputType = InputType.TYPE_CLASS_PHONE
    afterTextChanged { phone ->
        messageError?.let {
            error =
                if (validator(phone).not() && messageError.isNotEmpty()) messageError else null
        }
    }
}


/**
 * Requires 9 or 10 characters, a leading "0", a second character other than "0", and characters 3
 * to 8 not all "0" before handing the text to Patterns.PHONE; "012345678" passes these checks and
 * goes on to Patterns.PHONE.
 */
fun String?.isValidPhone(): Boolean {
    return if (this != null && (length >= 9 && length <= 10)) {
        if (this.substring(0, 1) != "0" || this.substring(1, 2) == "0" || this.substring(3, 9) == "000000" || this.substring(
                3,
                9
            ) == "0000000"
        ) {
            false
        } else {
            Patterns.PHONE.matcher(this).matches()
        }
    } else {
        false
    }
}

/**
 * Strips only when the text starts with "*888*", but then removes every occurrence: "*888*012"
 * becomes "012".
 */
fun String.removeTestMode(): String {
    return if (this.startsWith("*888*")) {
        return this.replace("*888*", "")
    } else {
        this
    }
}

/**
 * Shared by every EditText that uses afterTextChanged; holds the trimmed text seen before
 * normalization.
 */
private var tempText: String? = null
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    val editText = this
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

            try {
                // Normalizes the typed number: leading "0", no doubled "0", no all-zero tail
                var string: String = s.toString().trim()
                // Saved before any rewriting so the result can be compared with what was typed.
                tempText = string
                val stringLength: Int = string.length
                if (stringLength > 0) {
                    // A number not starting with "0" or "*" gets a "0" prefix: "12345" becomes
                    // "012345".
                    if (string.substring(0, 1) != "0" && string.substring(0, 1) != "*")
                        string = "0$string"

                    // stringLength is the length before any prefix was added.
                    if (stringLength in 2..10) {
                        // A doubled leading zero loses one: "00123" becomes "0123".
                        if (string.substring(1, 2) == "0")
                            string = string.substring(1, stringLength)

                        // If the characters from index 3 up to stringLength are exactly six zeros,
                        // the entry is cut back to its first three characters: "012000000" becomes
                        // "012".
                        if (stringLength in 9..10 && string.substring(
                                3,
                                minOf(stringLength, string.length)

                            ) == "000000"
                        )
                            string = string.substring(0, 3)
                    }
                }

                // setText fires this watcher again; on that pass the text is already normalized,
                // tempText equals string, and the loop stops.
                if (tempText != string) {
                    editText.setText(string)
                    editText.setSelection(editText.length())
                }

                // The callback gets the normalized text, not the raw input; any exception here,
                // including one from the callback, is swallowed.
                afterTextChanged.invoke(string)
            } catch (ex: Exception) {
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })

}

/**
 * Values 0 to 9 show as digits and anything from 10 up as "9+"; negatives print unchanged.
 */
fun Int.getBadge(): String {
    return if (this < 10) {
        this.toString()
    } else {
        "9+"
    }
}
