/*
 * Groups ScreenPhotoBean items under a time string; isSelect stays out of equality and copies.
 */
package com.lorvono.junk.app.bean

data class ScreenshotBean (
  val  time:String,val screenPhotoBean:ArrayList<ScreenPhotoBean>
){
    var isSelect=false
}
