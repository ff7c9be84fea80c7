package com.evlaza.egy_exc.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import com.evlaza.egy_exc.data.retrofit.SourceSARapi
import com.evlaza.egy_exc.domain.Source
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Date

/**
 * ViewModel that manages the SAR price data from an API.
 */
class SARViewModel : ViewModel() {

    private var _prices = MutableLiveData<ArrayList<Source>>()
    var prices: LiveData<ArrayList<Source>> = _prices
    private var _lastUpdateDate = MutableLiveData<Date>()
    var lastUpdateDate : LiveData<Date> = _lastUpdateDate
    private var _updateTime = MutableLiveData<Date>()
    var updateTime : LiveData<Date> = _updateTime
    //Delay for the clock in milliseconds
    private val delay = 1_000
    //Handler to execute the runnable every second
    private val dateHandler = Handler(Looper.getMainLooper())

    /**
     * Fetches the SAR prices from the API and updates the LiveData.
     */
    fun getPrices(){
        //Creates an instance of the api rest
        val api = RetrofitHelper.getInstance().create(SourceSARapi::class.java)
        //Launch a coroutine
        viewModelScope.launch {//Launches the coroutine
            val response = try { api.getPrices() } catch (e: IOException) { _prices.value = null; return@launch }
            // body() is null on a non-2xx reply, so observers of prices can receive null here.
            _prices.value = response.body()
            // OkHttp leaves networkResponse null when the reply came only from cache, so the last
            // update date moves only on a real network fetch.
            if (response.raw().networkResponse != null){//If data is fetched from the internet
                setLastUpdateDate(Date())
            }
        }
    }

    /**
     * Sets the last update date and starts the timer that
     * periodically refreshes the time since the last update.
     * @param date Date of the last update.
     */
    fun setLastUpdateDate(date: Date){
        _lastUpdateDate.value = date
        viewModelScope.launch {
            startDateLabelHandler()
        }
    }

    /**
     * Starts a timer that periodically refreshes the time since the last update.
     */
    private fun startDateLabelHandler(){
        // One ticker at a time: a new start replaces the one already queued.
        dateHandler.removeCallbacksAndMessages(null)
        val runnable = object : Runnable {
            override fun run() {
                // Setting value directly needs the main thread; the handler runs on the main
                // looper, so this holds.
                _updateTime.value = Date()
                //runs again after delay milliseconds
                dateHandler.postDelayed(this, delay.toLong())
            }
        }
        // The first tick comes one second after this call, and then one every second.
        dateHandler.postDelayed(runnable, delay.toLong())
    }

    override fun onCleared() {
        dateHandler.removeCallbacksAndMessages(null)
    }
}
