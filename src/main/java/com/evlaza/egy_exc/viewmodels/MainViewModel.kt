/*
 * Sends a device token to the server through MainApi, either to register it or to refresh its last
 * login date. Each call returns a new LiveData that later receives the server's numeric reply, or
 * 0 on a network IOException or a reply that isn't an integer.
 */
package com.evlaza.egy_exc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaza.egy_exc.data.retrofit.MainApi
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import java.io.IOException
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    val mainApi : MainApi =
        RetrofitHelper.getInstance().create(MainApi::class.java)

    private val _themeID = MutableLiveData<Int>()
    val themeID : LiveData<Int>
        get() {return _themeID}

    /**
     * Returns at once, and the value arrives when the coroutine finishes. The body is turned into
     * a string before parsing, so a null body becomes the text "null", fails toInt and gives 0, as
     * does a body like 1.5.
     */
    fun uploadToken(token: String) : LiveData<Int>{
        var data = MutableLiveData<Int>()
        viewModelScope.launch {
            val response = try { mainApi.addPushUser(token) } catch (e: IOException) { data.value = 0; return@launch }
            try{
                data.value = "${response.body()}".toInt()
            }catch (e: NumberFormatException){
                data.value = 0
            }
        }
        return data
    }

    /**
     * Works like uploadToken against another endpoint: a body of 7 gives 7.
     */
    fun updateLastLoginDate(token: String) : LiveData<Int>{
        var data = MutableLiveData<Int>()
        viewModelScope.launch {
            val response = try { mainApi.updateLastLoginDate(token) } catch (e: IOException) { data.value = 0; return@launch }
            try{
                data.value = "${response.body()}".toInt()
            }catch (e: NumberFormatException){
                data.value = 0
            }
        }
        return data
    }

}
