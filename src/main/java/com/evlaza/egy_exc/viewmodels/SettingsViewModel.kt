package com.evlaza.egy_exc.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlaza.egy_exc.data.retrofit.ParametersApi
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import com.evlaza.egy_exc.domain.Parameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * ViewModel that manages the settings parameters from an API.
 */
class SettingsViewModel : ViewModel() {

    var parameters = MutableLiveData<Parameters>()

    var themeID = MutableLiveData<Int>()

    //Creates an instance of the api
    val parametersApi = RetrofitHelper.getInstance().create(ParametersApi::class.java)

    //Create a Gson object
    val gson = Gson()


    /**
     * Fetches the parameters from the API.
     * @param token Token sent to the API.
     */
    fun getParametersFromApi(token: String){
        //Launch a coroutine
        viewModelScope.launch {
            //Launches the coroutine; the first argument keeps its default value
            val response = try { parametersApi.getParameters(token = token) } catch (e: IOException) { parameters.value = null; return@launch }
            parameters.value = response.body()

        }
    }

    /**
     * Sends the updated parameters to the API.
     * @param token Token sent to the API.
     * @return LiveData holding the result of the operation.
     */
    fun setParameters(token: String) : LiveData<Int>{
        val result = MutableLiveData<Int>()
        // Seeded so that observers get a value before the request ends.
        result.value = 0
        viewModelScope.launch {
            // Without fetched parameters, or when the request fails, the result stays at 0.
            if (parameters.value == null) return@launch
            //Serialize the data class into a map
            val serialized = parameters.value.serializeToMap()
            val response = try { parametersApi.setParameters(token, serialized) } catch (e: IOException) { return@launch }
            // A null or non-numeric body ends up as 0, so 0 means both pending and failed.
            result.value = try{ response.body().toString().toInt() } catch (e: NumberFormatException){ 0 }
        }

        return result

    }

    /**
     * Round-trips through JSON. The anonymous TypeToken keeps O's generic arguments, such as
     * Map<String, Int>, which a plain class literal would lose.
     */
    inline fun <reified I, reified O> I.convert(): O {
        val json = gson.toJson(this)
        return gson.fromJson(json, object : TypeToken<O>() {}.type)
    }

    inline fun <reified T> T.serializeToMap(): Map<String, Int> {
        return convert()
    }

    inline fun <reified T> Map<String, *>.toDataClass(): T {
        return convert()
    }
}
