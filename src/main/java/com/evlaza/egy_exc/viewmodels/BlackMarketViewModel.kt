/*
 * Fetches black-market prices with Retrofit in viewModelScope and publishes them as a list of
 * Source. Each Source carries a full currency name looked up in a bundled JSON asset. A response
 * served from the network also sets lastUpdateDate. Every setLastUpdateDate restarts a one-second
 * main-looper ticker that posts the current time to updateTime, and onCleared stops it.
 */
package com.evlaza.egy_exc.viewmodels

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evlaza.egy_exc.data.retrofit.BlackMarketApi
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import com.evlaza.egy_exc.domain.Source
import java.io.IOException
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject

class BlackMarketViewModel (application: Application) : AndroidViewModel(application) {

    // Prices
    private val _prices = MutableLiveData<ArrayList<Source>>()
    var prices: LiveData<ArrayList<Source>> = _prices

    // Last update date
    private val _lastUpdateDate = MutableLiveData<Date>()
    var lastUpdateDate: LiveData<Date> = _lastUpdateDate

    // Time label
    private val _updateTime = MutableLiveData<Date>()
    var updateTime: LiveData<Date> = _updateTime

    /**
     * The tick period in milliseconds.
     */
    private val delay: Int = 1000
    private val dateHandler = Handler(Looper.getMainLooper())

    private val currenciesJson : JSONObject? by lazy { readCurrenciesFile() }
    var app : Application = application

    fun getPrices() {

        val api = RetrofitHelper.getInstance().create(BlackMarketApi::class.java)
        viewModelScope.launch {

            // On an IOException, observers receive null prices and the update date is left
            // unchanged.
            val response = try { api.getPrices() } catch (e: IOException) { _prices.value = null; return@launch }
            // A null body yields a null list. The id and the last two Source fields are always 0.
            _prices.value = response.body()?.map {
                Source(
                    0,
                    getName(it.name.uppercase(Locale.ROOT)),
                    it.name,
                    it.date,
                    it.buy,
                    it.sell,
                    0,
                    0
                )
            } as ArrayList<Source>?

            if (response.raw().networkResponse != null)
                setLastUpdateDate(Date())

        }
    }

    fun setLastUpdateDate(date: Date){
        _lastUpdateDate.value = date

        viewModelScope.launch {
            // Each call restarts the repeating tick on the main looper.
            startDateLabelHandler()
        }
    }

    private fun startDateLabelHandler() {
        // One ticker at a time: a new start replaces the one already queued.
        dateHandler.removeCallbacksAndMessages(null)
        dateHandler.postDelayed(object : Runnable {
            override fun run() {

                _updateTime.value = Date()
                // The runnable reschedules itself, so ticks continue until the handler's callbacks
                // are removed.
                dateHandler.postDelayed(this, delay.toLong())

            }
        }, delay.toLong())
    }

    /**
     * Codes are upper-cased before lookup. A missing code or a non-string value gives an empty
     * name.
     */
    fun getName(code : String) : String{
        val jsonCurrenciesNames = requireNotNull(currenciesJson)
        return if (jsonCurrenciesNames.has(code) && jsonCurrenciesNames.get(code) is String)
            jsonCurrenciesNames.getString(code)
        else ""
    }

    fun readCurrenciesFile(): JSONObject {
        // Reads the whole asset once, through the lazy currenciesJson, and closes the stream.
        val jsonString = app.assets.open("currencies_fullnames.json").bufferedReader().use {
            it.readText()
        }
        return JSONObject(jsonString)
    }

    override fun onCleared() {
        // Removes the pending tick so the runnable stops firing after the view model is cleared.
        dateHandler.removeCallbacksAndMessages(null)
    }
}
