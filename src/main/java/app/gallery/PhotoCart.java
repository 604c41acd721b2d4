/*
 * Keeps one lazily created, process-wide list of chosen photos, shared by every caller of
 * getInstance.
 */
package app.gallery;

import java.util.ArrayList;
import java.util.List;

public class PhotoCart {
    public static PhotoCart instance;
    public List<PhotoBean> photos = new ArrayList<>();

    public static synchronized PhotoCart getInstance() {
        if (instance == null) {
            instance = new PhotoCart();
        }
        return instance;
    }

    /**
     * PhotoBean does not override equals, so only the same instance counts as a duplicate, and
     * separate copies with identical fields are both kept.
     */
    public void add(PhotoBean photo) {
        if (!photos.contains(photo)) {
            photos.add(photo);
        }
    }

    public void clear() {
        if (!photos.isEmpty()) {
            photos.clear();
        }
    }

    public int size() {
        return photos.size();
    }

    /**
     * Returns the live list, so changes made by the caller change the cart.
     */
    public List<PhotoBean> getPhotos() {
        return photos;
    }

    /**
     * An index outside the list returns null instead of throwing.
     */
    public PhotoBean get(int index) {
        if (index >= 0 && index < photos.size()) {
            return photos.get(index);
        }
        return null;
    }

    public void remove(PhotoBean photo) {
        if (photos.contains(photo)) {
            photos.remove(photo);
        }
    }
}
