/*
 * Scans shared storage for four kinds of junk, shows them as expandable groups with per-item
 * selection, and hands the chosen paths and byte total to a cleaning screen. onResume gates
 * everything on storage permission; setupRecyclerView then attaches the adapter and runs
 * scanJunkFiles once. Each of the four scan stages adds children and a running total at the
 * matching index of sizes, bumps scanStep and calls updateStep, which marks that group finished.
 * Once scanStep reaches 4, the selection totals are computed and the bottom button appears. The
 * nested adapter reads parentItems straight from the activity and calls recalculateSelection
 * whenever a checkbox changes.
 */
package com.lorvono.junk.app.activity.scanjunk

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import pokercc.android.expandablerecyclerview.ExpandableAdapter
import com.lorvono.junk.app.activity.ResultActivity
import com.lorvono.junk.app.bean.ChildBean
import com.lorvono.junk.app.bean.ParentBean
import storage.scan.BaseActivity
import storage.scan.FileScanner
import storage.scan.FileSizeFormatter
import storage.scan.PermissionHelper
import storage.scan.StorageUtils
import app.util.WindowInsetsHelper
import app.dialog.DialogHelper
import e5.AdHelper
import app.res.DrawableRes
import app.binding.ItemChildBinding
import app.binding.ItemExpandableBinding
import app.binding.ItemParentBinding
import java.io.File

class CleanJunkActivity : BaseActivity() {
    override val adsEnabled: Boolean = true

    override val binding: ItemExpandableBinding by lazy { ItemExpandableBinding.inflate(layoutInflater) }

    /**
     * Counts finished scan stages, from 0 to 4; updateStep treats 4 as "scan complete", and
     * setupRecyclerView treats anything above 0 as "already scanned".
     */
    private var scanStep = 0
    /**
     * Lazy, so it is built on first use, after the child lists and sizes below exist; the sizes
     * passed here are the values at that moment, and markParentFinished later overwrites
     * parentSize. The order of groups must match the indexes of sizes and the when branches in
     * onBindChildViewHolder.
     */
    private val parentItems by lazy {
        listOf(
            ParentBean("Empty File", emptyFiles, sizes[0], true,false),
            ParentBean("Useless installation package", apkFiles, sizes[1], true,false),
            ParentBean("Residual cache junk", tmpFiles, sizes[2], true,false),
            ParentBean("Clean up more", logFiles, sizes[3], true,false)
        )
    }
    private val emptyFiles = ArrayList<ChildBean>()
    private val otherFiles = ArrayList<ChildBean>()
    private val apkFiles = ArrayList<ChildBean>()
    private val tmpFiles = ArrayList<ChildBean>()
    private val logFiles = ArrayList<ChildBean>()
    /**
     * One running total per group, indexed as in parentItems; index 0 counts empty directories
     * (one per directory), the others sum file sizes.
     */
    private val sizes = MutableList(4) { 0L }
    /**
     * Paths and total for the current selection, rebuilt from scratch by updateStep and
     * recalculateSelection and passed to CleaningActivity by the bottom button.
     */
    private val selectedPaths = ArrayList<String>()
    private var selectedSize = 0L

    private val adapter: JunkExpandableAdapter by lazy { JunkExpandableAdapter(this) }

    override fun setupViews() {
        WindowInsetsHelper.setStatusBarColor(this, Color.TRANSPARENT)
        // Pads the root by the status bar height so content does not sit under the now transparent
        // bar.
        binding.root.updatePadding(top = WindowInsetsHelper.statusBarHeight())

        AdHelper.showNativeAd(this, binding.contentContainer)
    }

    /**
     * Collects the subdirectories returned by StorageUtils.listSubdirectories for six public media
     * folders, in the order DCIM, Download, Documents, Pictures, Movies, Music; the folders
     * themselves are not included.
     */
    private fun getScanDirectories(): ArrayList<File> {
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val listDcim = StorageUtils.listSubdirectories(dcim)

        val download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val listDownload = StorageUtils.listSubdirectories(download)

        val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val listDocuments = StorageUtils.listSubdirectories(documents)

        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val listPictures = StorageUtils.listSubdirectories(pictures)

        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        val listMovies = StorageUtils.listSubdirectories(movies)

        val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        val listMusic = StorageUtils.listSubdirectories(music)

        return ArrayList<File>().apply {
            addAll(listDcim)
            addAll(listDownload)
            addAll(listDocuments)
            addAll(listPictures)
            addAll(listMovies)
            addAll(listMusic)
        }
    }

