package com.lorvono.junk.app.bean

/**
 * One folder of recoverable files.
 */
data class FolderBean(
    val folder: String,
    var isSelect: Boolean = false,
    val recoveryList: ArrayList<RecoveryBean> = ArrayList()
)
