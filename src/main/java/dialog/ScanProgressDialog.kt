/*
 * Builds a dialog around one progress_lottie binding inflated per instance. show starts two
 * collector coroutines in the activity's lifecycle scope, and onComplete later changes the same
 * views in place. Call show at most once per instance, since its content view is the single root
 * inflated at construction.
 */
package dialog

import android.app.Dialog
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.ProgressLottieBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * The dialog a file scan shows while it runs: the path being scanned, the count of matches found
 * so far, and a done state once the scan ends. It cannot be cancelled; the caller dismisses it.
 */
class ScanProgressDialog(private val activity: ComponentActivity) {
    /**
     * Inflated once at construction and shared by show and onComplete.
     */
    private val binding = ProgressLottieBinding.inflate(activity.layoutInflater)

    /**
     * Shows the dialog and collects both channels on the main thread until the activity is
     * destroyed: every scanned path goes to the subtitle, every match (count, path) to the title
     * and to onFound.
     */
    fun show(
        details: ReceiveChannel<String>,
        found: ReceiveChannel<Pair<Int, String>>,
        onFound: (String) -> Unit
    ): Dialog {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.titleView.text = "Scanning..."
        // Each loop ends when its channel is closed and drained or the lifecycle scope is
        // cancelled; neither ending dismisses the dialog.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            for (path in details) binding.subtitleView.text = path
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Each pair updates the title before onFound runs; for example, (3, path) shows "Found
            // 3" and then passes path on.
            for ((count, path) in found) {
                binding.titleView.text = "Found $count"
                onFound(path)
            }
        }
        dialog.show()
        return dialog
    }

    /** Switches to the done state, then runs block. */
    fun onComplete(block: () -> Unit) {
        // Must run on the main thread, since it changes views directly. It neither stops the
        // collectors nor dismisses the dialog, and block runs only after the views have switched.
        binding.progressBar.visibility = View.GONE
        binding.animationView.cancelAnimation()
        binding.iconView.visibility = View.VISIBLE
        binding.subtitleView.text = "Scan completed"
        block()
    }
}
