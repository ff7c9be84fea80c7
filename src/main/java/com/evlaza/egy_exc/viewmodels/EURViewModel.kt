/*
 * Fetches the EUR source price list through Retrofit and publishes it in prices, where null means
 * an IOException. A response that came from the network stamps lastUpdateDate with the current
 * time. It also restarts a main-looper ticker that writes the current time to updateTime once per
 * delay.
 */
package com.evlaza.egy_exc.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import com.evlaza.egy_exc.data.retrofit.SourceEURapi
import com.evlaza.egy_exc.domain.Source
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.ArrayList
import java.util.Date

class EURViewModel : ViewModel() {

    private val _prices = MutableLiveData<ArrayList<Source>>()
    var prices: LiveData<ArrayList<Source>> = _prices
    private val _lastUpdateDate = MutableLiveData<Date>()
    var lastUpdateDate: LiveData<Date> = _lastUpdateDate
    private val _updateTime = MutableLiveData<Date>()
    var updateTime: LiveData<Date> = _updateTime
    private val delay: Int = 1000 //milliseconds
    private val dateHandler = Handler(Looper.getMainLooper())

    fun getPrices() {
        val api = RetrofitHelper.getInstance().create(SourceEURapi::class.java)

        viewModelScope.launch {
            // The failure path publishes null instead of keeping the earlier list.
            val result = try { api.getPrices() } catch (e: IOException) { _prices.value = null; return@launch }
            _prices.value = result.body()
            // networkResponse is null when the response was served from cache, so cached data
            // leaves the date and ticker unchanged.
            if (result.raw().networkResponse != null)
                setLastUpdateDate(Date())
        }
    }

    fun setLastUpdateDate(date: Date) {
        _lastUpdateDate.value = date
        viewModelScope.launch {
            // Every call restarts the repeating runnable on the main looper.
            startDateLabelHandler()
        }
    }

    private fun startDateLabelHandler() {
        // One ticker at a time: a new start replaces the one already queued.
        dateHandler.removeCallbacksAndMessages(null)
        dateHandler.postDelayed(object : Runnable {
            override fun run() {
                _updateTime.value = Date()
                // The runnable reschedules itself, so ticks continue until the handler is cleared.
                dateHandler.postDelayed(this, delay.toLong())
            }
        }, delay.toLong())
    }

    override fun onCleared() {
        // Stops the self-reposting ticker when the ViewModel is cleared.
        dateHandler.removeCallbacksAndMessages(null)
    }
}
