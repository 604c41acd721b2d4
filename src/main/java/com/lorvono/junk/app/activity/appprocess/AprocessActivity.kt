/*
 * Lists the installed non-system apps other than this one and shows how much memory is available.
 * setupViews fills appList on an IO coroutine, then on the main thread hides the loading view and
 * attaches an adapter that reads appList directly by position. Tapping a row opens the system App
 * info screen for that package. updateStats fills the percent text, the progress bar and the size
 * text from StorageUtils.memoryInfo. The clean button, the close button and system back all lead
 * to one exit dialog, and confirming it runs showAdThen and then closePage.
 */
package com.lorvono.junk.app.activity.appprocess

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.AprocessBinding
import app.dialog.DialogHelper
import app.res.IdRes
import app.res.LayoutRes
import com.lorvono.junk.app.bean.AppUninstallBean
import e5.AdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import storage.scan.BaseActivity
import storage.scan.FileSizeFormatter
import storage.scan.StorageUtils

class AprocessActivity : BaseActivity() {

    private val adEnabled = true
    override val binding: AprocessBinding by lazy {
        AprocessBinding.inflate(layoutInflater)
    }

    /**
     * loadInstalledApps fills this list and the adapter reads it. The adapter is attached only
     * after the list is full, so its first getItemCount sees every entry.
     */
    private val appList = mutableListOf<AppUninstallBean>()
    /**
     * The adapter keeps no copy of the data and reads appList through the activity on every call.
     */
    private val adapter: AppProcessAdapter by lazy { AppProcessAdapter(this)}

    override fun setupBackHandler() {
        // Both buttons call onBackPressed, which runs the callback below, so they show the same
        // exit dialog.
        binding.cleanButton.setOnClickListener(::onCleanClick)
        binding.closeButton.setOnClickListener(::onCloseClick)
        onBackPressedDispatcher.addCallback {
            // processNo is the number of apps in the list.
            DialogHelper.showExitConfirm(
                context = this@AprocessActivity,
                function = "App Process",
                processNo = appList.size
            ) {
                // The exit ad is shown before closePage runs, and only after the dialog is
                // confirmed.
                showAdThen(AdHelper.INSTANCE.isBackInterEnabled(), {
                    closePage()
                })
            }
        }
    }

    override fun setupViews() {
        setupAd()
        // The returned Job is not kept. updateStats runs at once without waiting for the list to
        // load.
        loadInstalledApps()
        updateStats()
    }

    private fun setupAd() {
        AdHelper.showNativeAd(this,binding.idFlAd)
    }

    override val adsEnabled get() = adEnabled

    private fun updateStats() {
        val availMem = StorageUtils.memoryInfo.availMem
        val totalMem = StorageUtils.memoryInfo.totalMem
        // Multiplying by 100f makes the division floating point. For example, 2 GiB free of 8 GiB
        // gives 2·100/8 = 25.0.
        val availMemPercent = (availMem * 100f)/totalMem
        // "%%" prints a literal percent sign. toInt truncates, so 25.9 shows "25.9 %" but sets the
        // progress to 25.
        binding.memoryPercentText.text = String.format("%.1f %%", availMemPercent)
        binding.memoryProgress.progress = availMemPercent.toInt()
        binding.memoryText.text = "${FileSizeFormatter.INSTANCE.formatSize(StorageUtils.memoryInfo.availMem, 1)}/" +
                FileSizeFormatter.INSTANCE.formatSize(StorageUtils.memoryInfo.totalMem, 1)

    }

    // With excludeSystem set, system apps are skipped; this app itself is always skipped
    private fun isUserApp(context: Context, packageInfo: PackageInfo, excludeSystem: Boolean = true): Boolean {
        // The AND leaves 0 unless the FLAG_SYSTEM bit is set, so a result below 1 means the app is
        // not a system app.
        val isNotSystem = (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) < 1
        val isOtherApp = packageInfo.applicationInfo!!.packageName != context.packageName
        // With excludeSystem false, only this app's own package is filtered out.
        return (!excludeSystem || isNotSystem) && isOtherApp
    }

    private fun loadInstalledApps(): Job {
        val activity = this
        // This runs on IO because loading a label and an icon for every package is blocking
        // PackageManager work.
        return lifecycleScope.launch(Dispatchers.IO) {
            val packageManager = packageManager
            val installedPackages = packageManager.getInstalledPackages(0)
            for (packageInfo in installedPackages) {
                if (activity.isUserApp(activity, packageInfo)) {
                    val icon = packageInfo.applicationInfo!!.loadIcon(packageManager)
                    val name = packageInfo.applicationInfo!!.loadLabel(packageManager).toString()
                    val packageName = packageInfo.applicationInfo!!.packageName
                    // Apps are appended on the IO thread. The RecyclerView has no adapter yet, so
                    // nothing reads the list while it is being filled.
                    activity.appList.add(
                        AppUninstallBean(icon, name, packageName)
                    )
                }
            }


            // This child coroutine starts only after the loop ends and switches to Main, because
            // views may only be changed on the main thread.
            launch(Dispatchers.Main) {
                binding.loadingView.visibility = View.GONE
                binding.recyclerView.layoutManager = LinearLayoutManager(activity)
                binding.recyclerView.adapter = activity.adapter
            }
        }
    }

    class AppProcessViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertion throws when a holder is created if list_item_uninstall lacks
         * either view id.
         */
        val iconView = itemView.findViewById<ImageView>(IdRes.icon_iv)!!
        val labelView = itemView.findViewById<TextView>(IdRes.name_tv)!!
    }

    private class AppProcessAdapter(private val activity: AprocessActivity): RecyclerView.Adapter<AppProcessViewHolder>() {

        override fun onBindViewHolder(
            holder: AppProcessViewHolder,
            position: Int
        ) {
            holder.iconView.setImageDrawable(activity.appList[position].icon)
            holder.labelView.text = activity.appList[position].name
            // The position is captured at bind time, and the click uses it to pick the package
            // from appList.
            holder.itemView.setOnClickListener { onItemClick(activity, position, it) }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AppProcessViewHolder {
            val view = LayoutInflater.from(activity).inflate(LayoutRes.list_item_uninstall, parent, false)
            return AppProcessViewHolder(view)
        }

        override fun getItemCount(): Int {
            return activity.appList.size
        }

        private companion object {
            fun onItemClick(activity: AprocessActivity, position: Int, view: View?) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package:" URI scheme names which app's details screen Settings should open.
                intent.data = Uri.parse("package:${activity.appList[position].packageName}")
                activity.startActivity(intent)
            }
        }

    }



    /**
     * Routing through the back dispatcher makes this button show the same exit dialog as system
     * back.
     */
    private fun onCleanClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onCloseClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

}
