/*
 * Wraps a file path with selection, thumbnail and type state.
 */
package com.lorvono.junk.app.bean

import app.util.FileTypeChecker
import java.io.File

data class RecoveryBean(val path: String = "") {
    var isThumbnails = false
    var isSelect = false
    var type = ""

    companion object {
        /**
         * Sets type to PDF only when FileTypeChecker reports one; otherwise type keeps its earlier
         * value, empty by default.
         */
        fun RecoveryBean.setType() {
            val file = File(path)
            if (FileTypeChecker.INSTANCE.isPdf(file)) {
                type = "PDF"
            }
        }
    }
}
