/*
 * Groups eight Int values in var properties, so callers can change them in place.
 */
package com.evlaza.egy_exc.domain

data class Parameters (
    var news: Int,
    var world_wide: Int,
    var black_market: Int,
    var banks_usd: Int,
    var banks_eur: Int,
    var banks_sar: Int,
    var gold: Int,
    var notif_audio: Int
)
