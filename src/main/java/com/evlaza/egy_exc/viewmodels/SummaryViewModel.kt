package com.evlaza.egy_exc.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import com.evlaza.egy_exc.data.retrofit.SummaryApi
import com.evlaza.egy_exc.domain.Summary
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Date

/**
 * ViewModel that manages the summary information from an API.
 */
class SummaryViewModel : ViewModel() {

    private var _summary = MutableLiveData<Summary>()
    var summary: LiveData<Summary> = _summary
    private var _lastUpdateDate = MutableLiveData<Date>()
    var lastUpdateDate : LiveData<Date> = _lastUpdateDate
    private var _updateTime = MutableLiveData<Date>()
    var updateTime : LiveData<Date> = _updateTime
    //Delay for the clock in milliseconds
    private val delay = 1_000
    //Handler to execute the runnable every second
    private val dateHandler = Handler(Looper.getMainLooper())

    /**
     * Fetches the summary information from the API and updates the LiveData.
     */
    fun getSummary(){
        //Creates an instance of the api
        val api = RetrofitHelper.getInstance().create(SummaryApi::class.java)
        //Launch a coroutine
        viewModelScope.launch {//Launches the coroutine
            val response = try { api.getSummary() } catch (e: IOException) { _summary.value = null; return@launch }
            // body() is null when the reply is not 2xx, so observers of summary may see null.
            _summary.value = response.body()
            // A null networkResponse means OkHttp served the reply from cache, so the update date
            // is only refreshed after a network fetch.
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
                // Assigning value requires the main thread, which the main-looper handler
                // guarantees.
                _updateTime.value = Date()
                //runs again after delay milliseconds
                dateHandler.postDelayed(this, delay.toLong())
            }
        }
        // The first tick fires one second after this call and repeats every second.
        dateHandler.postDelayed(runnable, delay.toLong())
    }

    override fun onCleared() {
        dateHandler.removeCallbacksAndMessages(null)
    }
}
