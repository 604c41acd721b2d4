/*
 * Lists the files of one folder, set in the companion before the page starts, and lets the user
 * pick some to recover. The folder adapter reports each selection change back through
 * updateSelection, which keeps the select-all icon and the RECOVER button in step; the filter list
 * sets how many grid columns the adapter uses. RECOVER shows an ad, copies the picked paths into
 * the recovery folder with a progress dialog, then opens FileRecoveredActivity with the count and
 * scan type and closes this page.
 */
package com.lorvono.junk.app.activity.recover

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogHelper
import app.junk.ui.RecoveryFilterAdapter
import app.junk.ui.RecoveryFolderAdapter
import app.res.StringRes
import binding.ActivityFileRecoveryBinding
import com.lorvono.junk.app.bean.FolderBean
import com.lorvono.junk.app.bean.RecoveryBean
import com.lorvono.junk.app.bean.RecoveryFilterBean
import storage.scan.BaseActivity
import java.io.File

/**
 * The files of the folder picked in FileScanResultActivity: the user selects files (or all of
 * them), picks 2, 3 or 4 columns in the filter list, and copies the selection to the recovery
 * folder; FileRecoveredActivity then shows how many were recovered.
 */
class FileRecoveryActivity : BaseActivity() {

    override val binding: ActivityFileRecoveryBinding by lazy { ActivityFileRecoveryBinding.inflate(layoutInflater) }

    override val adsEnabled: Boolean = true

    /**
     * Read from the start intent and passed both to the folder adapter and on to
     * FileRecoveredActivity.
     */
    private var scanType = 0
    private lateinit var folderAdapter: RecoveryFolderAdapter
    private lateinit var filterAdapter: RecoveryFilterAdapter
    /**
     * Each type string is the column count as text; the first entry starts selected, matching a
     * two-column grid.
     */
    private val filters = arrayListOf(
        RecoveryFilterBean("2 columns", "2", true),
        RecoveryFilterBean("3 columns", "3", false),
        RecoveryFilterBean("4 columns", "4", false)
    )

    override fun setupViews() {
        scanType = intent.getIntExtra("ScanType", 0)
        // Without a folder there is nothing to show, so the page closes and the rest of setup is
        // skipped.
        val folder = selectedFolder ?: return closePage()
        binding.tvTitle.text = folder.folder
        // The adapter calls back with whether every file is ticked and how many are, after each
        // change.
        folderAdapter = RecoveryFolderAdapter(scanType) { allSelected, count -> updateSelection(allSelected, count) }
        binding.rvFolder.adapter = folderAdapter
        // The adapter takes a list, but this page always gives it exactly the one folder.
        folderAdapter.setFolders(listOf(folder))
        filterAdapter = RecoveryFilterAdapter { onFilterClick(it) }
        binding.rvFilter.adapter = filterAdapter
        filterAdapter.setItems(filters)
        // The beans keep their ticks from an earlier visit: clear them, so RECOVER and the ticks agree.
        folderAdapter.selectAll(false)
    }

    override fun setupListeners() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvFilter.setOnClickListener {
            binding.rvFilter.visibility = if (binding.rvFilter.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Toggles against the icon's current state, which updateSelection keeps equal to the
        // adapter's all-selected flag.
        binding.ivSelectAll.setOnClickListener { folderAdapter.selectAll(!binding.ivSelectAll.isSelected) }
        binding.tvRecover.setOnClickListener { showAdThen { recoverSelected() } }
    }

    private fun onFilterClick(filter: RecoveryFilterBean) {
        // Compares by identity so exactly the tapped entry ends up selected and the other two are
        // cleared.
        filters.forEach { it.isSelect = it === filter }
        filterAdapter.setItems(filters)
        // A type of "3", for example, parses to 3 and switches the grid to three columns.
        folderAdapter.setSpanCount(filter.type.toInt())
        binding.rvFilter.visibility = View.GONE
    }

    private fun updateSelection(allSelected: Boolean, count: Int) {
        binding.ivSelectAll.isSelected = allSelected
        binding.tvRecover.isEnabled = count > 0
        // For example five ticked files give "RECOVER(5)"; none disables the button and drops the
        // count.
        binding.tvRecover.text = if (count > 0) "RECOVER($count)" else "RECOVER"
    }

    /** Copies the selected files into <external storage>/<StringRes.recovered_dir>, the folder FileRecoveredActivity names. */
    private fun recoverSelected() {
        // Each selected item is cast to RecoveryBean; only its path goes to the copy.
        val paths = folderAdapter.selectedRecoveries.map { (it as RecoveryBean).path }
        val dir = File(Environment.getExternalStorageDirectory(), getString(StringRes.recovered_dir))
        // Creates the folder and any missing parents; an existing folder is left as it is.
        dir.mkdirs()
        with(DialogHelper) {
            showCopyProgress(lifecycleScope, paths, dir, {}) {
                startActivity(
                    Intent(this@FileRecoveryActivity, FileRecoveredActivity::class.java)
                        .putExtra("Number", paths.size)
                        .putExtra("ScanType", scanType)
                )
                finish()
            }
        }
    }

    companion object {
        /** The folder to show; FileScanResultActivity sets it before starting this page. */
        private var selectedFolder: FolderBean? = null

        fun setSelectedFolder(folder: FolderBean?) {
            selectedFolder = folder
        }
    }
}
