/*
 * Holds a named rate value, used for one day's highest buy or lowest sell.
 */
package com.evlaza.egy_exc.domain

data class TopRate (
    val name: String,
    val value: Float
)
