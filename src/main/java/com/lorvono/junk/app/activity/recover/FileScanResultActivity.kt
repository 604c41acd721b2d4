/*
 * Scans external storage for images, or for videos when the scan type is 3, and lists the found
 * files grouped by the name of their parent folder. setupViews reads the scan type, builds the
 * adapter whose folder click opens FileRecoveryActivity, then starts the scan at once or after a
 * storage permission grant. startScan shows a progress dialog fed by two channels. Each path the
 * dialog reports goes into foundItems and foldersByParent through refreshFolders, and the walk's
 * completion callback makes one final full refresh.
 */
package com.lorvono.junk.app.activity.recover

import app.junk.ui.FileFolderAdapter
import e5.AdHelper
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.lorvono.junk.app.bean.FolderBean
import com.lorvono.junk.app.bean.RecoveryBean
import storage.scan.BaseActivity
import storage.scan.PermissionHelper
import storage.scan.StorageUtils
import app.binding.RecyclerPanelBinding
import app.dialog.DialogHelper
import dialog.ScanProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.util.FileTypeChecker
import java.io.File

class FileScanResultActivity : BaseActivity() {

    private val adEnabled = true
    private val tag = "FileScanResultActivity"

    private var scanType = 0
    override val binding: RecyclerPanelBinding by lazy { RecyclerPanelBinding.inflate(layoutInflater) }
    private lateinit var fileFolderAdapter: FileFolderAdapter

    private var scanStarted = false

    override val adsEnabled get() = adEnabled


    private val foundItems = ArrayList<String>()

    override fun setupListeners() {
        binding.arrowImage.setOnClickListener(::onBackButtonClicked)
        onBackPressedDispatcher.addCallback {
            DialogHelper.showFullscreenExit(this@FileScanResultActivity) {
                showAdThen(AdHelper.INSTANCE.isBackInterEnabled()) { closePage() }
            }
        }
    }

    override fun setupViews() {
        AdHelper.showNativeAd(this, binding.topFrame)
        // A missing extra gives 0. Only 1 and 3 change the labels, and only 3 selects the video
        // filter; any other value scans images.
        scanType = intent.extras?.getInt("ScanType") ?: 0
        if (scanType == 1) {
            binding.nameText.setText("Photo Recovery")
            binding.sizeText.text = "Photos"
        } else if (scanType == 3) {
            binding.nameText.setText("Video Recovery")
            binding.sizeText.text = "videos"
        }
        fileFolderAdapter = FileFolderAdapter(scanType) { folderBean: FolderBean ->
            FileRecoveryActivity.setSelectedFolder(null)
            FileRecoveryActivity.setSelectedFolder(folderBean)
            Intent(this, FileRecoveryActivity::class.java).also {
                it.putExtra("ScanType", scanType)
                startActivity(it)
            }
        }
        binding.itemList.adapter = fileFolderAdapter

        if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            startScan()
        } else {
            DialogHelper.showStoragePermissionDialog(
                this,
                onDenyClick = { closePage() }
            ) {
                PermissionHelper.INSTANCE.requestStoragePermission(this, permissionLauncher(),
                    { granted -> if (granted) startScan() else closePage() })
            }
        }
    }

    private fun onBackButtonClicked(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private val foldersByParent = HashMap<String, ArrayList<RecoveryBean>>()

    // Groups the file under the name of its parent folder; true when that folder is new
    private fun addRecoveredFile(path: String): Boolean {
        val parent = File(path).parent
        // The key is only the last path segment, so "/storage/emulated/0/DCIM/Camera/a.jpg" goes
        // under "Camera". Two different folders both named "Camera" merge into one group. A path
        // with no parent goes under "".
        val folderName = parent?.split("/")?.lastOrNull() ?: ""
        val isNewFolder = foldersByParent[folderName] == null
        if (isNewFolder) foldersByParent[folderName] = ArrayList()
        val bean = RecoveryBean(path)
        foldersByParent[folderName]?.add(bean)
        return isNewFolder
    }

    private fun startScan() {
        // startScan is reached from setupViews and from the permission result, and this flag keeps
        // it to a single walk.
        if (scanStarted) return
        scanStarted = true

        // Progress details keep only the newest 5 messages and drop older ones. Termination
        // messages suspend the sender when the buffer is full, so none are dropped.
        val detailsChannel = Channel<String>(5, BufferOverflow.DROP_OLDEST)
        val terminateChannel = Channel<Pair<Int, String>>(5, BufferOverflow.SUSPEND)

        val progressDialog = ScanProgressDialog(this)
        val dialog = progressDialog.show(detailsChannel, terminateChannel) { path ->
            foundItems.add(path)
            binding.summaryText.text = foundItems.size.toString()
            refreshFolders(path)
        }

        val filter: (File) -> Boolean
        if (scanType == 3) {
            filter = FileTypeChecker.INSTANCE::isVideo
        } else {
            filter = FileTypeChecker.INSTANCE::isImage
        }

        // onFileFound does nothing here; found paths reach this screen only through the dialog
        // lambda above.
        with(StorageUtils) { lifecycleScope.walkFiles(detailsChannel, terminateChannel,
            Environment.getExternalStorageDirectory(), filter,
            onFileFound = { },
            callback = {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.divider.visibility = View.VISIBLE
                    binding.countText.text = "Completed"
                    // isActive belongs to this launched coroutine, so the ad step is skipped once
                    // lifecycleScope has been cancelled.
                    if (isActive) showAdThen { }
                    // The content frame is visible only when no file was found.
                    binding.contentFrame.visibility =
                        if (foundItems.isNotEmpty()) View.GONE else View.VISIBLE
                    // Passing null adds nothing and forces a rebuild, so the final folder list and
                    // count are pushed even if the last file joined an existing folder.
                    refreshFolders(null)
                    progressDialog.onComplete { dialog.dismiss() }
                }
            }
        ) }
    }

    private fun refreshFolders(lastAdded: String?) {
        lastAdded?.let { item ->
            val isNewFolder = addRecoveredFile(item)
            // A file that joins a known folder skips the rebuild. The folder count and the adapter
            // are refreshed only when a new folder appears or on the final null call.
            if (isNewFolder.not()) return@refreshFolders
        }
        binding.actionText.text = foldersByParent.keys.size.toString()
        // foldersByParent is a HashMap, so the list comes out in hash order, not in the order the
        // folders were found.
        val folders = ArrayList<FolderBean>(foldersByParent.size)
        foldersByParent.forEach { (name, items) -> folders.add(FolderBean(name, recoveryList = items)) }
        fileFolderAdapter.setFolders(folders)
    }
}
