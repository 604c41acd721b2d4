/*
 * Lists files larger than 10 MB found by MediaFileLoader, lets the user narrow them with type,
 * size and time popups, and deletes the selected ones. setupViews builds the adapter and starts
 * loadFiles once storage permission is held or granted. loadFiles fills allFiles off the main
 * thread and then enables the three filter bars. Each popup row click flips the shared Filter
 * flags and calls applyFilter, which rebuilds the shown list from allFiles using all three saved
 * choices. Deletion removes files from disk, from allFiles and from the adapter, so later
 * filtering cannot bring them back.
 */
package com.lorvono.junk.app.activity.largefile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import e5.AdHelper
import app.binding.ActivityLargeFileCleanBinding
import app.binding.ImageTextBinding
import app.binding.ItemRecyclerBinding
import app.dialog.ConfirmDeleteDialog
import app.dialog.DialogHelper
import app.dialog.FileInfoDialog
import app.dialog.ViewInflater
import app.junk.ui.BigFileAdapter
import app.res.DrawableRes
import app.res.LayoutRes
import app.res.DimenRes
import app.res.ColorRes
import app.util.MediaFileLoader
import com.lorvono.junk.app.bean.FileBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import storage.scan.Logger
import storage.scan.BaseActivity
import storage.scan.FileScanner
import storage.scan.PermissionHelper
import storage.scan.TimeUtils
import java.io.File

class LargeFileCleanActivity : BaseActivity() {

    private val logTag = "LargeFileCleanActivity"
    override val adsEnabled: Boolean = true

    override val binding: ActivityLargeFileCleanBinding by lazy {
        ActivityLargeFileCleanBinding.inflate(layoutInflater)
    }

    // ── Data ──
    data class Filter(val keyName: String = "", var isSelect: Boolean = false)

    /**
     * Each list starts with exactly one entry flagged isSelect, matching the defaults in
     * selectedType, selectedSize and selectedTime. The lists live as long as the activity, so the
     * tick in a popup survives closing and reopening it.
     */
    private val typeFilters = listOf(
        Filter("All types", true), Filter("Image"), Filter("Video"),
        Filter("Audio"), Filter("Document"), Filter("Archives"),
        Filter("APK"), Filter("Other types")
    )
    private val sizeFilters = listOf(
        Filter("10 MB", true), Filter("50 MB"), Filter("100 MB"),
        Filter("500 MB"), Filter("1 GB")
    )
    private val timeFilters = listOf(
        Filter("All time", true), Filter("1 week"), Filter("1 month"),
        Filter("3 months"), Filter("6 months"), Filter("1 year")
    )

    /**
     * Every file from the load that has not been deleted since. applyFilter always starts from
     * this list, so widening a filter brings back rows that an earlier, narrower choice hid.
     */
    private val allFiles = ArrayList<FileBean>()
    private lateinit var adapter: BigFileAdapter

    /**
     * These strings are matched exactly against applyFilter's when branches. A label that matches
     * no branch falls through to else and leaves that dimension unfiltered, which is how "All
     * types" and "All time" work.
     */
    private var selectedType = "All types"
    private var selectedSize = "10 MB"
    private var selectedTime = "All time"

    // ── Init ──

