/*
 * Binds one hourly forecast per row: the top text shows the entry's hour, with a rounded
 * temperature and a condition icon below it. setViewHolder inflates the hour layout and keeps the
 * parent's context for onBindData to use.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.ForecastXModel
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.sealed.WeatherCondition
import kotlin.math.roundToInt

class WeatherForecastHourRecyclerAdapter(list: ArrayList<ForecastXModel>, recyclerView: RecyclerView) :
    BaseRecyclerAdapter<ForecastXModel, WeatherForecastHourRecyclerAdapter.WeatherHourViewHolder>(
        list, recyclerView) {

    private lateinit var context:Context

    override fun onBindData(holder: WeatherHourViewHolder, data: ForecastXModel, position: Int) {
        if (position == 0){
            holder.itemView.findViewById<TextView>(R.id.tv_top).text = context.getString(R.string.lbl_now)
        }else{

            holder.itemView.findViewById<TextView>(R.id.tv_top).text = data.day
        }


        // Runs after the branch above and replaces its top text, so every row, the first included,
        // ends up showing data.hour.
        holder.itemView.findViewById<TextView>(R.id.tv_top).let {
            it.text = data.hour
        }
        holder.itemView.findViewById<TextView>(R.id.tv_bottom).let {
            // Rounds the temperature to the nearest whole number and adds a degree sign, so 18.4
            // becomes 18°; a null temp yields the text null.
            it.text = StringBuilder().append(data.main?.temp?.roundToInt()).append(Typography.degree).toString()
        }
        holder.itemView.findViewById<ImageView>(R.id.img_forecast).let {
            // The icon is chosen from the first weather entry's code, which must be present and
            // non-null.
            it.loadDraw(WeatherCondition.getDrawableByCode(data.weather?.get(0)?.icon!!))
        }
    }

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is stored here because onBindData needs it for getString.
        context =  parent.context
        val v = LayoutInflater.from(parent?.context).inflate(R.layout.weather_hour_item, parent, false)
        return WeatherHourViewHolder(v)
    }

    inner class WeatherHourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
