/*
 * Scans the WhatsApp media folder on external storage, groups video, image and ".mp3" audio files
 * into three category rows with their sizes and paths, and shows the combined size split into a
 * number and a unit. setupViews assigns the adapter and then starts the scan, either at once when
 * storage permission is already held or after the permission dialog grants it. Tapping a row
 * passes that category's paths to WhatsAppMessageCleanActivity. The action text opens
 * ResultActivity. Both the on-screen back button and system back go through one exit confirmation.
 */
package com.lorvono.junk.app.activity.whatsapp

import android.content.Intent
import android.graphics.Color
import android.os.Environment
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.binding.FrameRecyclerBinding
import app.dialog.DialogHelper
import app.junk.ui.WhatsAppCleanerAdapter
import app.util.FileTypeChecker
import app.util.WindowInsetsHelper
import com.lorvono.junk.app.activity.ResultActivity
import com.lorvono.junk.app.bean.WhatsAppCleanerBean
import com.google.gson.Gson
import e5.AdHelper
import app.res.DrawableRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import storage.scan.BaseActivity
import storage.scan.FileSizeFormatter
import storage.scan.Logger
import storage.scan.PermissionHelper
import storage.scan.StorageUtils
import java.io.File

class WhatsAppCleanerActivity : BaseActivity() {

    /**
     * Set once in setupViews and read by the scan coroutine, so setupViews must run before any scan.
     */
    lateinit var adapter: WhatsAppCleanerAdapter
    private val tag = "WhatsAppCleanerActivity"


    /**
     * Inflated on first access, so every view reference below shares one layout instance.
     */
    override val binding: FrameRecyclerBinding by lazy {
        FrameRecyclerBinding.inflate(layoutInflater)
    }

    override fun setupListeners() {
        // Goes through the dispatcher rather than finishing directly, so this button reaches the
        // same confirmation callback as system back.
        binding.firstContainer.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Handle back press
        onBackPressedDispatcher.addCallback {
            // Back never leaves at once: only the dialog's OK runs showAdThen, passing the
            // back-interstitial switch, with closePage as the follow-up.
            DialogHelper.showExitConfirm(
                this@WhatsAppCleanerActivity, "WhatsApp Cleaner", okAction = {
                    showAdThen(AdHelper.INSTANCE.isBackInterEnabled()) { closePage() }
                }
            )
        }

        // Open the result screen
        binding.actionText.setOnClickListener {
            startActivity(
                Intent(this, ResultActivity::class.java).apply {
                    putExtra("from", "WhatsApp Cleaner")
                }
            )
            // Finishing here means returning from the result screen does not land back on this
            // list.
            finish()
        }

    }

    override fun setupViews() {

        WindowInsetsHelper.setLightStatusBar(this, true)
        WindowInsetsHelper.setStatusBarColor(this, Color.TRANSPARENT)

        // Load banner ads
        AdHelper.showNativeAd(this, binding.secondContainer)

        // Initialize and set adapter
        adapter = WhatsAppCleanerAdapter { bean ->

            startActivity(
                Intent(this, WhatsAppMessageCleanActivity::class.java).apply {
                    // Paths travel as a JSON string array under "PathList", and the title under
                    // "Tittle"; the receiving screen must read these exact keys.
                    putExtra("PathList", Gson().toJson(bean.subFile.toTypedArray()))
                    putExtra("Tittle", bean.tittle)
                }
            )
            // This screen is closed, so a fresh scan runs the next time it is opened.
            finish()
        }

        binding.listView.adapter = adapter


        // Check for permissions and start scanning
        if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            scanFiles()

        } else {
            // Declining calls closePage; allowing starts the system request, and only a grant
            // leads to a scan.
            DialogHelper.showStoragePermissionDialog(
                this, null, { closePage() },
                onAllowClick = {
                    PermissionHelper.INSTANCE.requestStoragePermission(this, this.permissionLauncher()) { isGranted ->
                        if (isGranted) {
                            scanFiles()
                        } else {
                            closePage()
                        }
                    }
                })
        }

    }


    private fun scanFiles(): Job {

        // Runs on the IO dispatcher because the recursive listing and the length calls touch the
        // disk; lifecycleScope cancels the scan if the activity is destroyed.
        return lifecycleScope.launch(Dispatchers.IO) {
            var totalSize: Long = 0
            val whatsAppFolder = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/")
            Logger.INSTANCE.log(tag, whatsAppFolder.absolutePath, false)

            // Rows appear in this fixed order; a category whose folder is absent keeps whatever
            // size and paths the bean was built with.
            val categories = ArrayList<WhatsAppCleanerBean>().apply {
                add(WhatsAppCleanerBean(DrawableRes.videoIcon, "Video Messages"))
                add(WhatsAppCleanerBean(DrawableRes.imageIcon, "Image Messages"))
                add(WhatsAppCleanerBean(DrawableRes.ic_audio, "Audio Messages"))
            }

            // listFiles returns null when the folder is missing or unreadable, so the three rows
            // stay as built and totalSize stays 0.
            whatsAppFolder.listFiles()?.forEach { file ->
                if (file.name == "WhatsApp Video") {
                    Logger.INSTANCE.log(tag, "whatsapp file=${file.absolutePath}", false)
                    // The lookup matches the literal title added above; if the two strings differ,
                    // bean is null and the row is not updated, yet the size still counts toward
                    // the total.
                    val bean = categories.firstOrNull { it.tittle == "Video Messages" }
                    val videoFiles = StorageUtils.listFilesRecursively(file).filter {
                        FileTypeChecker.INSTANCE.isVideo(it)
                    }
                    // Sums the byte lengths of matched files, for example 1,000 and 2,500 bytes
                    // give 3,500.
                    val categorySize = videoFiles.sumOf { it.length() }
                    bean?.size = categorySize
                    totalSize += categorySize
                    bean?.subFile = videoFiles.map { it.absolutePath }
                }

                if (file.name == "WhatsApp Images") {
                    val bean = categories.firstOrNull { it.tittle == "Image Messages" }
                    val imageFiles = StorageUtils.listFilesRecursively(file).filter {
                        FileTypeChecker.INSTANCE.isImage(it)
                    }
                    val categorySize = imageFiles.sumOf { it.length() }
                    bean?.size = categorySize
                    totalSize += categorySize
                    bean?.subFile = imageFiles.map { it.absolutePath }
                }

                if (file.name == "WhatsApp Audio") {
                    val bean = categories.firstOrNull { it.tittle == "Audio Messages" }
                    val audioFiles = StorageUtils.listFilesRecursively(file).filter {
                        // Only a case-sensitive ".mp3" ending counts, so other audio formats in
                        // this folder are left out of both the row and the total.
                        it.name.endsWith(".mp3")
                    }
                    val categorySize = audioFiles.sumOf { it.length() }
                    bean?.size = categorySize
                    totalSize += categorySize
                    bean?.subFile = audioFiles.map { it.absolutePath }
                }


            }


            // Views can only be touched on the main thread, so the results are applied in a child
            // coroutine after the scan loop finishes.
            launch(Dispatchers.Main) {
                adapter.updateBeans(categories)

                // Index 1 assumes the formatted text holds a number and a unit separated by a
                // space, for example "12.5 MB" becomes "12.5" and "MB".
                val sizeAndUnit = FileSizeFormatter.INSTANCE.formatSize(totalSize, 1).split(" ")

                binding.titleView.text = sizeAndUnit[0]
                binding.footerView.text = sizeAndUnit[1]

            }
        }

    }


}
