/*
 * Drives the running-process feature from scan to exit under Robolectric. It first seeds the
 * memory reading and two installed apps. It then lets the scan activity hand off to the process
 * list, and checks the memory readout, the single listed row, the settings intent that row opens,
 * and the exit confirmation reached from the clean button. The steps must run in this order
 * because each screen is built from the intent or state the previous one left behind.
 */
package com.lorvono.junk.app.activity.appprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.R;
import com.lorvono.junk.app.activity.appmanager.AppManagerTest;
import storage.scan.StorageUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppProcessTest {

    @Test
    public void scanLeadsToTheRunningAppsWhoseRowOpensTheirInfoPage() throws Exception {
        // the reading StorageUtils keeps for the process: 2 GB of 8 GB free
        ActivityManager.MemoryInfo memory = StorageUtils.INSTANCE.getMemoryInfo();
        // These two values drive all three readout assertions below. 2 of 8 gives 25 %, shown as
        // "25.0 %" with progress 25. Shifting by 30 turns them into 2 and 8 GB, shown as "2.0
        // GB/8.0 GB".
        memory.availMem = 2L << 30;
        memory.totalMem = 8L << 30;
        // Flags 0 and FLAG_SYSTEM are what set the two apps apart. The list is expected to hold
        // one item, the non-system Music app.
        AppManagerTest.install("com.example.music", "Music", 0);
        AppManagerTest.install("com.android.systemui.x", "System UI", ApplicationInfo.FLAG_SYSTEM);

        Activity scan = Robolectric.buildActivity(AProcessAnimalActivity.class).setup().get();
        // Advancing the main looper clock by six seconds gives the scan's delayed hand-off time to
        // run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(AprocessActivity.class.getName(), next.getComponent().getClassName());

        // The list is built from the intent the scan started, so it receives whatever extras the
        // scan put on it.
        Activity process = Robolectric.buildActivity(AprocessActivity.class, next).setup().get();
        RecyclerView list = process.findViewById(R.id.recyclerView);
        // The adapter is attached later rather than during setup, so the test polls for it instead
        // of reading it at once.
        AppManagerTest.idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("25.0 %", ((TextView) process.findViewById(R.id.memoryPercentText)).getText().toString());
        assertEquals(25, ((ProgressBar) process.findViewById(R.id.memoryProgress)).getProgress());
        assertEquals("2.0 GB/8.0 GB", ((TextView) process.findViewById(R.id.memoryText)).getText().toString());

        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition would return null.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Music", ((TextView) row.itemView.findViewById(R.id.name_tv)).getText().toString());
        row.itemView.performClick();
        Intent settings = shadowOf(process).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.music", settings.getDataString());

        // "clean" leaves through the exit confirmation, which names the listed processes
        process.findViewById(R.id.cleanButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) exit.findViewById(R.id.txtDecription)).getText().toString()
                .startsWith("Leaving with 1 processes active?"));
        // Checking the activity is still alive before OK is pressed shows that finishing comes
        // from the dialog's button, not from the clean tap itself.
        assertFalse(process.isFinishing());
        exit.findViewById(R.id.okButton).performClick();
        assertTrue(process.isFinishing());
    }
}
