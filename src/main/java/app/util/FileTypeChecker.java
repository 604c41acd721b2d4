/*
 * Recognises file formats from fixed header bytes. Each single check reads a byte range of the
 * file through StorageUtils.readFileRange, turns it into upper-case hex with HexUtils.toHex and
 * compares it with constant signatures; isImage and isVideo chain single checks with short-circuit
 * OR, so later checks and their file reads run only when earlier ones fail.
 */
package app.util;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import storage.scan.StorageUtils;

/**
 * 文件类型检查器
 */
public final class FileTypeChecker {
    public static final FileTypeChecker INSTANCE = new FileTypeChecker();
    public static final String TAG = "FileHexEx";

    public final boolean isAvi(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        StorageUtils storage = StorageUtils.INSTANCE;
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        String hex = HexUtils.toHex(storage.readFileRange(path, 0L, 16L));
        // "RIFF", then the chunk size (any), then "AVI LIST".
        return hex.startsWith("52494646") && hex.startsWith("415649204C495354", 16);
    }

    public final boolean isImage(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // The WebP check runs first; each check reads the file on its own.
        return isWebp(file) || isPngOrJpeg(file);
    }

    public final boolean isMkv(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        StorageUtils storage = StorageUtils.INSTANCE;
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        String hex = HexUtils.toHex(storage.readFileRange(path, 16L, 32L));
        // Compared as whole strings, so the range must match exactly, not just start with the
        // signature.
        if (Intrinsics.areEqual(hex, "42F7810142F2810442F381084282886D")) {
            return true;
        }
        // fall back to a second header range
        String path2 = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path2, "getAbsolutePath(...)");
        // The second expected value starts with the same 16 bytes as the first and adds nine more,
        // all read from offset 9 instead of 16.
        String hex2 = HexUtils.toHex(storage.readFileRange(path2, 9L, 34L));
        return Intrinsics.areEqual(hex2, "42F7810142F2810442F381084282886D6174726F736B614287");
    }

    public final boolean isMp4(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        StorageUtils storage = StorageUtils.INSTANCE;
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        // The "ftyp" box type follows the 4-byte box size.
        String hex = HexUtils.toHex(storage.readFileRange(path, 4L, 8L));
        return Intrinsics.areEqual(hex, "66747970");
    }

    public final boolean isPdf(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        StorageUtils storage = StorageUtils.INSTANCE;
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        String hex = HexUtils.toHex(storage.readFileRange(path, 0L, 4L));
        return Intrinsics.areEqual("25504446", hex);
    }

    public final boolean isPngOrJpeg(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        StorageUtils storage = StorageUtils.INSTANCE;
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        String hex = HexUtils.toHex(storage.readFileRange(path, 0L, 4L));
        // Three signatures are accepted; the last two differ only in their final byte.
        return Intrinsics.areEqual(hex, "89504E47") || Intrinsics.areEqual(hex, "FFD8FFE0") || Intrinsics.areEqual(hex, "FFD8FFE1");
    }

    public final boolean isVideo(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Tried in order MP4, AVI, MKV; a non-matching file is read up to four times here.
        return isMp4(file) || isAvi(file) || isMkv(file);
    }

    public final boolean isWebp(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        StorageUtils storage = StorageUtils.INSTANCE;
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        // Only the four bytes at offset 8 are compared; the first eight bytes may hold anything.
        String hex = HexUtils.toHex(storage.readFileRange(path, 8L, 12L));
        return Intrinsics.areEqual(hex, "57454250");
    }
}
