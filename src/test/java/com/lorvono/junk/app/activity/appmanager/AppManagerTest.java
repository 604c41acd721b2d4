/*
 * Covers the app-manager flow: installing fake packages, the scan animation that leads to
 * AppsActivity, the user-app list and uninstalling. install puts a PackageInfo into Robolectric's
 * package manager, idleUntil polls background loads, and packages reads the package names from the
 * adapter's items. A row is removed only when an uninstall result arrives and the package manager
 * no longer lists that package.
 */
package com.lorvono.junk.app.activity.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.junk.ui.AppUninstallAdapter;
import com.lorvono.junk.app.activity.appprocess.AProcessAnimalActivity;
import com.lorvono.junk.app.bean.AppUninstallBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /**
     * flags 0 makes a user app, while FLAG_SYSTEM marks a system app, which the list must leave
     * out.
     */
    public static void install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper until the condition holds; background loads run on their own threads. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of a 5 ms real sleep and a main-looper idle, about two seconds. It
        // returns silently when time runs out, so the caller's next assertion reports the failure.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static List<String> packages(AppUninstallAdapter adapter) {
        List<String> names = new ArrayList<>();
        // Keeps the adapter's order, so comparing with a list also checks the ordering.
        for (Object bean : adapter.items) {
            names.add(((AppUninstallBean) bean).getPackageName());
        }
        return names;
    }

    @Test
    public void aPausedScanStopsTurningItsIcons() {
        // Both scan screens are paused right after setup; a second of looper time must leave the
        // same drawable, so the icons do not change while paused.
        for (Class<? extends Activity> screen : List.of(AppsAnimationActivity.class, AProcessAnimalActivity.class)) {
            ImageView icon = Robolectric.buildActivity(screen).setup().pause().get().findViewById(app.res.R.id.icon_view);
            Drawable shown = icon.getDrawable();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertSame(shown, icon.getDrawable());
        }
    }

    @Test
    public void scanLeadsToTheUserAppsAndTheRowGoesOnlyWhenThePackageIsGone() throws Exception {
        install("com.example.notes", "Notes", 0);
        install("com.android.phone.ui", "Phone", ApplicationInfo.FLAG_SYSTEM);

        Activity scan = Robolectric.buildActivity(AppsAnimationActivity.class).setup().get();
        // Six seconds of looper time covers the scan before it starts AppsActivity; that same
        // intent is then used to build AppsActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(AppsActivity.class.getName(), next.getComponent().getClassName());

        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class, next).setup().get();
        RecyclerView list = apps.findViewById(app.res.R.id.rvApps);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        AppUninstallAdapter adapter = (AppUninstallAdapter) list.getAdapter();
        // only user apps, never this app itself
        assertEquals(List.of("com.example.notes"), packages(adapter));

        // Raw values 1000 and 2000 passed as measure specs have no mode bits, so they read as
        // UNSPECIFIED with those sizes; the layout then gives the list its rows.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Notes", ((TextView) row.itemView.findViewById(app.res.R.id.desc_text)).getText().toString());
        // sub_text starts the uninstall for a result, with ACTION_DELETE and a package: URI for
        // the row's package.
        row.itemView.findViewById(app.res.R.id.sub_text).performClick();
        ShadowActivity shadow = shadowOf(apps);
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent uninstall = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());

        // the user cancelled: the package is still there, so is the row
        shadow.receiveResult(uninstall, Activity.RESULT_CANCELED, null);
        assertEquals(1, adapter.getItemCount());

        // The package is removed before the OK result arrives, so the row is dropped; the
        // cancelled reply above left it in place.
        shadowOf(apps.getPackageManager()).removePackage("com.example.notes");
        shadow.receiveResult(uninstall, Activity.RESULT_OK, null);
        assertEquals(0, adapter.getItemCount());
    }
}
