/*
 * Pairs a File with a selection flag that stays out of data-class equality.
 */
package com.lorvono.junk.app.bean

import java.io.File

data class ScreenPhotoBean (val  file: File){
    var isSelect=false
}
