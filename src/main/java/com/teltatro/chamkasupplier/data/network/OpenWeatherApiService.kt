package com.teltatro.chamkasupplier.data.network

import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The weather service's current weather and five-day (three-hour) forecast by coordinates, as raw
 * JSON; paths are relative to the weather base URL.
 */
interface OpenWeatherApiService {
    @GET("weather")
    fun getCurrentWeatherByGeoCoordinates(@Query("lat") lat: Double,
                                          @Query("lon") lon: Double,
                                          @Query("appid") appId: String,
                                          @Query("units") units: String): Observable<JsonObject>

    @GET("forecast")
    fun getFiveDayForecastByGeoCoordinates(@Query("lat") lat: Double,
                                           @Query("lon") lon: Double,
                                           @Query("appid") appId: String,
                                           @Query("units") units: String): Observable<JsonObject>
}
