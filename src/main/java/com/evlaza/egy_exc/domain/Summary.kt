/*
 * Gson model that pairs an average array with the last and previous day, read from JSON keys that
 * contain spaces.
 */
package com.evlaza.egy_exc.domain

import com.google.gson.annotations.SerializedName

data class Summary (
    val average: FloatArray,
    @SerializedName("last day")
    val lastDay: SummaryDay,
    @SerializedName("previous day")
    val previousDay: SummaryDay
)
