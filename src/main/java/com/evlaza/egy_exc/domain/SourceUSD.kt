/*
 * Mirrors the eight properties of Source, but as a separate data class it never equals a Source.
 */
package com.evlaza.egy_exc.domain

data class SourceUSD (
        val index: Int,
        val name: String,
        val code: String,
        val date: String,
        val buy: Float,
        val sell: Float,
        val tendance_sell: Int,
        val tendance_buy: Int
    )
