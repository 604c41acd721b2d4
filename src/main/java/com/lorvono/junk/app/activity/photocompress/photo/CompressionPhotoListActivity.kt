/*
 * Shows the photos of the chosen album in a three-column grid with full-width month headers, and
 * keeps the user's picks in the shared PhotoCart. Album changes come in through onAlbumSelected
 * and each tick or untick through onStatus; both end in updateSelection, which refreshes the
 * button, the total size and the strip of picks. The compress button shows an ad first, then
 * compressSelected works on a copy of the cart off the main thread and hands the number of
 * rewritten photos and bytes saved to ResultActivity before closing.
 */
package com.lorvono.junk.app.activity.photocompress.photo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.MainListBinding
import app.gallery.Album
import app.gallery.AlbumPickerSheet
import app.gallery.ImageAdapter
import app.gallery.MediaQuery
import app.gallery.OnAlbumSelectedListener
import app.gallery.PhotoBean
import app.gallery.PhotoCart
import app.gallery.ResultListener
import app.gallery.SelectionAdapter
import com.lorvono.junk.app.activity.ResultActivity
import e5.AdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.scan.BaseActivity
import storage.scan.FileScanner
import storage.scan.FileSizeFormatter
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The photos of one album (picked in AlbumPickerSheet), grouped by month. The checked photos go to
 * PhotoCart and show in the strip above the button; compressing re-encodes each as JPEG and writes
 * it back when that is smaller, then ResultActivity shows the count and the space freed.
 */
class CompressionPhotoListActivity : BaseActivity(), OnAlbumSelectedListener, ResultListener {

    override val binding: MainListBinding by lazy { MainListBinding.inflate(layoutInflater) }

    override val adsEnabled: Boolean = true

    private lateinit var selectionAdapter: SelectionAdapter
    private lateinit var cartAdapter: ImageAdapter

    override fun setupViews() {
        // PhotoCart is shared, so it is emptied here to keep an earlier visit's picks out of this
        // page.
        PhotoCart.getInstance().clear()
        selectionAdapter = SelectionAdapter(this)
        val layoutManager = GridLayoutManager(this, 3)
        // A month header takes the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Every item is cast to PhotoBean; a header gets all 3 spans, a photo 1, so e.g. a
            // month with 4 photos fills a header row, one full row and one cell of the next.
            override fun getSpanSize(position: Int): Int =
                if ((selectionAdapter.itemList[position] as PhotoBean).type == MediaQuery.TYPE_DATE_HEADER) 3 else 1
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = selectionAdapter
        // The strip is built on the cart's photos list and redrawn by updateSelection after each
        // change.
        cartAdapter = ImageAdapter(this, PhotoCart.getInstance().photos)
        binding.listView.adapter = cartAdapter
        AdHelper.showNativeAd(this, binding.emptyContainer)
        // The sheet picks the first album at once, which fills the grid through onAlbumSelected.
        AlbumPickerSheet(this, this)
        updateSelection()
    }

    override fun setupListeners() {
        binding.imageView.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.countView.setOnClickListener { showAdThen { compressSelected() } }
    }

    override fun onAlbumSelected(item: Album) {
        PhotoCart.getInstance().clear()
        // Switching albums drops all picks, since the new grid cannot show the photos picked in
        // the old one.
        selectionAdapter.setItems(MediaQuery.INSTANCE.listPhotos(item.title, this))
        updateSelection()
    }

    /**
     * Left empty; only onStatus is used from ResultListener.
     */
    override fun onResult(action: Int, data: Any?) {
    }

    override fun onStatus(isSuccess: Boolean, data: Any?) {
        // data must be a PhotoBean; isSuccess true means the photo was ticked, false that it was
        // unticked.
        val photo = data as PhotoBean
        if (isSuccess) PhotoCart.getInstance().add(photo) else PhotoCart.getInstance().remove(photo)
        updateSelection()
    }

    private fun updateSelection() {
        val cart = PhotoCart.getInstance()
        binding.countView.isEnabled = cart.size() > 0
        // With three picks the label reads "COMPRESS(3)"; with none it is plain "COMPRESS" and the
        // button is disabled.
        binding.countView.text = if (cart.size() > 0) "COMPRESS(${cart.size()})" else "COMPRESS"
        // The total is the sum of the picked photos' size fields, so an empty cart shows a
        // formatted zero.
        binding.timeView.text = FileSizeFormatter.INSTANCE.formatSize(cart.photos.sumOf { it.size }, 1)
        cartAdapter.notifyDataSetChanged()
    }

    private fun compressSelected() {
        // A copy is taken so that changes to the cart while the loop runs cannot affect which
        // photos are processed.
        val photos = ArrayList(PhotoCart.getInstance().photos)
        // Disabled so a second tap cannot start another pass over the same photos.
        binding.countView.isEnabled = false
        lifecycleScope.launch {
            var freed = 0L
            val compressed = ArrayList<String>()
            withContext(Dispatchers.IO) {
                photos.forEach { photo ->
                    val file = File(photo.path)
                    // A file that cannot be decoded returns null and is skipped, counting neither
                    // as compressed nor as freed space.
                    val bitmap = BitmapFactory.decodeFile(photo.path) ?: return@forEach
                    val out = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)
                    // Only a smaller encoding replaces the photo.
                    if (out.size() < file.length()) {
                        // The loop runs sequentially on one coroutine, so accumulating into freed
                        // here needs no locking.
                        freed += file.length() - out.size()
                        file.writeBytes(out.toByteArray())
                        compressed.add(photo.path)
                    }
                }
            }
            // Only the rewritten paths are rescanned, so the media index picks up their new sizes.
            FileScanner.scanFiles(this@CompressionPhotoListActivity, compressed.toTypedArray())
            PhotoCart.getInstance().clear()
            startActivity(
                Intent(this@CompressionPhotoListActivity, ResultActivity::class.java)
                    .putExtra("from", "Photo Compress")
                    .putExtra("size", freed)
                    .putExtra("num", compressed.size)
            )
            finish()
        }
    }

    companion object {
        /**
         * JPEG quality on the 0 to 100 scale that Bitmap.compress takes.
         */
        private const val QUALITY = 60
    }
}
