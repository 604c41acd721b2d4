/*
 * Holds the data for one album row: a title, an item count and a cover image location. All three
 * are set in the constructor and read through getters.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

public final class Album {
    public String title;
    public int count;
    public String coverUrl;

    /**
     * The name and src arguments must be non-null, or the Kotlin null check throws. The count is
     * stored exactly as given.
     */
    public Album(String name, int count, String src) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(src, "src");
        this.title = name;
        this.count = count;
        this.coverUrl = src;
    }

    public final String getTitle() {
        return title;
    }

    public final int getCount() {
        return count;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }
}
