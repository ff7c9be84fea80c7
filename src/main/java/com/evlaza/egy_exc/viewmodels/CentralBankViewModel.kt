/*
 * Fetches the central bank price list through Retrofit and publishes it in prices, where null
 * means the request failed. When the response came from the network, the current time goes into
 * lastUpdateDate. A main-looper ticker then writes the current time to updateTime every second.
 * The ticker runs until it is restarted or the ViewModel is cleared.
 */
package com.evlaza.egy_exc.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaza.egy_exc.data.retrofit.CentralBankApi
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import com.evlaza.egy_exc.domain.Source
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.ArrayList
import java.util.Date

class CentralBankViewModel : ViewModel()
{
    private val _prices= MutableLiveData<ArrayList<Source>>()
    var prices: LiveData<ArrayList<Source>> = _prices
    private val _lastUpdateDate =MutableLiveData<Date>()
    var lastUpdateDate :LiveData<Date> = _lastUpdateDate
    private val _updateTime = MutableLiveData<Date>()
    var updateTime: LiveData<Date> = _updateTime
    /**
     * Interval between updateTime ticks.
     */
    private val delay: Int = 1000 //milliseconds
    private val dateHandler = Handler(Looper.getMainLooper())

    fun getPrices()
    {
        val api = RetrofitHelper.getInstance().create(CentralBankApi::class.java)

        viewModelScope.launch {
            // On IOException prices is set to null, so observers see null rather than the previous
            // list.
            val result = try { api.getPrices() } catch (e: IOException) { _prices.value = null; return@launch }
            // A response without a body is published as null too.
            _prices.value = result.body()
            //setDate if the new value uploaded from network not from cache
            if(result.raw().networkResponse != null)
                setLastUpdateDate(Date())
        }
    }

    fun setLastUpdateDate(date: Date)
    {
        _lastUpdateDate.value = date
        viewModelScope.launch {
            // Each call restarts the self-repeating runnable; onCleared removes it.
            startDateLabelHandler()
        }
    }

    private fun startDateLabelHandler()
    {
        // One ticker at a time: a new start replaces the one already queued.
        dateHandler.removeCallbacksAndMessages(null)
        dateHandler.postDelayed(object : Runnable {
            override fun run() {
                // Runs on the main looper, so assigning value directly is allowed.
                _updateTime.value = Date()
                // Reposting itself makes the runnable repeat every delay ms until the handler's
                // queue is cleared.
                dateHandler.postDelayed(this, delay.toLong())
            }
        }, delay.toLong())
    }

    override fun onCleared()
    {
        // Removes the queued ticker so the handler holds no runnable once the ViewModel is gone.
        dateHandler.removeCallbacksAndMessages(null)
    }
}
