/*
 * Finds screenshots, groups them by the month they were last modified, and lets the user select
 * and delete them. setupViews creates the adapter, then scans either at once or after storage
 * permission is granted. startScan builds the groups on a background dispatcher and hands them to
 * the adapter on the main thread. Every selection change, whether from the adapter or from
 * select-all, goes through updateSelectionCount, which drives the clean button and the select-all
 * icon. Deletion runs through a confirm dialog and an ad, deletes files off the main thread, then
 * refreshes the list, the total size, the count and the media index.
 */
package com.lorvono.junk.app.activity.screenshot

import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import binding.ActivityScreenshotBinding
import app.dialog.ConfirmDeleteDialog
import app.dialog.DialogHelper
import app.junk.ui.ScreenshotAdapter
import app.util.ScreenshotFinder
import e5.AdHelper
import com.lorvono.junk.app.bean.ScreenPhotoBean
import com.lorvono.junk.app.bean.ScreenshotBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import storage.scan.BaseActivity
import storage.scan.FileScanner
import storage.scan.FileSizeFormatter
import storage.scan.PermissionHelper
import java.text.SimpleDateFormat
import java.util.Locale

class ScreenShotActivity : BaseActivity() {
    override val binding by lazy { ActivityScreenshotBinding.inflate(layoutInflater) }
    private lateinit var screenShotAdapter: ScreenshotAdapter

    fun getViewBinding(): ActivityScreenshotBinding {
        return binding
    }

    override fun setupListeners() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // This callback catches every back press, including the one from ivBack. The page closes
        // only when the user confirms the exit dialog.
        onBackPressedDispatcher.addCallback {
            DialogHelper.showExitConfirm(
                this@ScreenShotActivity,
                "Screenshot Cleaner"
            )  {
                showAdThen(AdHelper.INSTANCE.isBackInterEnabled()) { closePage() }
            }
        }
        binding.ivSelectAll.setOnClickListener { onSelectAllClick(it) }
        binding.tvClean.setOnClickListener { onCleanClick(it) }
    }

    override fun setupViews() {
        screenShotAdapter = ScreenshotAdapter { counts ->
            updateSelectionCount(counts)
        }
        binding.rvScreenshot.adapter = screenShotAdapter

        if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            startScan()
        } else {
            setDialog(
                DialogHelper.showStoragePermissionDialog(this, null, {

                }, {
                    // A granted result starts the scan; a refused one closes the page.
                    PermissionHelper.INSTANCE.requestStoragePermission(this@ScreenShotActivity, permissionLauncher()) {
                        if (it) startScan() else closePage()
                    }
                })
            )
        }
    }

    /*** 切换全选，并同步计数 */
    private fun onSelectAllClick(v: View) {
        // The icon is toggled first and the adapter follows it. updateSelectionCount then sets the
        // icon again from isAllSelected.
        binding.ivSelectAll.isSelected = !binding.ivSelectAll.isSelected
        screenShotAdapter.selectAll(binding.ivSelectAll.isSelected)
        updateSelectionCount(screenShotAdapter.countSelectedPhotos())
    }

    /*** 删除确认 */
    private fun onCleanClick(v: View) {
        ConfirmDeleteDialog.show(this) { showAdThen(true) { deleteSelected() } }
    }

    private fun startScan() =
        lifecycleScope.launch(Dispatchers.Default) {
            val screenshots: ArrayList<ScreenshotBean> = groupByMonth()
            launch(Dispatchers.Main) {
                screenShotAdapter.setScreenshots(screenshots)
                showTotalSize(screenshots)
                // This counts photos across all groups, not bytes. Groups of 4 and 3 make 7, so
                // the ad shows; a total of exactly 6 does not.
                if (screenshots.sumOf { it.screenPhotoBean.size } > 6) {
                    AdHelper.showNativeAd(this@ScreenShotActivity, binding.flAd)
                }
            }
        }

    private fun showTotalSize(screenshots: List<ScreenshotBean>) {
        // Adds up the byte length of every photo file; java.io.File.length returns 0 for a file
        // that no longer exists.
        val totalSize: Long = screenshots.sumOf { it.screenPhotoBean.sumOf { it.file.length() } }
        // Expects the formatted text to hold a value and a unit separated by a space, because both
        // index 0 and index 1 are read.
        val sizeAndUnit: List<String> = FileSizeFormatter.INSTANCE.formatSize(totalSize, 1).split(" ")
        binding.tvSize.text = sizeAndUnit[0]
        binding.tvUnit.text = sizeAndUnit[1]
    }

    override val adsEnabled: Boolean get() {
        return true
    }

    private fun updateSelectionCount(count: Int) {
        if (count > 0) {
            binding.tvClean.isEnabled = true
            binding.tvClean.text = "CLEAN($count)"
        } else {
            binding.tvClean.isEnabled = false
            binding.tvClean.text = "CLEAN"
        }
        // Keeps the select-all icon matched to the adapter after any change, including single-item
        // taps.
        binding.ivSelectAll.isSelected = screenShotAdapter.isAllSelected()
    }

    /*** 真正执行删除 */
    private fun deleteSelected() {
        val toDelete = screenShotAdapter.getSelectedPhotos()
        lifecycleScope.launch(Dispatchers.Default) {
            // The await means the main-thread block runs only after every delete has been tried.
            // runCatching lets one failing file not stop the rest.
            async {
                toDelete.forEach { photo ->
                    runCatching {
                        val file = photo.file
                        if (file.exists()) file.delete()
                    }
                }
            }.await()
            launch(Dispatchers.Main) {
                // Only items whose file is gone leave the list; one that could not be deleted stays
                // selected. The size and the count then show what is left.
                screenShotAdapter.removeFiles(toDelete.filter { !it.file.exists() })
                showTotalSize(screenShotAdapter.screenshots)
                updateSelectionCount(screenShotAdapter.countSelectedPhotos())
                // Every attempted path goes to the media scan, including files that were not
                // deleted.
                FileScanner.scanFiles(this@ScreenShotActivity, toDelete.map { it.file.path }.toTypedArray())
            }
        }
    }

    /*** 按月分组 */
    private fun groupByMonth(): ArrayList<ScreenshotBean> {
        // The "yyyy/MM" text is the group key and title. LinkedHashMap keeps months in the order
        // the finder first returned them, and the LinkedHashSet drops repeated files within a
        // month while keeping their first position.
        val format = SimpleDateFormat("yyyy/MM", Locale.getDefault())
        return ScreenshotFinder.INSTANCE.getScreenshots {}
            .groupByTo(LinkedHashMap()) { file ->
                format.format(file.lastModified())
            }.map { (monthTitle, files) ->  ScreenshotBean(monthTitle, ArrayList(files.toCollection(LinkedHashSet()).map { ScreenPhotoBean(it) })) }.let { ArrayList(it) }
    }
}
