/*
 * Pairs two GoldDay snapshots, one named today and one yesterday.
 */
package com.evlaza.egy_exc.domain

data class Gold (
        val today: GoldDay,
        val yesterday: GoldDay
    )
