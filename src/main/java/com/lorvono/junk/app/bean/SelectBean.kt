/*
 * Holds an image resource id, a name and a selection flag, false by default.
 */
package com.lorvono.junk.app.bean

data class SelectBean(val imageRes: Int, val name: String, var isSelect: Boolean = false)
