/*
 * Binds one day's forecast per row: the first row is labelled as today, later rows show the
 * entry's day, and each row gets a rounded temperature and a condition icon. setViewHolder
 * inflates the day layout and keeps the parent's context, which onBindData later reads for the
 * today label.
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

class WeatherForecastDayRecyclerAdapter(list: ArrayList<ForecastXModel>, recyclerView: RecyclerView) :
    BaseRecyclerAdapter< ForecastXModel, WeatherForecastDayRecyclerAdapter.WeatherDayViewHolder>(
        list, recyclerView) {

    private lateinit var context:Context

    override fun onBindData(holder: WeatherDayViewHolder, data:  ForecastXModel, position: Int) {
        if (position == 0){
            holder.itemView.findViewById<TextView>(R.id.tv_top).text = context.getString(R.string.lbl_today)
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_top).text =  data.day
        }


        holder.itemView.findViewById<TextView>(R.id.tv_bottom).let {
            // Rounds the temperature to the nearest whole number and adds a degree sign, so 21.6
            // becomes 22°; a null temp appends the text null.
            it.text = StringBuilder().append(data.main?.temp?.roundToInt()).append( Typography.degree).toString()
        }
        holder.itemView.findViewById<ImageView>(R.id.img_forecast).let {
            // The icon is chosen from the first weather entry's code, which must be present and
            // non-null.
            it.loadDraw(WeatherCondition.getDrawableByCode(data.weather?.get(0)?.icon!!))
        }
    }

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context =  parent.context
        val v = LayoutInflater.from(parent?.context).inflate(R.layout.weather_day_item, parent, false)
        return WeatherDayViewHolder(v)
    }


    inner class WeatherDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
