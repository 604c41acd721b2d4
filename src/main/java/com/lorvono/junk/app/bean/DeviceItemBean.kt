/*
 * Row data: icon and tittle are fixed, while content and both load flags change later.
 */
package com.lorvono.junk.app.bean

/**
 * One row of the device scan: content is filled in while the row loads.
 */
data class DeviceItemBean(val icon: Int, val tittle: String, var content: String) {
    var isLoading = false
    var isLoaded = false
}
