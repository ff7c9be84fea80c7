package com.evlaza.egy_exc.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import com.evlaza.egy_exc.data.retrofit.SourceUSDapi
import com.evlaza.egy_exc.domain.Source
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.launch

class USDViewModel : ViewModel() {

    //prices data
    private val _prices: MutableLiveData<ArrayList<Source>> = MutableLiveData()
    var prices: LiveData<ArrayList<Source>> = _prices


    private val _lastUpdateDate = MutableLiveData<Date>()
    var lastUpdateDate: LiveData<Date> = _lastUpdateDate

    //updating update-dates every seconds
    private val _updateTime: MutableLiveData<Date> = MutableLiveData()
    /**
     * Milliseconds; postDelayed takes a Long.
     */
    private val delay = 1000
    private val dateHandler = Handler(Looper.getMainLooper())
    var updateTime: LiveData<Date> = _updateTime



    // fetch the current prices once
    fun   getPrices() {

        val api = RetrofitHelper.getInstance().create(SourceUSDapi::class.java)

        // launching a new coroutine
        viewModelScope.launch {
            val response= try { api.getPrices() } catch (e: IOException) { _prices.value = null; return@launch }
            // body() is null when the response is unsuccessful, so observers of prices can receive
            // null.
            _prices.value=response.body()
            // only a response that actually came from the network refreshes the update date
            if (response.raw().networkResponse != null) {
                setLastUpdateDate(Date())
            }
        }

    }

    fun setLastUpdateDate(date: Date) {
        _lastUpdateDate.value = date
        viewModelScope.launch { startDateLabelHandler() }
    }

    private fun startDateLabelHandler() {
        // One ticker at a time: a new start replaces the one already queued.
        dateHandler.removeCallbacksAndMessages(null)
        // The runnable reposts itself every delay milliseconds on the main looper, so updateTime
        // keeps ticking until the handler's callbacks are removed.
        dateHandler.postDelayed(object : Runnable {
            override fun run() {
                // LiveData.value may only be set on the main thread, which the main-looper handler
                // guarantees.
                _updateTime.value = Date()
                dateHandler.postDelayed(this, delay.toLong())
            }
        }, delay.toLong())
    }

    override fun onCleared() {
        dateHandler.removeCallbacksAndMessages(null)
    }
}
