/*
 * Turns a list of forecast entries into a one-line rain message, in English or Khmer, for the
 * first day that still has rain ahead. predictRaining filters the entries, regroups them by day
 * and builds the text from the first group. Each path answers through the completion callback,
 * with an empty string when nothing qualifies.
 */
package com.teltatro.chamkasupplier.service.syncservice.app

import android.content.Context

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.ForecastXModel
import com.teltatro.chamkasupplier.util.extension.toDefaultDate
import com.teltatro.chamkasupplier.util.extension.toKhmerTime
import com.teltatro.chamkasupplier.util.extension.toLocaleKm
import com.teltatro.chamkasupplier.util.extension.toLocalEn
import com.teltatro.chamkasupplier.util.extension.toLocalEnTime
import com.teltatro.chamkasupplier.util.lingver.Lingver

import timber.log.Timber

import java.util.Date

object WeatherUtil {
    fun predictRaining(
        context: Context,
        models: ArrayList<ForecastXModel>,
        completion: (String) -> Unit
    ) {
//        Keep upcoming rain forecasts, group them by day and list the times of the first day
        var message = ""

        // groupBy keeps keys in order of first appearance and items in input order, so after
        // flatten the entries sit day by day in that order.
        var forecastModels = models.groupBy { it.day }
        if (forecastModels.values.toList().isNotEmpty()) {
            forecastModels = forecastModels.values.toList().flatten().filter {
                // An entry is kept only when its first weather icon is one of the four listed
                // codes and its date is later than now. An empty weather list drops the entry, and
                // the list must be non-null for the !! to pass.
                if (!(it.weather?.isEmpty()!!)) {
                    val icon = it.weather!![0].icon
                    val comparisonDate = Date()
                    (icon == "10d" || icon == "10n" || icon == "09d" || icon == "09n")
                            && comparisonDate.before(it.date)
                } else {
                    false
                }
            }.toList().groupBy { it.day }

            if (forecastModels.values.toList().isNotEmpty()) {
                Timber.e(">>>> RainForecastAlarmReceiver : Have sth to push")
                // The first group is the day of the first kept entry in input order; later days
                // are left out of the message.
                val rawForecastModel = forecastModels.values.toList().first()
                for ((index, forecastModel) in rawForecastModel.withIndex()) {
                    // For three entries on that day, the English message reads msg_raining, the
                    // date and the first time, then " and " before each of the other two times.
                    message += if (index == 0) {
                        if (Lingver.getInstance().getLanguage() != "km") {
                            "${context.getString(R.string.msg_raining)} ${"${
                                forecastModel.dt!!.toDefaultDate()!!.toLocalEn()
                            } ${
                                forecastModel.dt!!.toDefaultDate()!!
                                    .toLocalEnTime()
                            }"}"
                        } else {
                            "${context.getString(R.string.msg_raining)}${
                                forecastModel.dt!!.toDefaultDate()!!
                                    .toLocaleKm()
                            }${"ម៉ោង${forecastModel.dt!!.toDefaultDate()!!.toKhmerTime()}"}"
                        }

                    } else {
                        if (Lingver.getInstance().getLanguage() != "km") {
                            " and ${
                                forecastModel.dt!!.toDefaultDate()!!
                                    .toLocalEnTime()
                            }"
                        } else {
                            " ${"និង ${forecastModel.dt!!.toDefaultDate()!!.toKhmerTime()}"}"
                        }
                    }
                }
                completion(message)
            } else {
                Timber.e(">>>> RainForecastAlarmReceiver : Nothing to push because no raining data 1")
                // The receiver skips empty messages, so no notification follows.
                completion("")
            }
        } else {
            Timber.e(">>>> RainForecastAlarmReceiver : Nothing to push because no raining data 2")
            completion("")
        }
    }

}
