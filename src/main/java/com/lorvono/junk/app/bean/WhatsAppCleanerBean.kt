/*
 * Holds an icon, a title, a size starting at zero and an initially empty subFile list.
 */
package com.lorvono.junk.app.bean

data class WhatsAppCleanerBean(
    val icon: Int,
    val tittle: String,
    var size: Long = 0L,
    var subFile: List<String> = emptyList()
)