    override fun setupViews() {
        AdHelper.showNativeAd(this, binding.flAd)

        // The filter bars stay disabled until loadFiles has filled allFiles and re-enables them.
        binding.llType.isEnabled = false
        binding.llSize.isEnabled = false
        binding.llTime.isEnabled = false

        // The first callback opens FileInfoDialog for a tapped file. The second receives the
        // current selection and sets the DELETE button's state and label; for example, selecting
        // files of 15 MB and 30 MB enables it and shows the formatted sum of their size fields.
        adapter = BigFileAdapter(
            { FileInfoDialog.show(this, it) },
            { list ->
                if (list.isNotEmpty()) {
                    binding.tvDelete.background = ContextCompat.getDrawable(this, DrawableRes.bg_delete_enabled)
                    binding.tvDelete.isEnabled = true
                    val totalSize = list.sumOf { it.size }
                    binding.tvDelete.text = "DELETE ${Formatter.formatFileSize(this, totalSize)}"
                } else {
                    binding.tvDelete.background = ContextCompat.getDrawable(this, DrawableRes.bg_delete_disabled)
                    binding.tvDelete.isEnabled = false
                    binding.tvDelete.text = "DELETE"
                }
            }
        )
        binding.rvFiles.adapter = adapter

        binding.tvType.text = selectedType
        binding.tvSize.text = selectedSize
        binding.tvTime.text = selectedTime

        if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            loadFiles()
        } else {
            // Ask for storage access before scanning; leave the page when it is refused
            setDialog(
                DialogHelper.showStoragePermissionDialog(
                    this,
                    onDenyClick = { closePage() },
                    onAllowClick = {
                        PermissionHelper.INSTANCE.requestStoragePermission(this, permissionLauncher(), { granted ->
                            if (granted) loadFiles() else closePage()
                        })
                    }
                )
            )
        }
    }

    override fun setupListeners() {
        binding.tvDelete.setOnClickListener { onDeleteClick(it) }
        binding.llType.setOnClickListener { onTypeFilterClick(it) }
        binding.llSize.setOnClickListener { onSizeFilterClick(it) }
        binding.llTime.setOnClickListener { onTimeFilterClick(it) }
        // The on-screen back button goes through the dispatcher, so it reaches the same
        // exit-confirm callback as the system back gesture.
        binding.btnBack.setOnClickListener { onBackClick(it) }

        // Back shows a confirm dialog first. The page then leaves through closePage
        // after the interstitial step.
        onBackPressedDispatcher.addCallback {
            DialogHelper.showExitConfirm(this@LargeFileCleanActivity, "Large File Cleaner") {
                showAdThen(AdHelper.INSTANCE.isBackInterEnabled()) {
                    closePage()
                }
            }
        }
    }

    // ── Delete ──

    private fun onDeleteClick(v: View) {
        // Deletion runs only after the user confirms and the showAdThen step calls back.
        ConfirmDeleteDialog.show(this) {
            showAdThen(true) {
                val deleted = ArrayList<FileBean>()
                adapter.getSelectedFiles().forEach { file ->
                    try {
                        // delete() returns false when a file could not be removed, and exceptions
                        // are swallowed. Only files that are actually gone reach deleted and leave
                        // the lists; the rest stay listed.
                        if (File(file.path).delete()) deleted.add(file)
                    } catch (_: Exception) { }
                }
                // Only the paths of files that were removed are handed to FileScanner.
                FileScanner.scanFiles(this, deleted.map { it.path }.toTypedArray())
                // Removing them from allFiles too keeps a later applyFilter from showing deleted
                // files again.
                allFiles.removeAll(deleted.toSet())
                adapter.removeFiles(deleted)
                // The button is set back to disabled directly, not through onSelectClick.
                binding.tvDelete.background = ContextCompat.getDrawable(this, DrawableRes.bg_delete_disabled)
                binding.tvDelete.isEnabled = false
                binding.tvDelete.text = "DELETE"
                // Emptiness is judged from the adapter's current, possibly filtered, list rather
                // than from allFiles.
                binding.llEmpty.visibility = if (adapter.isListEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onBackClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    // ── Load files ──

    private fun loadFiles() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The query and the file checks run on the IO threads; the list is filled on main.
            async(Dispatchers.IO) {
                val fileBeans = MediaFileLoader.INSTANCE.loadFiles(this@LargeFileCleanActivity, null)
                // 10,485,760 is 10 * 1024 * 1024. This uses the on-disk length and also drops
                // paths that no longer exist; strictly larger, as the "10 MB" filter below keeps.
                val largeFiles = fileBeans.filter { File(it.path).let { f -> f.exists() && f.length() > 10_485_760L } }
                allFiles.addAll(largeFiles)
            }.await()

            binding.viewLoading.visibility = View.GONE
            // The first display shows all of allFiles; no filter choice can exist yet because the
            // bars were disabled.
            adapter.replaceFiles(allFiles)
            binding.llEmpty.visibility = if (allFiles.isEmpty()) View.VISIBLE else View.GONE
            if (!binding.llType.isEnabled) {
                binding.llType.isEnabled = true
                binding.llSize.isEnabled = true
                binding.llTime.isEnabled = true
            }
            // A second showNativeAd call is made only when more than six files were found.
            if (allFiles.size > 6) AdHelper.showNativeAd(this@LargeFileCleanActivity, binding.flAd)
        }
    }

    // ── Filter popup ──

    private fun onTypeFilterClick(v: View) = showFilterPopup(binding.llFilter, 0, typeFilters)
    private fun onSizeFilterClick(v: View) = showFilterPopup(binding.llFilter, 1, sizeFilters)
    private fun onTimeFilterClick(v: View) = showFilterPopup(binding.llFilter, 2, timeFilters)

    /**
     * A type of 0, 1 or 2 means the type, size or time filter. The same int goes to FilterAdapter
     * and back into applyFilter to pick which label and saved choice change.
     */
    private fun showFilterPopup(anchor: View, type: Int, list: List<Filter>) {
        val view = layoutInflater.inflate(LayoutRes.item_recycler, null)
        val barLocation = IntArray(2)
        binding.llFilter.getLocationOnScreen(barLocation)
        val barBottom = barLocation[1] + binding.llFilter.height
        val screenHeight = resources.displayMetrics.heightPixels
        // The popup reaches from the bar's bottom edge to the screen's bottom plus an extra
        // dimension. For example, a 2400 px screen with a bar whose top is at 300 px and whose
        // height is 120 px gives 2400 - 420 = 1980 px, plus the extra.
        val height = screenHeight - barBottom + resources.getDimensionPixelSize(DimenRes.junk_filter_popup_extra)
        val window = PopupWindow(view, anchor.width, height, true)
        // A background drawable, here transparent, is set so that outside touches dismiss the
        // focusable window.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOutsideTouchable = true
        window.isTouchable = true

        val popupBinding = ItemRecyclerBinding.bind(view)
        if (type == 0) popupBinding.titleText.visibility = View.GONE
        if (type == 1) popupBinding.titleText.text = "Large than"
        if (type == 2) popupBinding.titleText.text = "Earlier than"

        popupBinding.recyclerView.adapter = FilterAdapter(list, this, type, window)
        // Tapping the root view itself closes the popup without changing any filter.
        popupBinding.root.setOnClickListener { dismissPopup(window, it) }

        window.showAsDropDown(anchor)
    }

    private fun dismissPopup(window: PopupWindow, v: View) = window.dismiss()

    // ── Filter logic ──

    private fun applyFilter(type: Int, keyName: String) {
        Logger.INSTANCE.log(logTag, "type=$type keyName=$keyName", false)
        if (type == 0) { binding.tvType.text = keyName; selectedType = keyName }
        if (type == 1) { binding.tvSize.text = keyName; selectedSize = keyName }
        if (type == 2) { binding.tvTime.text = keyName; selectedTime = keyName }

        // The three steps chain: type first, then size on that result, then time. All three saved
        // choices therefore apply together, whichever bar changed.
        var filtered = when (selectedType) {
            "Image" -> allFiles.filter { it.isImage }
            "Video" -> allFiles.filter { it.isVideo }
            "Audio" -> allFiles.filter { it.isAudio }
            "Document" -> allFiles.filter { it.isDoc }
            "Archives" -> allFiles.filter { it.isZip }
            "APK" -> allFiles.filter { it.isApk }
            "Other types" -> allFiles.filter { it.isOther }
            else -> allFiles
        }

        // Size is compared with FileBean.size and must be strictly greater. The last two
        // thresholds are computed as Long; for example, 1024 * 1024 * 1024L is 1,073,741,824
        // bytes.
        filtered = when (selectedSize) {
            "10 MB" -> filtered.filter { it.size > 10 * 1024 * 1024 }
            "50 MB" -> filtered.filter { it.size > 50 * 1024 * 1024 }
            "100 MB" -> filtered.filter { it.size > 100 * 1024 * 1024 }
            "500 MB" -> filtered.filter { it.size > 500 * 1024 * 1024L }
            "1 GB" -> filtered.filter { it.size > 1024 * 1024 * 1024L }
            else -> filtered
        }

        // Each choice keeps the files for which TimeUtils.isWithinDays returns true for 7, 30, 90,
        // 180 or 365 days; "All time" takes the else branch.
        filtered = when (selectedTime) {
            "1 week" -> filtered.filter { TimeUtils.isWithinDays(it.time, 7) }
            "1 month" -> filtered.filter { TimeUtils.isWithinDays(it.time, 30) }
            "3 months" -> filtered.filter { TimeUtils.isWithinDays(it.time, 90) }
            "6 months" -> filtered.filter { TimeUtils.isWithinDays(it.time, 180) }
            "1 year" -> filtered.filter { TimeUtils.isWithinDays(it.time, 365) }
            else -> filtered
        }

        adapter.replaceFiles(filtered)
        // DELETE removes only the selected rows still listed, so its label counts only those.
        adapter.onSelectClick.invoke(adapter.getSelectedFiles())
    }

    // ── FilterAdapter (nested) ──

    private class FilterAdapter(
        private val list: List<Filter>,
        private val activity: LargeFileCleanActivity,
        private val type: Int,
        private val window: PopupWindow,
    ) : RecyclerView.Adapter<FilterViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
            return FilterViewHolder(ViewInflater.instance.inflate(LayoutRes.item_filter, parent, false))
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            // The binding is recreated on each bind because FilterViewHolder stores none.
            val binding = ImageTextBinding.bind(holder.itemView)
            val context = holder.itemView.context
            val data = list[position]
            binding.textView.text = data.keyName
            if (data.isSelect) {
                binding.textView.setTextColor(ContextCompat.getColor(context, ColorRes.junk_filter_selected))
                binding.iconView.visibility = View.VISIBLE
            } else {
                binding.textView.setTextColor(ContextCompat.getColor(context, ColorRes.junk_filter_normal))
                // INVISIBLE rather than GONE keeps the icon's space, so unselected labels line up
                // with the selected one.
                binding.iconView.visibility = View.INVISIBLE
            }

            binding.root.setOnClickListener { v ->
                onItemClick(list, data, activity, type, window, v)
            }
        }

        private fun onItemClick(
            list: List<Filter>, data: Filter, activity: LargeFileCleanActivity,
            type: Int, window: PopupWindow, v: View
        ) {
            // Filter is a data class, so == compares keyName and isSelect. The tapped row equals
            // previous only when it is already selected, and then the popup stays open and nothing
            // is reapplied.
            val previous = list.find { it.isSelect }
            if (data == previous) return
            // The flags change without notifying the adapter. The popup is dismissed right after,
            // and the next popup binds fresh rows from the same lists.
            data.isSelect = true
            previous?.isSelect = false
            activity.applyFilter(type, data.keyName)
            window.dismiss()
        }

        override fun getItemCount(): Int = list.size
    }

    private class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
