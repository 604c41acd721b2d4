/*
 * Holds one entry of the gallery list, either a photo or a month header, told apart by type.
 * Headers carry the month and folder name but have an empty path, size 0 and empty size and
 * resolution texts.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoBean {
    public int    type;
    public String date;
    public String folderName;
    public String path;
    public long   size;
    public String sizeText;
    /**
     * Holds "width x height" text such as "4000 x 3000", not a computed ratio.
     */
    public String whRatio;

    /**
     * The src argument is stored in path. The Intrinsics checks reject null for any string
     * argument before any field is assigned; type and size are primitives and are not checked.
     */
    public PhotoBean(int type, String date, String folderName, String src, long size, String sizeText, String whRatio) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(sizeText, "sizeText");
        Intrinsics.checkNotNullParameter(whRatio, "whRatio");
        this.type = type;
        this.date = date;
        this.folderName = folderName;
        this.path = src;
        this.size = size;
        this.sizeText = sizeText;
        this.whRatio = whRatio;
    }

    public final String getDate() {
        return this.date;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getSizeText() {
        return this.sizeText;
    }
    public final String getPath() {
        return this.path;
    }
    public final int getType() {
        return this.type;
    }
    public final String getWhRatio() {
        return this.whRatio;
    }

    @Override
    public String toString() {
        return "PhotoBean(type=" + this.type + ", date='" + this.date + "', folderName='" + this.folderName + "', src='" + this.path + "', size=" + this.size + ", sizeText='" + this.sizeText + "', whRatio='" + this.whRatio + "')";
    }

}
