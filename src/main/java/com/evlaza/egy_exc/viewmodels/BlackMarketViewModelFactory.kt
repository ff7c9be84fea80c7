/*
 * create ignores which class is asked for and always builds a BlackMarketViewModel from the stored
 * Application, returning it through an unchecked cast to T.
 */
package com.evlaza.egy_exc.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes BlackMarketViewModel with the application it needs.
 */
class BlackMarketViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BlackMarketViewModel(application) as T
}
