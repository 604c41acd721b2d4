/*
 * Builds a readable device name from the manufacturer and model reported by the build. The two are
 * compared case-insensitively; when the model already begins with the manufacturer only the
 * capitalised model is returned, otherwise the manufacturer is capitalised and joined to the
 * unchanged model with a space.
 */
package app.util;

import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * 设备名称
 */
public final class DeviceName {
    /**
     * Shared instance; the class keeps no state, so every call reads the build values afresh.
     */
    public static final DeviceName INSTANCE = new DeviceName();

    /**
     * If the model already starts with the manufacturer, returns only the model with the first
     * character upper-cased and the rest lower-cased, e.g. "maker" and "MAKER X1" give "Maker x1".
     */
    public final String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // Fails with a null-pointer error if the build reports no model; the manufacturer is
        // checked the same way further down.
        Intrinsics.checkNotNull(model);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");

        // Both names are lower-cased only for the prefix test; case rules of the default
        // locale apply here and to the capitalising below.
        String lowerModel = model.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerModel, "this as java.lang.String).toLowerCase(locale)");

        Intrinsics.checkNotNull(manufacturer);
        Locale manufacturerLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(manufacturerLocale, "getDefault(...)");

        String lowerManufacturer = manufacturer.toLowerCase(manufacturerLocale);
        Intrinsics.checkNotNullExpressionValue(lowerManufacturer, "this as java.lang.String).toLowerCase(locale)");
        // the model already starts with the manufacturer name
        if (StringsKt.startsWith(lowerModel, lowerManufacturer, false)) {
            if (!(model.length() == 0)) {
                String firstChar = model.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(firstChar, "this as java.lang.String…ing(startIndex, endIndex)");
                Locale upperLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(upperLocale, "getDefault(...)");

                // Upper-casing one character can yield more than one, e.g. German sharp s becomes
                // "SS", so the result is a string, not a char.
                String upperFirst = firstChar.toUpperCase(upperLocale);

                Intrinsics.checkNotNullExpressionValue(upperFirst, "this as java.lang.String).toUpperCase(locale)");
                StringBuilder sb = new StringBuilder();
                // For a one-character model this is empty, so "x" gives just "X".
                String rest = model.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                Locale lowerLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(lowerLocale, "getDefault(...)");

                String lowerRest = rest.toLowerCase(lowerLocale);
                Intrinsics.checkNotNullExpressionValue(lowerRest, "this as java.lang.String).toLowerCase(locale)");
                sb.append(upperFirst).append(lowerRest);
                return sb.toString();
            }
            // Reached only when the model is empty, which here means the manufacturer is empty
            // too, so an empty string comes back.
            return model;
        } else {
            if (!(manufacturer.length() == 0)) {
                String firstChar = manufacturer.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(firstChar, "this as java.lang.String…ing(startIndex, endIndex)");
                Locale upperLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(upperLocale, "getDefault(...)");

                String upperFirst = firstChar.toUpperCase(upperLocale);
                Intrinsics.checkNotNullExpressionValue(upperFirst, "this as java.lang.String).toUpperCase(locale)");
                StringBuilder sb = new StringBuilder();
                String rest = manufacturer.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                Locale lowerLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(lowerLocale, "getDefault(...)");

                String lowerRest = rest.toLowerCase(lowerLocale);
                Intrinsics.checkNotNullExpressionValue(lowerRest, "this as java.lang.String).toLowerCase(locale)");
                sb.append(upperFirst).append(lowerRest);
                manufacturer = sb.toString();
            }
        }
        // Example: manufacturer "maker" and model "Z5" give "Maker Z5"; the model keeps its own
        // case on this path.
        return manufacturer + ' ' + model;
    }
}
