/*
 * Gson model of one day's rates: the average, black-market and central-bank rates, plus the named
 * highest-buy and lowest-sell quotes, all read from JSON keys that contain spaces.
 */
package com.evlaza.egy_exc.domain

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SummaryDay (
    val average: ExchangeRate,
    val date: Date,
    @SerializedName("black market")
    val blackMarket: ExchangeRate,
    @SerializedName("central bank")
    val centralBank: ExchangeRate,
    @SerializedName("highest buy")
    val highestBuy: TopRate,
    @SerializedName("lowest sell")
    val lowestSell: TopRate
)
