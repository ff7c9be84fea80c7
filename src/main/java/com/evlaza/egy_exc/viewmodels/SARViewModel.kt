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
 * ViewModel para gestionar los datos de precios de SAR desde una API.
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
     * Obtiene los precios de SAR desde la API y actualiza la LiveData.
     */
    fun getPrices(){
        //Creates an instance of the api rest
        val rapi = RetrofitHelper.getInstance().create(SourceSARapi::class.java)
        //Launch a coroutine
        viewModelScope.launch {//Launches the coroutine
            val temp = try { rapi.getPrices() } catch (e: IOException) { _prices.value = null; return@launch }
            // body() is null on a non-2xx reply, so observers of prices can receive null here.
            _prices.value = temp.body()
            // OkHttp leaves networkResponse null when the reply came only from cache, so the last
            // update date moves only on a real network fetch.
            if (temp.raw().networkResponse != null){//If data is fetched from the internet
                setLastUpdateDate(Date())
            }
        }
    }

    /**
     * Establece la fecha de la última actualización y comienza el temporizador para
     * actualizar periódicamente la hora de la última actualización.
     * @param date Fecha de la última actualización.
     */
    fun setLastUpdateDate(date: Date){
        _lastUpdateDate.value = date
        viewModelScope.launch {
            startDateLabelHandler()
        }
    }

    /**
     * Inicia un temporizador para la actualización periódica de la hora de la última actualización.
     */
    private fun startDateLabelHandler(){
        // One ticker at a time: a new start replaces the one already queued.
        dateHandler.removeCallbacksAndMessages(null)
        val runnable = object : Runnable {
            override fun run() {
                // Setting value directly needs the main thread; the handler runs on the main
                // looper, so this holds.
                _updateTime.value = Date()
                //réplica(executes next time) after x milliseconds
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
