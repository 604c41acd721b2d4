/*
 * Builds and shows the app's dialogs: a bottom-sheet copy progress panel, exit confirmations with
 * a native ad, a bottom permission prompt, a full-screen exit panel, a simple text dialog and a
 * full-screen storage permission dialog with a Lottie animation. In the copy progress, a coroutine
 * on the IO dispatcher copies the files and emits the index of each one handled, then -1. A second
 * coroutine on the Main dispatcher collects those values to update the counter text, and on -1 it
 * calls finish and closes the sheet. The other functions share no state: each builds its window,
 * wires its click listeners and shows the dialog.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import e5.AdHelper
import app.binding.BottomSheetPermissionBinding
import app.binding.RelativeTextBinding
import app.binding.ItemLottieBinding
import app.binding.ItemTextBinding
import app.binding.TextPanelBinding
import app.gallery.CenteredDialog
import app.res.R
import app.util.ActivityStack

import com.lorvono.junk.app.activity.scanjunk.PrepareScanActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File

import kotlin.random.Random
import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object DialogHelper {

    /**
     * Shows a progress dialog while copying files, pausing a random time after each file.
     *
     * @receiver The context used to create the dialog.
     * @param lifecycleScope The lifecycle scope for launching coroutines.
     * @param list List of file paths as strings.
     * @param dir The target folder where files should be copied.
     * @param copyProgressAction Called on each progress update once the progress exceeds 30% of the list.
     * @param finish Called after all files have been processed.
     */
    fun Context.showCopyProgress(
        lifecycleScope: LifecycleCoroutineScope,
        list: List<String>,
        dir: File,
        copyProgressAction: () -> Unit,
        finish: () -> Unit
    ) {
        // The sheet cannot be closed by tapping outside it, so it stays up until the -1 signal
        // dismisses it, unless it is cancelled.
        val dialog = BottomSheetDialog(this)
        val binding = RelativeTextBinding.inflate(LayoutInflater.from(this))

        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)

        // Access the parent view
        val parentView = binding.root.parent as View
        // The behaviour is taken from the container that setContentView places the binding root
        // in. Forcing STATE_EXPANDED and turning off dragging keeps the panel fully open and stops
        // it being swiped down.
        val bottomSheetBehavior = BottomSheetBehavior.from(parentView)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false
        dialog.setOnCancelListener { it.cancel() }

        // Replay and extra buffer of 5 each let the producer run ahead of the collector, and emit
        // suspends only when both are full. Replay also lets the collector see recent values even
        // if it subscribes after the first emits.
        val progressFlow =
            MutableSharedFlow<Int>(replay = 5, extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.SUSPEND)

        // Background file copy
        lifecycleScope.launch(Dispatchers.IO) {
            // Copies the list into a mutable queue so the caller's list is left untouched, and
            // takes paths from the front in order.
            val queue = ArrayList(list)
            var progress = 0

            while (queue.isNotEmpty()) {
                val path = queue.removeAt(0)
                val sourceFile = File(path)
                val targetFile = File(dir, sourceFile.name)

                // A failed copy is swallowed here, so the loop moves on and the counter still
                // advances for that file.
                runCatching {
                    sourceFile.copyTo(targetFile, overwrite = true)
                }

                // The value is the zero-based index of the file just handled, emitted before the
                // increment, so 4 files emit 0, 1, 2, 3.
                progressFlow.emit(progress)
                // Pauses 500 to under 1500 ms after every file whatever the copy took, so 10 files
                // take at least 5 seconds.
                delay(Random.nextLong(500L, 1500L))
                progress++
            }

            // -1 cannot clash with an index, which starts at 0. With an empty list the loop never
            // runs and only -1 is sent.
            progressFlow.emit(-1) // Signal completion
        }

        // UI Progress updates
        lifecycleScope.launch(Dispatchers.Main) {
            // collectLatest cancels the previous block when a new value arrives, but these blocks
            // never suspend, so each value is handled fully.
            progressFlow.collectLatest { progress ->
                if (progress == -1) {
                    // finish runs before the sheet closes. cancel() then ends this collector,
                    // which would otherwise wait forever because a shared flow never completes.
                    finish()
                    dialog.dismiss()
                    cancel()
                } else {
                    // With 10 files, index 3 gives exactly 0.3, which fails the > test. So
                    // copyProgressAction first fires at index 4 and then on every later update.
                    // The list is never empty here, because an empty list only sends -1.
                    val percent = progress.toFloat() / list.size
                    if (percent > 0.3) copyProgressAction()
                    // Shows a one-based count: index 0 of 10 reads 1/10.
                    binding.textView.text = "${progress + 1}/${list.size}"

                }
            }
        }

        dialog.show()
    }


    /**
     * The message is chosen by an exact match on the feature name, and any other name leaves the
     * description empty. processNo appears only in the App Process text.
     */
    fun showExitConfirm(context: Context, function: String, processNo: Int = 0, okAction: () -> Unit) = with(context) {


        val message = when (function) {
            "App Manager" -> "Exiting App Manager? Opportunity to declutter and free space is at hand."
            "Photo Compress" -> "Leaving Photo Compressor? Space savings possible from unprocessed photos."
            "Large File Cleaner" -> "Leaving Big Files? Potential space savings from unremoved large files."
            "Screenshot Cleaner" -> "Exiting Screenshot Cleaner? Space could be freed from unremoved screenshots."
            "WhatsApp Cleaner" -> "Leaving WhatsApp Cleaner? Space savings from leftover junk files."
            "Junk Cleaner" -> "Leaving Junk Cleaner? Potential space savings from unremoved files."
            "Similar Photos" -> "Exiting Duplicate Photos? Missed chance to clear space from duplicates."
            "Battery Info" -> "Exiting Battery Info? You might miss critical battery insights."
            "App Process" -> "Leaving with $processNo processes active? Consider the ongoing tasks."
            else -> ""

        }



        val dialog = CenteredDialog(this, R.layout.layout_exit_dialog)

        // Every lookup uses !!, so the layout must contain each of these ids or this throws. The
        // icon and the cancel button both only dismiss.
        dialog.findViewById<ImageView>(R.id.iconImage)!!.setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.titleText)!!.text = "Exit $function?"
        dialog.findViewById<TextView>(R.id.txtDecription)!!.text = message

        dialog.findViewById<TextView>(R.id.cancelButton)!!.setOnClickListener {
            dialog.dismiss()
        }

        // okAction runs before the dialog is dismissed.
        dialog.findViewById<TextView>(R.id.okButton)!!.setOnClickListener {
            okAction()
            dialog.dismiss()
        }

        dialog.show()
        // The ad container is looked up after show(). The context is cast to Activity, so passing
        // any other Context throws here.
        val nativeContainer = dialog.findViewById<FrameLayout>(R.id.nativeContainer)!!
        AdHelper.showNativeAd(this as Activity, nativeContainer)

    }

    /**
     * Shows a prompt whose scan button opens PrepareScanActivity and whose exit button ends the
     * app.
     */
    fun showBottomSheet(activity: Activity) = with(activity) {
        val binding = BottomSheetPermissionBinding.inflate(LayoutInflater.from(this))
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setView(binding.root)
        alertDialog.show()

        // A transparent background plus bottom gravity and full width make the dialog sit along
        // the bottom edge. All window access is null-safe, so nothing changes if the window is
        // absent.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = alertDialog.window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        alertDialog.window?.setAttributes(attributes)

        binding.scanButton.setOnClickListener {
            alertDialog.dismiss()
            startActivity(Intent(this, PrepareScanActivity::class.java))
        }

        binding.exitButton.setOnClickListener {
            alertDialog.dismiss()
            // Asks ActivityStack to finish its activities, then stops the process with status 0.
            ActivityStack.getInstance().finishAll()
            exitProcess(0)
        }
    }

    /**
     * The panel is fully transparent and covers the whole screen. Neither outside taps nor back
     * close it, so only its two buttons can.
     */
    fun showFullscreenExit(context: Context, exitAction: () -> Unit) = with(context) {
        val binding = TextPanelBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Transparent background, and MATCH_PARENT in both directions.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(binding.getRoot())
        dialog.show()

        // Confirm does not dismiss the panel, so closing or leaving the screen is up to
        // exitAction.
        binding.confirmButton.setOnClickListener{exitAction()}
        binding.cancelButton.setOnClickListener{ view: View -> dialog.dismiss() }
    }


    /**
     * Only tapping the label dismisses it. Outside taps are ignored, while back can still cancel
     * it because cancelable is left unchanged.
     */
    fun showSimpleDialog(context: Context) = with(context) {
        val dialog = Dialog(this, R.style.NoTitleDialog_Code)
        val binding = ItemTextBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        binding.labelView.setOnClickListener{view:View -> dialog.dismiss()}
    }

    /**
     * Shows a full-screen storage permission dialog with a Lottie animation.
     *
     * @receiver The context for the dialog.
     * @param text Text shown in the dialog before the fixed permission text replaces it.
     * @param onDenyClick Called with the dialog after the close icon dismisses it.
     * @param onAllowClick Called with the dialog after the start button dismisses it.
     */
    fun showStoragePermissionDialog(
        context: Context,
        text: String? = null,
        onDenyClick: ((Dialog) -> Unit)? = null,
        onAllowClick: ((Dialog) -> Unit)? = null
    ): Dialog = with(context) {
        val binding = ItemLottieBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Same window setup as the full-screen exit panel: transparent, full screen, and closable
        // only through its own controls.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(binding.getRoot())
        resources.getString(R.string.to_cleanup_junk)
        text?.let {
            binding.messageText.text = it
        }

        binding.apply {
            messageText.setText("To perform functions like cleaning up junk, compressing images, identifying duplicates, and managing large files, our app requires access to your storage. Please grant the necessary permissions to proceed effectively.")

            // Lottie reads the animation JSON and the bitmaps it references from the ll folder
            // under assets.
            lottieView.imageAssetsFolder = "ll/images/"
            lottieView.setAnimation("ll/data.json")
            lottieView.playAnimation()

            // Each button dismisses first and then passes the already dismissed dialog to its
            // optional callback. A null callback just closes the dialog.
            closeIcon.setOnClickListener{view: View ->
                dialog.dismiss()
                onDenyClick?.invoke(dialog)
            }
            startButton.setOnClickListener { view: View ->
                dialog.dismiss()
                onAllowClick?.invoke(dialog)
            }
        }

        dialog.show()
        // Returns the shown dialog so the caller can keep a reference to it.
        dialog
    }
}