    private fun scanJunkFiles() {
        // File.listFiles() returns null for a path that is not a directory or cannot be read, so
        // such entries count as empty here along with truly empty ones.
        val emptyDirs = getScanDirectories().filter { dir ->
            dir.listFiles().isNullOrEmpty()
        }
        emptyDirs.forEach { dir ->
            sizes[0] += 1
            // Each empty directory gets a size of 1, which matches the one it added to sizes[0].
            emptyFiles.add(ChildBean(DrawableRes.icEmptyFile, dir.name, dir.path, 1))
        }
        // scanStep is raised before updateStep so that, after the fourth stage, updateStep sees 4
        // and runs its completion branch.
        scanStep++
        updateStep(0)

        // A null result from the query is treated as no files found.
        FileScanner.queryFilesByType(this, FileScanner.FileType.APK).orEmpty().forEach {
            sizes[1] += it.size
            apkFiles.add(ChildBean(DrawableRes.ic_apk, it.name, it.path, it.size))
        }
        scanStep++
        updateStep(1)
        FileScanner.queryFilesByType(this, FileScanner.FileType.TMP).orEmpty().forEach {
            sizes[2] += it.size
            tmpFiles.add(ChildBean(null, it.name, it.path, it.size))
        }
        scanStep++
        updateStep(2)
        FileScanner.queryFilesByType(this, FileScanner.FileType.LOG).orEmpty().forEach {
            sizes[3] += it.size
            logFiles.add(ChildBean(null, it.name, it.path, it.size))
        }
        scanStep++
        updateStep(3)
    }

    private fun setupRecyclerView() {
        // Scans once: onResume runs again after every ad or permission screen, and a second scan
        // would add every child again and double the totals.
        if (scanStep > 0) return
        // Attaching the adapter before scanning lets the groups show their spinning loaders until
        // each stage marks them finished.
        binding.expandableList.adapter = adapter
        binding.expandableList.layoutManager = LinearLayoutManager(this)
        scanJunkFiles()
    }

