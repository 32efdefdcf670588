/*
 * Shows a weather screen in one list whose rows are a current-location card, an hourly strip or a
 * daily strip, chosen per item. getItemViewType reads each WeatherItem's type, setViewHolder
 * inflates the matching layout, and onBindData casts the item's untyped data to what that holder
 * expects. The hourly and daily rows each own a nested horizontal list whose adapter gets its
 * whole list replaced on every bind. The context field is captured in setViewHolder before any
 * holder is built, because the nested view holders read it while constructing their layout
 * managers. Raining text set through setRainingData shows only on the next bind of the location
 * card.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.ForecastXModel
import com.teltatro.chamkasupplier.data.network.model.WeatherModel
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.toKhmerTime
import com.teltatro.chamkasupplier.util.extension.toLocaleKm
import com.teltatro.chamkasupplier.util.extension.toLocalEn
import com.teltatro.chamkasupplier.util.extension.toLocalEnTime
import com.teltatro.chamkasupplier.util.lingver.Lingver
import com.teltatro.chamkasupplier.util.sealed.WeatherCondition
import com.teltatro.chamkasupplier.util.sealed.WeatherScreen
import com.teltatro.chamkasupplier.util.sealed.type
import com.teltatro.chamkasupplier.util.support.WeatherItem
import java.util.Date
import kotlin.math.roundToInt

class WeatherRecyclerAdapter(
    list: ArrayList<WeatherItem<Any>>,
    recyclerView: RecyclerView
) :
    BaseRecyclerAdapter<WeatherItem<Any>, RecyclerView.ViewHolder>(list, recyclerView) {

    /**
     * Assigned in setViewHolder and read in the inner view holders' init blocks, so it is always
     * set before those holders need it.
     */
    private lateinit var context: Context
    /**
     * Empty means no rain notice: the location card hides its raining label rather than showing a
     * blank line.
     */
    private var rainingText: String = ""

    override fun onBindData(holder: RecyclerView.ViewHolder, data: WeatherItem<Any>, position: Int) {
        if (holder is WeatherLocationViewHolder) {
            data.data?.let {
                // For a location holder the item's data must be a WeatherModel; any other type
                // throws here.
                it as WeatherModel
                holder.itemView.findViewById<TextView>(R.id.tv_location).text = it.name
                // Any language other than "km" gets the English date and time, and Khmer gets its
                // own labels around Khmer-formatted parts.
                if (Lingver.getInstance().getLanguage() != "km") {
                    holder.itemView.findViewById<TextView>(R.id.tv_current_date).text =
                        Date().toLocalEn() + " " + Date().toLocalEnTime()
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_current_date).text =
                        "ថ្ងៃ" + Date().toLocaleKm() + " ម៉ោង" + Date().toKhmerTime()
                }
                // The temperature is rounded to a whole degree, so 27.6 is shown as "28°".
                holder.itemView.findViewById<TextView>(R.id.tv_degree).text =
                    it.main?.temp?.roundToInt().toString() + "°"
                // Only the first weather entry is used, for both the condition text and the icon.
                holder.itemView.findViewById<TextView>(R.id.tv_weather_condition).text =
                    it.weather?.get(0)?.main
                // Both branches set visibility, so a recycled card that once showed rain is hidden
                // again when the text is cleared.
                if (rainingText.isNotEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_raining).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_raining).text = this.rainingText

                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_raining).visibility = View.GONE

                }
                // Requires a weather list with a non-null icon code in its first entry, which
                // WeatherCondition maps to a drawable.
                holder.itemView.findViewById<ImageView>(R.id.img_weather_icon).loadDraw(
                    WeatherCondition.getDrawableByCode(it.weather?.get(0)?.icon!!)
                )
            }
        } else if (holder is WeatherHourViewHolder) {
            data.data?.let {
                // The hourly list is passed to the nested adapter as is, without copying or
                // filtering.
                it as ArrayList<ForecastXModel>
                holder.adapterHour?.list = it
                holder.adapterHour?.notifyDataSetChanged()
            }
        } else if (holder is WeatherDayViewHolder) {
            data.data?.let {
                val list = ArrayList<ForecastXModel>()
                // Keys group forecasts, and the day order in the strip follows this HashMap's
                // iteration order.
                it as HashMap<String, ArrayList<ForecastXModel>>
                // One entry per day: the 10 AM forecast if present, otherwise the first one
                for (entry in it) {
                    if (entry.value.isNotEmpty()) {
                        // Requires every forecast's hour to be non-null; a day with hours "7 AM",
                        // "10 AM" and "1 PM" yields the "10 AM" item.
                        val listMatch = entry.value.filter { item ->
                            item.hour!!.contains("10 AM")
                        }
                        if (listMatch.isNotEmpty()) {
                            // The chosen forecast object itself is changed to type 1 before it is
                            // handed to the day adapter.
                            listMatch[0].type = 1
                            list.add(listMatch[0])
                        } else {
                            entry.value[0].type = 1
                            list.add(entry.value[0])
                        }
                    }
                }
                // Days whose lists are empty add nothing, so the strip can be shorter than the
                // map.
                holder.adapter?.list = list
                holder.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Any view type other than HOUR or DAY, including the 0 from getItemViewType, gets the
     * location layout.
     */
    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val holder: RecyclerView.ViewHolder
        if (viewType == WeatherScreen.HOUR.type) {
            val v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.hour_weather_layout,
                    parent,
                    false
                )
            holder = WeatherHourViewHolder(v)
        } else if (viewType == WeatherScreen.DAY.type) {
            val v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.day_weather_layout,
                    parent,
                    false
                )
            holder = WeatherDayViewHolder(v)
        } else {
            val v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.location_weather_layout,
                    parent,
                    false
                )
            holder = WeatherLocationViewHolder(v)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // An item with no type maps to 0, otherwise to the numeric type of its WeatherScreen
        // value.
        return when (list[position].type) {
            null -> {
                0
            }
            else -> {
                list[position].type?.type!!
            }
        }
    }

    /**
     * Only stores the text and does not refresh, so callers must rebind the location row to show
     * it.
     */
    fun setRainingData(text: String) {
        this.rainingText = text
    }

    inner class WeatherLocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Each hourly row builds one nested horizontal list and adapter when it is created and reuses
     * them across binds.
     */
    inner class WeatherHourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adapterHour: WeatherForecastHourRecyclerAdapter? = null

        init {
            adapterHour =
                WeatherForecastHourRecyclerAdapter(ArrayList(), itemView.findViewById<RecyclerView>(R.id.recycler_hour))
            itemView.findViewById<RecyclerView>(R.id.recycler_hour).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(R.id.recycler_hour).adapter = adapterHour
        }
    }

    /**
     * Builds its nested horizontal list the same way the hourly row does, with the day adapter
     * starting from an empty list.
     */
    inner class WeatherDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adapter: WeatherForecastDayRecyclerAdapter? = null

        init {
            adapter =
                WeatherForecastDayRecyclerAdapter(ArrayList(), itemView.findViewById<RecyclerView>(R.id.recycler_day))
            itemView.findViewById<RecyclerView>(R.id.recycler_day).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(R.id.recycler_day).adapter = adapter
        }
    }

}
