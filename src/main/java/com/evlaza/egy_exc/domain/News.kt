/*
 * Holds a news item: an integer id plus title, description and date strings.
 */
package com.evlaza.egy_exc.domain

data class News (
        val id:Int,
        val title: String,
        val description:String,
        val date:String
    )
