/*
 * Home screen that opens a tool activity from each tile, shows used and total storage, and runs
 * three looping animations. setupViews pads the top for the status bar, starts the animations and
 * fills in the storage text. onPause stops them and sets paused. onResume restarts them only when
 * paused is set, so the first resume does not start a second set. Every view is reached through
 * the one lazily inflated binding.
 */
package app.home

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import app.binding.HomeBinding
import app.util.WindowInsetsHelper
import com.lorvono.junk.app.activity.SettingActivity
import com.lorvono.junk.app.activity.appmanager.AppsAnimationActivity
import com.lorvono.junk.app.activity.appprocess.AProcessAnimalActivity
import com.lorvono.junk.app.activity.batteryinfo.BatteryInfoAnimationActivity
import com.lorvono.junk.app.activity.largefile.LargeFileAnimationActivity
import com.lorvono.junk.app.activity.photocompress.photo.StartCompressionPhotoActivity
import com.lorvono.junk.app.activity.recover.FileScanResultActivity
import com.lorvono.junk.app.activity.scanjunk.PrepareScanActivity
import com.lorvono.junk.app.activity.screenshot.ScreenShotAnimationActivity
import com.lorvono.junk.app.activity.similarphotos.RepeatPhotoAnimationActivity
import com.lorvono.junk.app.activity.whatsapp.WhatsAppCleanerAnimationActivity
import storage.scan.BaseFragment
import storage.scan.FileSizeFormatter
import storage.scan.StorageUtils

class HomeFragment : BaseFragment<HomeBinding>() {
    /**
     * Inflated once on first use. requireBinding returns this same instance, so the listeners,
     * setupViews and the animators all work on one view tree.
     */
    private val binding by lazy {
        HomeBinding.inflate(layoutInflater)
    }
    /**
     * The three animators are kept in fields so onPause can stop the ones the last startAnimations
     * created.
     */
    private var rotationAnimator: ValueAnimator? = null
    private var bounceAnimator: ValueAnimator? = null
    private var pulseAnimator: ValueAnimator? = null
    override fun requireBinding(): HomeBinding {
        return binding
    }

    /**
     * The last angle written by the rotation listener. The next startAnimations begins from it, so
     * after 90f a restart spins from 90f to 450f rather than jumping back to 0f.
     */
    private var rotation: Float = 0f
    override fun setupListeners() = with(binding) {
        idScrollDown.setOnClickListener { onScrollDownClick(it) }
        // Both idFlClean and idCleanUp are handed to a single block, so either view opens
        // PrepareScanActivity.
        FileSizeFormatter.INSTANCE.setOnClickListeners(listOf(idFlClean, idCleanUp)) {
            startActivity(Intent(requireContext(), PrepareScanActivity::class.java))
        }
        idPhotoCompress.setOnClickListener { openPhotoCompression(it) }
        idLargeFile.setOnClickListener { openLargeFiles(it) }
        idSimilarPhoto.setOnClickListener { openSimilarPhotos(it) }
        idSetting.setOnClickListener { openSettings(it) }
        idScreenShot.setOnClickListener { openScreenShots(it) }
        idBatteryInfo.setOnClickListener { openBatteryInfo(it) }
        idAppManager.setOnClickListener { openApps(it) }
        idWhatsApp.setOnClickListener { openWhatsAppCleaner(it) }
        idAppProcess.setOnClickListener { openAProcessCleaner(it) }
        idJunkScan.setOnClickListener { openJunkScan(it) }
        idRecoverScan.setOnClickListener { openRecoverScan(it) }
    }

    private fun openScreenShots(view: View) {
        startActivity(Intent(requireContext(), ScreenShotAnimationActivity::class.java))
    }

    private fun openBatteryInfo(view: View) {
        startActivity(Intent(requireContext(), BatteryInfoAnimationActivity::class.java))
    }

    private fun openApps(view: View) {
        startActivity(Intent(requireContext(), AppsAnimationActivity::class.java))
    }

