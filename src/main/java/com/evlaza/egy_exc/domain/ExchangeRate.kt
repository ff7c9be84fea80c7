/*
 * Holds a pair of sell and buy rates as floats.
 */
package com.evlaza.egy_exc.domain

data class ExchangeRate(
        val sell: Float,
        val buy: Float
    )
