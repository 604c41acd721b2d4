/*
 * Keeps an activity stack and detects when the app comes back to the foreground. It counts started
 * minus stopped activities and also records when an activity last paused. If a start brings the
 * count to 1 more than one second after the last pause, the top of the stack is checked against an
 * ignore list of simple class names from AppUtils. When that top activity is not ignored, the
 * starting activity is not the fullscreen ad activity, and AppUtils is not enabled, a hot-launch
 * Splash2Activity is started from the top activity. AppInitializer.state is set to 1 on each
 * resume and 2 on each pause.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.lorvono.junk.app.AppInitializer;
import com.lorvono.junk.app.activity.splash.Splash2Activity;

import app.util.ActivityStack;

import storage.scan.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 前台状态追踪器 (Application.ActivityLifecycleCallbacks)
 * 用途: 监控App前后台切换，维护Activity栈，
 *       从后台回到前台超过1秒且栈顶Activity不在忽略列表中时，以热启模式启动Splash2Activity。
 */
public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities, so 0 means no activity of the app is visible.
     */
    public int activityCount = 0;
    /**
     * Set at the start of onActivityStarted and reset to 0 at its end, so it holds a real time
     * only during that call.
     */
    public long lastStartedAt = 0;
    public long lastPausedAt = 0;

    public AppForegroundTracker() {}

    public final boolean isBackgroundLongEnough() {
        // For example, a pause at 10,000 ms and a start at 11,500 ms give 1,500, which is more
        // than 1000, so the check passes; a start 800 ms after the pause fails it.
        return (lastStartedAt - lastPausedAt) > 1000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppInitializer.state = 2;
        // This is updated on every pause, including moves between the app's own activities.
        lastPausedAt = System.currentTimeMillis();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppInitializer.state = 1;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        lastStartedAt = System.currentTimeMillis();

        // Moving from one activity to another starts the new one before the old one stops, so the
        // count reaches 2 and this branch is skipped.
        if (activityCount == 1) {
            // App从后台回到前台
            if (isBackgroundLongEnough()) {
                Activity topActivity = ActivityStack.getInstance().peekTop();

                // 栈顶Activity的类名与忽略列表比较时不区分大小写
                boolean isTopIgnored = false;
                if (topActivity != null) {
                    // The list holds simple class names, so the simple name is compared.
                    for (Object name : AppUtils.INSTANCE.getAdActivityNames()) {
                        if (topActivity.getClass().getSimpleName().equalsIgnoreCase((String) name)) {
                            isTopIgnored = true;
                            break;
                        }
                    }
                }
                boolean isTopNotIgnored = topActivity != null && !isTopIgnored;
                // An activity whose local class name contains this fullscreen ad activity name
                // never triggers the splash.
                boolean isCurrentNotAdActivity = !activity.getLocalClassName().contains("AppLovinFullscreenActivity");
                boolean shouldStartSplash2 = isTopNotIgnored && isCurrentNotAdActivity;

                JSONObject data = new JSONObject();
                try {
                    data.put("topActivity", topActivity != null ? topActivity.getLocalClassName() : null);
                    data.put("InterAdShow", "ifAdShow:" + AppUtils.INSTANCE.isEnabled());
                } catch (JSONException e) {
                    // Rethrows the JSONException unchecked instead of wrapping it.
                    throw sneakyThrow(e);
                }

                // The splash starts only while AppUtils is not enabled; the extras below are read
                // by Splash2Activity.
                if (!AppUtils.INSTANCE.isEnabled() && shouldStartSplash2 && topActivity != null) {
                    Intent intent = new Intent(topActivity, Splash2Activity.class);
                    intent.putExtra("isHotLaunch", true);
                    intent.putExtra("type", -1);
                    topActivity.startActivity(intent);
                }
            }
        }
        lastStartedAt = 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When the last visible activity stops, the count returns to 0, which arms the foreground
        // check for the next start.
        activityCount--;
    }

    // 不包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so a checked exception escapes without a
        // throws clause; the return type lets callers write throw.
        throw (T) thrown;
    }
}
