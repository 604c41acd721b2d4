/*
 * Shows a loading animation and a native ad under a transparent status bar. After a random wait it
 * switches to a completion animation and opens CompressionPhotoListActivity through showAdThen.
 * The timed sequence starts only in onResume and only when storage permission is held. setupViews
 * asks for that permission through a dialog and closes the page when it is refused. onPause
 * cancels the job, so each resume restarts the wait, and back presses only show a toast.
 */
package com.lorvono.junk.app.activity.photocompress.photo

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import e5.AdHelper
import storage.scan.BaseActivity
import storage.scan.PermissionHelper
import app.binding.LottieFrameBinding
import app.dialog.DialogHelper
import app.gallery.MediaQuery
import app.util.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class StartCompressionPhotoActivity : BaseActivity() {

    override val binding: LottieFrameBinding by lazy { LottieFrameBinding.inflate(layoutInflater) }

    override val adsEnabled: Boolean = true

    private var compressionJob: Job? = null

    override fun setupViews() {

        WindowInsetsHelper.setStatusBarColor(this, Color.TRANSPARENT)
        // Pushes content down by the status bar height so it is not drawn under the transparent
        // bar; the other paddings keep their values.
        binding.root.setPadding(
            binding.root.paddingLeft,
            WindowInsetsHelper.statusBarHeight(),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        AdHelper.showNativeAd(this, binding.idFlAd)

        // Consumes every back press, so the page cannot be left while the sequence runs.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Toast.makeText(this@StartCompressionPhotoActivity, "wait a moment", Toast.LENGTH_SHORT).show()
            }
        })

        // Deny closes the page at once; allow requests through the launcher and closes only when
        // the result reports not granted. On a grant the page stays, and the sequence waits for an
        // onResume that sees the permission.
        if (!PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            DialogHelper.showStoragePermissionDialog(
                this,
                onDenyClick = { closePage() },
                onAllowClick = {
                    PermissionHelper.INSTANCE.requestStoragePermission(this, permissionLauncher(), { granted ->
                        if (!granted) {
                            closePage()
                        }
                    })
                }
            )
        }
    }

    private fun playAnimation() {
        binding.idLoadingAnim.playAnimation()
    }


    /**
     * The first delay is 2500 to 3999 ms, then 1000 ms more, before showAdThen runs.
     */
    private fun startCompression() = lifecycleScope.launch(Dispatchers.Main) {
        // Simulated work: wait a random time before showing the result
        delay(Random.nextLong(2500L, 4000L))
        binding.idLoadingAnim.cancelAnimation()
        binding.idLoadingAnim.visibility = View.GONE
        binding.idCompletedAnim.visibility = View.VISIBLE
        binding.idCompletedAnim.playAnimation()
        binding.idTvStatus.text = "Completed!"
        delay(1000)
        showAdThen {
            val intent = if (MediaQuery.INSTANCE.listFolders(this@StartCompressionPhotoActivity).isNotEmpty()) {
                Intent(this@StartCompressionPhotoActivity, CompressionPhotoListActivity::class.java)
            } else {
                Intent(this@StartCompressionPhotoActivity, CompressionPhotoListActivity::class.java)
            }
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.idLoadingAnim.clearAnimation()
        binding.idCompletedAnim.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.idLoadingAnim.pauseAnimation()
        // Stops a pending sequence so it never navigates while paused; onResume launches a new
        // one.
        compressionJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Without permission neither the animation nor the sequence starts, leaving the page idle
        // until a later resume.
        if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            playAnimation()
            compressionJob = startCompression()
        }
    }
}