    /**
     * Copies the stage total into the group and sets it finished, then redraws, so
     * onBindGroupViewHolder swaps the loader for the select icon and shows the final size.
     */
    private fun markParentFinished(i: Int) {
        if (parentItems.isNotEmpty()) {
            parentItems[i].isfinish = true
            parentItems[i].parentSize = sizes[i]
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Called once per scan stage with that stage's group index, so the headline total grows stage
     * by stage.
     */
    private fun updateStep(i:Int) {
        markParentFinished(i)
        val totalSize = sizes.sum()
        // The formatted size is "<number> <unit>"
        val sizeParts = FileSizeFormatter.INSTANCE.formatSize(totalSize, 1).split(' ')
        binding.totalText.text = sizeParts[0]
        binding.unitText.text = sizeParts[1]
        // Runs only after the last stage, with the same selection rules as recalculateSelection.
        if (scanStep >= 4) {
            selectedPaths.clear()
            selectedSize = 0L
            parentItems.forEach { parent ->
                if (parent.childItem.isNotEmpty()) {
                    // For a group with children, only selected children count; e.g. children of
                    // 100 and 50 bytes with only the first selected add 100.
                    val selectedChildrenSize = parent.childItem.filter { it.isChildSelected }.sumOf { it.childSize }
                    parent.childItem.forEach { child ->
                        if (child.isChildSelected) {
                            if (!child.pathList.isNullOrEmpty()) {
                                selectedPaths += child.pathList!!
                            }
                        }
                    }
                    selectedSize += selectedChildrenSize
                } else {
                    // A group with no children counts its whole parentSize when the group itself
                    // is selected.
                    if (parent.isParentSelected) {
                        selectedSize += parent.parentSize
                    }
                }
            }
            // Each selected child's chilepath is added after its pathList entries, so
            // selectedPaths holds both.
            selectedPaths.addAll(parentItems.flatMap { parent ->
                parent.childItem.filter { it.isChildSelected }.map { it.chilepath }
            })
        }
        binding.bottomButton.isVisible = scanStep >= 4
        binding.bottomButton.text =
            if (scanStep >= 4 && sizes.sum() == 0L) "Got it" else "Clean up " + FileSizeFormatter.INSTANCE.formatSize(
                selectedSize,
                1
            )
    }

    /**
     * Rebuilds selectedPaths and selectedSize from the current flags after any checkbox change and
     * refreshes the button label; it does not check scanStep.
     */
    private fun recalculateSelection() {
        selectedPaths.clear()
        selectedSize = 0L
        parentItems.forEach { parent ->
            if (parent.childItem.isNotEmpty()) {
                val selectedChildrenSize =
                    parent.childItem.filter { it.isChildSelected }.sumOf { it.childSize }
                parent.childItem.forEach { child ->
                    if (child.isChildSelected) {
                        if (!child.pathList.isNullOrEmpty()) {
                            selectedPaths += child.pathList!!
                        }
                    }
                }
                selectedSize += selectedChildrenSize
            } else if (parent.isParentSelected) {
                selectedSize += parent.parentSize
            }
        }

        binding.bottomButton.text = "Clean up ${FileSizeFormatter.INSTANCE.formatSize(selectedSize, 1)}"
        selectedPaths.addAll(parentItems.flatMap { parent ->
            parent.childItem.filter { it.isChildSelected }.map { it.chilepath }
        })
    }

    /**
     * Expandable list over the activity's parentItems: groups are the four junk categories,
     * children their found items. Selection state lives in the beans, so every click changes the
     * bean, redraws and asks the activity to recompute totals.
     */
    class JunkExpandableAdapter(
        private val activity: CleanJunkActivity
    ) : ExpandableAdapter() {
        class ChildViewHolder(val binding: ItemChildBinding) : ExpandableAdapter.ViewHolder(binding.root)

        class ParentViewHolder(val binding: ItemParentBinding) : ExpandableAdapter.ViewHolder(binding.root)

        /**
         * Loader animators keyed by group position, at most one per position; they are paused and
         * resumed as views detach and attach, and cancelled in onDestroy.
         */
        val animators = mutableMapOf<Int, ValueAnimator>()

        override fun getGroupCount(): Int = activity.parentItems.size

        override fun getChildCount(groupPosition: Int): Int = activity.parentItems[groupPosition].childItem.size

        override fun onGroupExpandChange(
            holder: ExpandableAdapter.ViewHolder,
            groupPosition: Int,
            animDuration: Long,
            isExpanded: Boolean
        ) {}

        override fun onCreateGroupViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): ExpandableAdapter.ViewHolder {
            val binding =
                ItemParentBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return ParentViewHolder(binding)
        }

        override fun onCreateChildViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): ExpandableAdapter.ViewHolder {
            val binding =
                ItemChildBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return ChildViewHolder(binding)
        }

        override fun onBindGroupViewHolder(
            holder: ExpandableAdapter.ViewHolder,
            groupPosition: Int,
            expand: Boolean,
            payloads: List<Any>
        ) {
            val parentVh = holder as? ParentViewHolder ?: return
            val parent = activity.parentItems[groupPosition]
            parentVh.binding.titleText.text = parent.title

            // The bean's expanded flag is taken from the library's expand argument on each bind,
            // then drives which arrow image is shown.
            parent.expanded = expand
            if (parent.expanded) {
                parentVh.binding.idXiala.setImageResource(DrawableRes.icArrowExpanded)

            } else {
                parentVh.binding.idXiala.setImageResource(DrawableRes.icArrowCollapsed)

            }
            if (parent.isfinish) {
                parentVh.binding.idImgLoad.visibility = View.GONE
                parentVh.binding.idImgChoose.visibility = View.VISIBLE
            } else {
                // Spin the loading icon until this group's scan has finished
                if (animators[groupPosition] == null) {
                    // Rotates the loader icon from 0 to 360 degrees once per second, restarting
                    // forever at constant speed.
                    val animator = ValueAnimator.ofFloat(0f, 360f).apply {
                        duration = 1000
                        repeatMode = ValueAnimator.RESTART
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = LinearInterpolator()
                        addUpdateListener {
                            parentVh.binding.idImgLoad.rotation = it.animatedValue as Float
                        }
                    }
                    animator.start()
                    animators[groupPosition] = animator
                }
                parentVh.binding.idImgLoad.visibility = View.VISIBLE
                parentVh.binding.idImgChoose.visibility = View.GONE
            }
            parentVh.binding.sizeText.text = FileSizeFormatter.INSTANCE.formatSize(parent.parentSize, 1)


            // The expand arrow is hidden for groups with no children, since there is nothing to
            // expand.
            parentVh.binding.idXiala.isVisible = parent.childItem.isNotEmpty()

            parentVh.binding.idImgChoose.isSelected = parent.isParentSelected
            parentVh.binding.idImgChoose.setOnClickListener {

                // The icon and the bean are flipped separately, so both must be toggled together
                // to stay in step.
                parentVh.binding.idImgChoose.isSelected = !parentVh.binding.idImgChoose.isSelected
                parent.isParentSelected = !parent.isParentSelected

                // Selecting or clearing the group applies the same state to every child, then
                // redraws so the child checkboxes follow.
                if (parent.isParentSelected) {
                    parent.childItem.forEach { child ->
                        child.isChildSelected = true
                        notifyDataSetChanged()
                    }
                } else {
                    parent.childItem.forEach { child ->
                        child.isChildSelected = false
                        notifyDataSetChanged()
                    }
                }
                activity.recalculateSelection()
            }
        }

        override fun onBindChildViewHolder(
            holder: ExpandableAdapter.ViewHolder,
            groupPosition: Int,
            childPosition: Int,
            payloads: List<Any>
        ) {
            val childVh = holder as? ChildViewHolder ?: return
            val child = activity.parentItems[groupPosition].childItem[childPosition]
            // groupPosition picks the icon by category, matching the order of parentItems: 0 empty
            // files, 1 APKs, 2 cache, 3 logs.
            when (groupPosition) {
                0 -> {
                    childVh.binding.icon.setImageResource(DrawableRes.icEmptyFile)
                }

                1 -> {
                    val packageManager: PackageManager = activity.packageManager
                    // Reads package info straight from the APK file; if the file cannot be parsed
                    // the result is null and no icon is set here.
                    val packageInfo: PackageInfo? = packageManager.getPackageArchiveInfo(child.chilepath, PackageManager.GET_ACTIVITIES)
                    if (packageInfo != null) {
                        val applicationInfo = packageInfo.applicationInfo
                        // An archive's info has no source paths; the icon is read from the file.
                        applicationInfo!!.sourceDir = child.chilepath
                        applicationInfo.publicSourceDir = child.chilepath
                        val icon = packageManager.getApplicationIcon(applicationInfo)
                        childVh.binding.icon.setImageDrawable(icon)
                    }
                }

                2 -> {
                    childVh.binding.icon.setImageResource(DrawableRes.icCache)
                }

                3 -> {
                    childVh.binding.icon.setImageResource(DrawableRes.icLog)
                }
            }
            childVh.binding.nameText.text = child.childname
            childVh.binding.checkBox.isSelected = child.isChildSelected
            childVh.binding.sizeText.text = FileSizeFormatter.INSTANCE.formatSize(child.childSize, 1)
            childVh.itemView.setOnClickListener {
                childVh.binding.checkBox.isSelected = !childVh.binding.checkBox.isSelected
                child.isChildSelected = !child.isChildSelected
                // Clearing any child also clears its group's selection, so the group icon no
                // longer shows as selected; selecting children back does not set it again.
                if (!child.isChildSelected) {
                    activity.parentItems[groupPosition].isParentSelected = false
                    notifyDataSetChanged()
                }
                activity.recalculateSelection()
            }
        }

        override fun onViewAttachedToWindow(vh: ExpandableAdapter.ViewHolder) {
            super.onViewAttachedToWindow(vh)
            // Keyed by layoutPosition, so the animator found is the one stored for the group at
            // this view's current position.
            animators[vh.layoutPosition]?.resume()
        }

        override fun onViewDetachedFromWindow(vh: ExpandableAdapter.ViewHolder) {
            super.onViewDetachedFromWindow(vh)
            animators[vh.layoutPosition]?.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loader animators repeat without end, so they are cancelled when the screen goes
        // away.
        adapter.animators.values.forEach { animator ->
            animator.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume; setupRecyclerView itself makes sure the scan runs only once.
        if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            setupRecyclerView()
        } else {
            // Deny calls closePage(); allow requests the permission through permissionLauncher(),
            // and the result either starts the scan or calls closePage().
            setDialog(DialogHelper.showStoragePermissionDialog(
                this,
                onDenyClick = { closePage() },
                onAllowClick = {
                    PermissionHelper.INSTANCE.requestStoragePermission(
                        this,
                        permissionLauncher(),
                    ) { if (it) setupRecyclerView() else closePage() }
                })
            )
        }
    }

    override fun setupListeners() {
        // The top icon goes through the back dispatcher, so it gets the same exit confirmation as
        // the system back action.
        binding.scanIcon.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The page closes only after the exit is confirmed and showAdThen runs its block.
                DialogHelper.showExitConfirm(this@CleanJunkActivity, "Junk Cleaner") {
                    showAdThen(AdHelper.INSTANCE.isBackInterEnabled()) {
                        closePage()
                    }
                }
            }
        })
        binding.bottomButton.setOnClickListener {
            // "Got it" is set by updateStep only when every total is zero, so this branch reports
            // a clean size of 0 to ResultActivity.
            if (binding.bottomButton.text == "Got it") {
                showAdThen(AdHelper.INSTANCE.isButtonInterEnabled()) {
                    startActivity(Intent(this, ResultActivity::class.java).apply {
                        putExtra("clean_size", 0L)
                        putExtra("from", "Junk Cleaner")
                    })
                    finish()
                }
            } else {
                showAdThen(AdHelper.INSTANCE.isButtonInterEnabled()) {
                    // Hands the selected paths and byte total from the last updateStep or
                    // recalculateSelection to CleaningActivity, then finishes this screen.
                    startActivity(Intent(this, CleaningActivity::class.java).apply {
                        putExtra("list", selectedPaths.toTypedArray())
                        putExtra("size", selectedSize)
                    })
                    finish()
                }
            }
        }
    }
}
