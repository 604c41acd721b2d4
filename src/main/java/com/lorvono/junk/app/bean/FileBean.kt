/*
 * Describes one file and sorts it into a kind by its extension alone, ignoring case.
 */
package com.lorvono.junk.app.bean

/**
 * One file from MediaStore: type is its extension, time the MediaStore date in seconds. The kind
 * checks below read the extension.
 */
data class FileBean(
    val name: String,
    val path: String,
    val size: Long,
    var isSelect: Boolean = false,
    val type: String,
    val time: Long,
    var extra: Boolean = false
) {
    /**
     * Each check lowercases type and builds its list again on every read, so "JPG" counts as an
     * image; a type given as ".jpg" matches nothing.
     */
    val isImage get() = type.lowercase() in listOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
    val isVideo get() = type.lowercase() in listOf("mp4", "mkv", "avi", "3gp", "mov", "webm", "flv", "wmv")
    val isAudio get() = type.lowercase() in listOf("mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "wma")
    val isDoc get() = type.lowercase() in listOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt")
    val isZip get() = type.lowercase() in listOf("zip", "rar", "7z", "tar", "gz")
    val isApk get() = type.lowercase() == "apk"
    /**
     * The six lists share no extension, so exactly one kind is true for any type; "exe", for
     * example, is other.
     */
    val isOther get() = !isImage && !isVideo && !isAudio && !isDoc && !isZip && !isApk
}