    private fun openWhatsAppCleaner(view: View) {
        startActivity(Intent(requireContext(), WhatsAppCleanerAnimationActivity::class.java))
    }

    private fun openAProcessCleaner(view: View) {
        startActivity(Intent(requireContext(), AProcessAnimalActivity::class.java))
    }

    private fun openJunkScan(view: View) {
        val intent = Intent(requireContext(), FileScanResultActivity::class.java)
        // Both scan entries open FileScanResultActivity, and only this ScanType extra tells them
        // apart: 1 here and 3 for the recover scan.
        intent.putExtra("ScanType", 1)
        startActivity(intent)
    }

    private fun openRecoverScan(view: View) {
        val intent = Intent(requireContext(), FileScanResultActivity::class.java)
        intent.putExtra("ScanType", 3)
        startActivity(intent)
    }

    private fun onScrollDownClick(view: View) {
        // FOCUS_DOWN makes the scroll view jump to the bottom of its content.
        requireBinding().idScrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun openPhotoCompression(view: View) {
        startActivity(Intent(requireActivity(), StartCompressionPhotoActivity::class.java))
    }

    private fun openLargeFiles(view: View) {
        startActivity(Intent(requireContext(), LargeFileAnimationActivity::class.java))
    }

    private fun openSimilarPhotos(view: View) {
        startActivity(Intent(requireContext(), RepeatPhotoAnimationActivity::class.java))
    }

    private fun openSettings(view: View) {
        startActivity(Intent(requireContext(), SettingActivity::class.java))
    }

    private fun startAnimations() {
        // Runs from the saved angle through one full turn, so each cycle ends where it began. With
        // a linear interpolator and 1000 ms, it turns at a steady 360 degrees per second.
        rotationAnimator = ValueAnimator.ofFloat(rotation, rotation + 360f).apply {
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                runCatching {
                    rotation = animation.animatedValue as Float
                    requireBinding().idRotateView.rotation = rotation
                }
            }
            start()
        }

        // Moves the scroll-down arrow up 16 px and back within each 1000 ms run. The path is
        // symmetric, so REVERSE replays the same motion.
        bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(
            requireBinding().idScrollDown,
            PropertyValuesHolder.ofFloat("translationY", 0f, -16f, 0f)
        ).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }

        // Shrinks idCleanUp to 90% and back every 800 ms. The same factor goes to both axes, so
        // the view keeps its proportions.
        pulseAnimator = ValueAnimator.ofFloat(1f, 0.9f, 1f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 800
            addUpdateListener {
                val scale = it.animatedValue as Float
                requireBinding().idCleanUp.scaleX = scale
                requireBinding().idCleanUp.scaleY = scale
            }
            start()
        }

    }

    /**
     * Set by onPause and cleared by onResume after a restart, so animations are rebuilt only after
     * they were actually stopped.
     */
    private var paused = false
    override fun setupViews() {
        val root = binding.root
        // Only the top padding is replaced, by the status bar height, so content starts below the
        // bar while the other sides keep their layout values.
        root.setPadding(
            root.paddingLeft,
            WindowInsetsHelper.statusBarHeight(),
            root.paddingRight,
            root.paddingBottom
        )
        startAnimations()
        // Builds "used/total", with both sizes formatted by the same call and the same second
        // argument 1.
        binding.idStorageSize.text =
            "${FileSizeFormatter.INSTANCE.formatSize(StorageUtils.usedStorage, 1)}/${
                FileSizeFormatter.INSTANCE.formatSize(StorageUtils.totalStorage, 1)
            }"
    }

    override fun onPause() {
        super.onPause()
        // The rotation is paused; its last angle stays in rotation for the next start. The bounce
        // and pulse end, since the next resume starts new ones.
        rotationAnimator?.pause()
        bounceAnimator?.cancel()
        pulseAnimator?.cancel()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            // Builds new animators and overwrites the fields, and the rotation resumes from the
            // saved angle.
            startAnimations()
            paused = false
        }
    }
}
