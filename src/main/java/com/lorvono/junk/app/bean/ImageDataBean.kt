package com.lorvono.junk.app.bean

/**
 * One image: averageHash is its perceptual hash (storage.scan.ImageHasher), compared between images
 * to find similar ones.
 */
data class ImageDataBean(
    val path: String,
    val fingerprint: String? = null,
    val averageHash: Long = 0,
    var isSelect: Boolean = false
)
