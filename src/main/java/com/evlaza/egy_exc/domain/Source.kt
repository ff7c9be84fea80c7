/*
 * Holds one named, coded, dated quote with buy and sell floats and two tendance Ints.
 */
package com.evlaza.egy_exc.domain

data class Source (
        val index: Int,
        val name: String,
        val code: String,
        val date: String,
        val buy: Float,
        val sell: Float,
        val tendance_sell: Int,
        val tendance_buy: Int
)
