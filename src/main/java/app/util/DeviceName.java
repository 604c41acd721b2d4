package app.util;

import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * 设备名称
 */
public final class DeviceName {
    public static final DeviceName INSTANCE = new DeviceName();

    /**
     * If the model already starts with the manufacturer, returns only the model with the first
     * character upper-cased and the rest lower-cased, e.g. "maker" and "MAKER X1" give "Maker x1".
     */
    public final String getDeviceName() {
        // Otherwise the manufacturer is capitalised and joined to the unchanged model, e.g.
        // "maker" and "X1" give "Maker X1".
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        Intrinsics.checkNotNull(model);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");

        // Both names are lower-cased only for the prefix test; case rules of the default
        // locale apply here and to the capitalising below.
        String lowerCase = model.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");

        Intrinsics.checkNotNull(manufacturer);
        Locale locale1 = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale1, "getDefault(...)");

        String lowerCase2 = manufacturer.toLowerCase(locale1);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
        // the model already starts with the manufacturer name
        if (StringsKt.startsWith(lowerCase, lowerCase2, false)) {
            // An empty model is returned as is, since there is no first character to upper-case.
            if (!(model.length() == 0)) {
                String substring = model.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                Locale locale3 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale3, "getDefault(...)");

                String upperCase = substring.toUpperCase(locale3);

                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                StringBuilder sb = new StringBuilder();
                String substring2 = model.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                Locale locale5 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale5, "getDefault(...)");

                String lowerCase3 = substring2.toLowerCase(locale5);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(locale)");
                sb.append(upperCase).append(lowerCase3);
                return sb.toString();
            }
            return model;
        } else {
            // An empty manufacturer is left empty, so the result then starts with a space.
            if (!(manufacturer.length() == 0)) {
                String substring3 = manufacturer.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String…ing(startIndex, endIndex)");
                Locale locale7 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale7, "getDefault(...)");

                String upperCase2 = substring3.toUpperCase(locale7);
                Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(locale)");
                StringBuilder sb2 = new StringBuilder();
                String substring4 = manufacturer.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring4, "this as java.lang.String).substring(startIndex)");
                Locale locale9 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale9, "getDefault(...)");

                String lowerCase4 = substring4.toLowerCase(locale9);
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase(locale)");
                sb2.append(upperCase2).append(lowerCase4);
                manufacturer = sb2.toString();
            }
        }
        return manufacturer + ' ' + model;
    }
}
