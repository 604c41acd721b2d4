package com.lorvono.junk.app.bean

import android.graphics.drawable.Drawable

/**
 * One installed app: its icon, label and package name.
 */
data class AppUninstallBean(val icon: Drawable, val name: String, val packageName: String)
