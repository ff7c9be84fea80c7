/*
 * Loads the news list through NewsApi into LiveData and records when a network fetch last
 * returned. It also runs a main-looper ticker that posts the current time every second. getNews
 * feeds news and, only for a network reply, calls setLastUpdateDate, which restarts the ticker;
 * onCleared stops it.
 */
package com.evlaza.egy_exc.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaza.egy_exc.data.retrofit.NewsApi
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import com.evlaza.egy_exc.domain.News
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.launch
import retrofit2.Response

class NewsViewModel : ViewModel() {

    private val _news = MutableLiveData<ArrayList<News>>()
    var news : LiveData<ArrayList<News>> = _news

    private val _lastUpdateDate = MutableLiveData<Date>()
    var lastUpdateDate: LiveData<Date> = _lastUpdateDate

    private val _updateTime = MutableLiveData<Date>()
    var updateTime: LiveData<Date> = _updateTime

    private val delay = 1000
    private val dateHandler = Handler(Looper.getMainLooper())

    fun getNews(){
        val api = RetrofitHelper.getInstance().create(NewsApi::class.java)
        viewModelScope.launch {
            // On a network IOException the list becomes null, and the date and ticker are left as
            // they were.
            val result : Response<ArrayList<News>> = try { api.getNews() } catch (e: IOException) { _news.value = null; return@launch }
            // An HTTP error reply has a null body, so it also sets null, yet it still moves the
            // date if it came from the network.
            _news.value = result.body()
            // networkResponse is null when OkHttp served the reply from cache, so the date only
            // changes after a network fetch.
            result.raw().networkResponse?.let {
                setLastUpdateDate(Date())
            }
        }
    }

    /**
     * Each call restarts the ticker, so the first updateTime tick comes 1000 ms after the latest
     * call.
     */
    fun setLastUpdateDate(date: Date){
        _lastUpdateDate.value = date
        viewModelScope.launch {
            startDateLabelHandler()
        }
    }

    // Posts the current time to updateTime every delay milliseconds.
    private fun startDateLabelHandler(){
        // One ticker at a time: a new start replaces the one already queued.
        dateHandler.removeCallbacksAndMessages(null)
        dateHandler.postDelayed(object : Runnable {
            override fun run() {
                _updateTime.value = Date()
                dateHandler.postDelayed(this, delay.toLong())
            }
        }, delay.toLong())
    }

    /**
     * Drops any queued tick, so the Runnable stops rescheduling itself on the main looper once the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        dateHandler.removeCallbacksAndMessages(null)
    }
}
