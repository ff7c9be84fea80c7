/*
 * Holds exchange rates for USD, EUR and SAR, filled by the network fetch or by the setRate
 * setters, and exposes them as LiveData. setFrom copies the stored rate of the chosen source
 * currency into rate, so rates should be loaded first. Every write uses value, which LiveData
 * allows only on the main thread.
 */
package com.evlaza.egy_exc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaza.egy_exc.data.retrofit.RatesApi
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import java.io.IOException
import kotlinx.coroutines.launch

// Currency names.
val USD = "USD"
val EUR = "EUR"
val SAR = "SAR"
val EGP = "EGP"

class CalculatorViewModel : ViewModel()
{
    private val _rateUSD = MutableLiveData<Float>()
    val rateUSD : LiveData<Float> = _rateUSD
    private val _rateEUR = MutableLiveData<Float>()
    val rateEUR : LiveData<Float> = _rateEUR
    private val _rateSAR = MutableLiveData<Float>()
    val rateSAR : LiveData<Float> = _rateSAR
    private val _rate = MutableLiveData<Float>()
    val rate : LiveData<Float> = _rate
    private val _fromCurrency = MutableLiveData<String>()
    val fromCurrency : LiveData<String> = _fromCurrency
    private val _toCurrency = MutableLiveData<String>()
    val toCurrency : LiveData<String> = _toCurrency

    fun getRateFromApi()
    {
        val api = RetrofitHelper.getInstance().create(RatesApi::class.java)
        viewModelScope.launch {
            // Only IOException is caught; the coroutine then ends and no LiveData changes.
            val result = try { api.getRate() } catch (e: IOException) { return@launch }
            // A failed request, or a response without a body, leaves the previously stored rates
            // untouched.
            if (result.body() != null)
            {
                // Each rate is looked up in the response body by its currency code.
                _rateUSD.value = result.body()?.get("USD")
                _rateEUR.value = result.body()?.get("EUR")
                _rateSAR.value = result.body()?.get("SAR")
            }
        }
    }

    fun setFrom(name: String)
    {
        _fromCurrency.value = name

        // Example: after setRateEUR(52.3F), setFrom(EUR) sets rate to 52.3. If no EUR rate was
        // stored, rate becomes null. A name outside the four constants changes only fromCurrency.
        when(name)
        {
            USD -> _rate.value = rateUSD.value
            EUR -> _rate.value = rateEUR.value
            SAR -> _rate.value = rateSAR.value
            // EGP sets rate to 1 only when the target is already EGP, so setTo must be called
            // first; otherwise rate keeps its earlier value.
            EGP -> if(_toCurrency.value.equals(EGP))
                           _rate.value = 1F
        }
    }

    fun setTo(name: String)
    {
        _toCurrency.value = name
    }

    fun setRate(r: Float)
    {
        _rate.value = r
    }

    fun setRateUSD(r: Float)
    {
        _rateUSD.value = r
    }

    fun setRateEUR(r: Float)
    {
        _rateEUR.value = r
    }

    fun setRateSAR(r: Float)
    {
        _rateSAR.value = r
    }
}
