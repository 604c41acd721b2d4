/*
 * Static app-wide values: an enabled flag, a fixed list of activity simple names, the step ids 1
 * to 8, and a local-configuration flag. setLocalConfig both keeps that flag in memory and stores
 * it under "localConfig".
 */
package storage.scan;

import com.lorvono.junk.app.activity.splash.Splash2Activity;

import java.util.List;

import app.util.SpUtils;

import kotlin.collections.CollectionsKt;

public final class AppUtils {
    public static boolean enabled;
    public static final AppUtils INSTANCE = new AppUtils();
    public static final List adActivityNames = CollectionsKt.listOf(new String[]{"full", "adActivity", "AdActivity", "AppLovinFullscreenActivity", Splash2Activity.class.getSimpleName()});
    public static boolean localConfig = true;
    public static final int[] stepIds = {1, 2, 3, 4, 5, 6, 7, 8};

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the shared array itself, so writing into it changes the ids for every caller.
     */
    public final int[] getStepIds() {
        return stepIds;
    }

    public final List getAdActivityNames() {
        return adActivityNames;
    }

    public final void setLocalConfig(boolean value) {
        localConfig = value;
        SpUtils.getDefault().putBoolean("localConfig", value, true);
    }
}
