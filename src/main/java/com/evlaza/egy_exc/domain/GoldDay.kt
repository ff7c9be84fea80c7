/*
 * Holds five float prices that Gson reads and writes under the annotated JSON keys, so the
 * properties can be renamed freely.
 */
package com.evlaza.egy_exc.domain

import com.google.gson.annotations.SerializedName

data class GoldDay(
        @SerializedName("18price") val price18: Float,
        @SerializedName("21price") val price21: Float,
        @SerializedName("24price") val price24: Float,
        @SerializedName("golden") val poundPrice: Float,
        @SerializedName("world") val worldPrice: Float
    )
