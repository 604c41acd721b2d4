/*
 * AlbumPickerSheet calls this with the Album picked by a tap or by its initial setup.
 */
package app.gallery;

public interface OnAlbumSelectedListener {
    void onAlbumSelected(Album item);
}
