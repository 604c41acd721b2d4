/*
 * Lists the installed apps that are not system apps and not this app itself, and lets the user
 * uninstall them. setupViews builds the adapter and starts loadInstalledApps. That method reads
 * the package manager off the main thread and then hands the list to the adapter on the main
 * thread. Tapping a row passes through showAdThen and then sends the system delete intent, and the
 * row is removed only if the package lookup fails afterwards. Back presses open an exit
 * confirmation before the page closes.
 */
package com.lorvono.junk.app.activity.appmanager

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import e5.AdHelper
import storage.scan.BaseActivity
import com.lorvono.junk.app.bean.AppUninstallBean
import app.binding.ActivityAppsBinding
import app.dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.junk.ui.AppUninstallAdapter
import app.util.WindowInsetsHelper

class AppsActivity : BaseActivity() {
    override val binding: ActivityAppsBinding by lazy { ActivityAppsBinding.inflate(layoutInflater) }
    /**
     * Assigned in setupViews; uninstallPackage and the main-thread block of loadInstalledApps both
     * read it, so they must run after setupViews.
     */
    private lateinit var adapter: AppUninstallAdapter

    private fun uninstallPackage(pkg: String) {
        val uri = Uri.parse("package:$pkg")
        val intent = Intent(Intent.ACTION_DELETE, uri)
        // The result code is ignored. A fresh package lookup decides instead, so a cancelled
        // uninstall leaves the row in place.
        permissionLauncher().launchIntent(intent) { _ ->
            // Drop the entry once the package is really gone
            if (!checkPackageExists(this, pkg)) {
                adapter.removePackage(pkg)
            }
        }
    }

    override fun setupBackHandler() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The ivBack click routes into this same callback, so the arrow and system back both pass
        // through the confirm dialog.
        onBackPressedDispatcher.addCallback {
            DialogHelper.showExitConfirm(this@AppsActivity, "App Manager") {
                // closePage is the block given to showAdThen, with the back-interstitial setting
                // as its flag.
                showAdThen(AdHelper.INSTANCE.isBackInterEnabled()) { closePage() }
            }
        }
    }

    override fun setupViews() {
        WindowInsetsHelper.setLightStatusBar(this, true)
        adapter = AppUninstallAdapter { pkg ->
            showAdThen(true) {
                uninstallPackage(pkg)
            }
        }
        binding.rvApps.adapter = adapter
        loadInstalledApps()
    }

    /**
     * Package, icon and label loading all run on Dispatchers.Default, and the job is tied to the
     * activity's lifecycle scope.
     */
    private fun loadInstalledApps() = lifecycleScope.launch(Dispatchers.Default) {
        val pm = packageManager
        val items = pm.getInstalledPackages(0).filter {
            isUserApp(this@AppsActivity, it)
        }.map {
            AppUninstallBean(
                it.applicationInfo!!.loadIcon(pm),
                it.applicationInfo!!.loadLabel(pm).toString(),
                it.applicationInfo!!.packageName
            )
        }
        // Views and the adapter are touched only here on Main, and the list is copied into a new
        // ArrayList for the adapter.
        launch(Dispatchers.Main) {
            binding.progress.visibility = View.GONE
            adapter.setItems(ArrayList(items))
            // The native ad appears only with more than six entries: seven apps show it, six do
            // not.
            if (items.size > 6) {
                AdHelper.showNativeAd(this@AppsActivity, binding.flAd)
            }
        }
    }

    /**
     * Any exception from getPackageInfo counts as missing, runs onMissing if one is given, and
     * yields false.
     */
    private fun checkPackageExists(context: Context, pkg: String, onMissing: (() -> Unit)? = null): Boolean {
        return try {
            context.packageManager.getPackageInfo(pkg, 0)
            true
        } catch (_: Exception) {
            onMissing?.invoke(); false
        }
    }

    // Never lists this app itself; system apps only when includeSystem is set
    private fun isUserApp(context: Context, info: PackageInfo, includeSystem: Boolean = false): Boolean {
        val app = info.applicationInfo!!
        // Bitmask test: any flags value with the FLAG_SYSTEM bit set marks the app as a system
        // app.
        val isSystem = (app.flags and ApplicationInfo.FLAG_SYSTEM) > 0
        return if (includeSystem) app.packageName != context.packageName
        else (!isSystem && app.packageName != context.packageName)
    }
}
