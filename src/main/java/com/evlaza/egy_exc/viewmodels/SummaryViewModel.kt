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
 * ViewModel para gestionar la información de resumen desde una API.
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
     * Obtiene la información de resumen desde la API y actualiza la LiveData.
     */
    fun getSummary(){
        //Creates an instance of the api
        val api = RetrofitHelper.getInstance().create(SummaryApi::class.java)
        //Launch a coroutine
        viewModelScope.launch {//Launches the coroutine
            val temp = try { api.getSummary() } catch (e: IOException) { _summary.value = null; return@launch }
            // body() is null when the reply is not 2xx, so observers of summary may see null.
            _summary.value = temp.body()
            // A null networkResponse means OkHttp served the reply from cache, so the update date
            // is only refreshed after a network fetch.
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
                // Assigning value requires the main thread, which the main-looper handler
                // guarantees.
                _updateTime.value = Date()
                //réplica(executes next time) after x milliseconds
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
