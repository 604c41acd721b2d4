/*
 * Shows a fixed list of five device-information rows and fills them in one after another, each
 * behind a spinning status icon. Only the first row starts with isLoading set. Binding a loading
 * row starts a rotation animator, and when it ends LoadingEndListener writes the row's value,
 * saves it to SpUtils, flags the next row as loading and rebinds everything, which starts the next
 * animator. The constructor callbacks report each row's start, the hand-off to the next row, and
 * the end of the whole chain.
 */
package app.junk.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDeviceBinding
import app.dialog.ViewInflater
import app.res.R
import app.util.DeviceName
import app.util.SpUtils
import com.lorvono.junk.app.bean.DeviceItemBean
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import storage.scan.AppContextHolder

class DeviceInfoAdapter(
    val itemFinish: (title: String, position: Int) -> Unit,
    val finish: () -> Unit,
    val itemStart: (title: String, position: Int) -> Unit
) : RecyclerView.Adapter<DeviceInfoAdapter.DeviceViewHolder>() {
    /**
     * Rows load in list order, and LoadingEndListener finds the next row by index, so the titles
     * here must match the strings in its when branches and in bindItem.
     */
    private val items =
        mutableListOf<DeviceItemBean>().apply {
            add(
                DeviceItemBean(
                    icon = R.drawable.icon_device,
                    tittle = "Equipment",
                    content = "loading..."
                ).apply {
                    // Seeds the chain, since no other row starts loading until the one before it
                    // finishes.
                    isLoading = true
                }
            )
            add(
                DeviceItemBean(
                    icon = R.drawable.icon_device,
                    tittle = "Device Manufacturer",
                    content = "loading..."
                )
            )
            add(
                DeviceItemBean(
                    icon = R.drawable.icon_advertiser_id,
                    tittle = "Google Advertiser Id",
                    content = "loading..."
                )
            )
            add(
                DeviceItemBean(
                    icon = R.drawable.icon_android_version,
                    tittle = "Android Version",
                    content = "loading..."
                )
            )
            add(
                DeviceItemBean(
                    icon = R.drawable.icon_engine,
                    tittle = "Initialize engine",
                    content = "loading..."
                )
            )
        }

    /**
     * Registered on every row animator, so it runs once when that animator ends, either after its
     * set repeats or through end().
     */
    class LoadingEndListener(private val bean: DeviceItemBean, private val adapter: DeviceInfoAdapter) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            bean.isLoading = false
            bean.isLoaded = true
            // The advertiser-id row has no branch because the lookup coroutine sets its content
            // before calling end(), which fires this listener.
            when (bean.tittle) {
                "Equipment" -> {
                    // A null device name is shown and saved as an empty string.
                    val equipment = DeviceName.INSTANCE.deviceName ?: ""
                    bean.content = equipment
                    SpUtils.getDefault().putString("Equipment", equipment)
                }
                "Device Manufacturer" -> {
                    val manufacturer = Build.MANUFACTURER
                    bean.content = manufacturer
                    SpUtils.getDefault().putString("Manufacturer", manufacturer)
                }
                "Android Version" -> {
                    val version = Build.VERSION.RELEASE
                    val sdk = Build.VERSION.SDK_INT
                    bean.content = "Android $version"
                    SpUtils.getDefault().putString("AndroidVersion", version)
                    SpUtils.getDefault().putString("svn", sdk.toString())
                }
                "Initialize engine" -> {
                    bean.content = "Device Ready"
                }
            }
            // indexOf finds the row by equality, and posNext is the row to load next.
            val indexOf = adapter.items.indexOf(bean)
            val posNext = indexOf + 1
            // With five rows, finishing index 4 gives posNext 5, which is past the last index, so
            // finish() runs instead of starting another row.
            if (posNext <= adapter.items.size - 1) {
                adapter.items[posNext].isLoading = true
                // itemFinish receives the next row's title and position, not those of the row that
                // just finished.
                adapter.itemFinish(adapter.items[posNext].tittle, posNext)
            } else {
                adapter.finish()
            }
            // The full rebind redraws the finished row with its loaded icon and makes bindItem
            // start the animator for the newly flagged row.
            adapter.notifyDataSetChanged()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * runCatching drops any failure of the cast or of setting the rotation.
     */
    private fun updateRotation(
        animator: ValueAnimator,
        binding: ItemDeviceBinding,
        animation: ValueAnimator
    ) {
        kotlin.runCatching {
            binding.statusIcon.rotation = animation.animatedValue as Float
        }
    }

    /**
     * Only rows with isLoading set get an animator, so a plain rebind of finished or waiting rows
     * starts nothing.
     */
    fun bindItem(holder: DeviceViewHolder, position: Int) {
        val binding = ItemDeviceBinding.bind(holder.itemView)
        val bean = items[position]
        // The divider is hidden only for the last row.
        binding.line.visibility = if (bean != items.last()) View.VISIBLE else View.GONE
        binding.title.text = bean.tittle
        binding.content.text = bean.content
        binding.icon.setImageResource(bean.icon)
        if (bean.isLoaded) {
            binding.statusIcon.setImageResource(R.drawable.icon_loaded)
        } else {
            binding.statusIcon.setImageResource(R.drawable.icon_loading)
        }
        if (bean.isLoading) {
            val animator = ValueAnimator.ofFloat(0f, 360f).apply {
                // A repeat count of 3 gives four 500 ms turns, about two seconds per row. The
                // advertiser-id row spins until end() is called after its lookup.
                this.repeatCount =
                    if (TextUtils.equals(bean.tittle, "Google Advertiser Id")) ValueAnimator.INFINITE else 3
                duration = 500//旋转动画时长
                repeatMode = ValueAnimator.RESTART //动画重复模式
                interpolator = LinearInterpolator()
                addUpdateListener { updateRotation(this,binding,it) }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Fires when each row's animator begins, before any value is known.
                        itemStart(bean.tittle, position)
                        if (TextUtils.equals(bean.tittle, "Google Advertiser Id")) {
                            var gid = "unknown"
                            MainScope().launch(Dispatchers.Main) {
                                // The lookup runs on the IO dispatcher. If it throws, the value
                                // stays "unknown", and a null id becomes an empty string below.
                                val def = async(Dispatchers.IO) {
                                   var gid: String? = "unknown"
                                    try {
                                       gid =  AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.context).id
                                    } catch (e: Exception) {
                                        // keep the default when the id is unavailable
                                    }
                                    gid
                                }.await()
                                gid = def ?: ""
                                SpUtils.getDefault().putString("gid", gid)
                                bean.content = gid
                                // Ending the animator here triggers LoadingEndListener, which
                                // advances to the next row.
                                this@apply.end()
                            }
                        }

                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                addListener(LoadingEndListener(bean, this@DeviceInfoAdapter))
            }
            animator.start()
        }
    }

    /**
     * Rows are inflated without attaching to the parent, and RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(
            ViewInflater.instance.inflate(
                R.layout.item_device,
                parent, false
            )
        )
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
