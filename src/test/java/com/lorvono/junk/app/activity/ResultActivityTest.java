/*
 * Opens ResultActivity with a from extra naming the tool just used and an optional clean_size in
 * bytes. It checks the headline, the recorded last-use time and the list of other tools. open sets
 * the screen up and then advances the main looper four seconds, so delayed work has run before any
 * assertion. fresh empties the SpUtils cache so each test reads the current Application's
 * preferences.
 */
package com.lorvono.junk.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.ScreenBinding;
import app.junk.ui.FunListAdapter;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Before
    public void fresh() {
        SpUtils.cache.clear(); // wrappers of an earlier test's Application
    }

    private static ResultActivity open(Intent intent) {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return result;
    }

    @Test
    public void theHeadlineFollowsTheToolAndTheOtherToolsOpen() {
        // 3L * 1024 * 1024 bytes is 3 MB, so the headline must start with "Cleaned up 3" whatever
        // unit text follows; without clean_size it says no junk was found.
        ResultActivity result = open(new Intent().putExtra("from", "Junk Cleaner").putExtra("clean_size", 3L * 1024 * 1024));
        ScreenBinding binding = result.getBinding();
        assertTrue(binding.statusText.getText().toString().startsWith("Cleaned up 3"));
        assertEquals("Junk Cleaner", binding.contentText.getText().toString());
        // Opening the result stores a positive last-use time for the tool under
        // last_use_junk_cleaner.
        assertTrue(SpUtils.getDefault().getLong("last_use_junk_cleaner", 0) > 0);
        FunListAdapter adapter = (FunListAdapter) binding.resultList.getAdapter();
        // Seven other tools are listed, never the one the user came from. The first one, WhatsApp
        // Cleaner, opens its animation screen and finishes the result.
        assertEquals(7, adapter.getItemCount());
        for (FunListAdapter.FunItem item : adapter.funItems) assertFalse(item.getName().equals("Junk Cleaner"));

        String first = adapter.funItems.get(0).getName();
        binding.resultList.getChildAt(0).performClick();
        assertEquals("WhatsApp Cleaner", first);
        assertEquals("com.lorvono.junk.app.activity.whatsapp.WhatsAppCleanerAnimationActivity",
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());

        ResultActivity nothing = open(new Intent().putExtra("from", "Junk Cleaner"));
        assertEquals("No junk files found.", nothing.getBinding().statusText.getText().toString());
    }

    @Test
    public void backLeaves() {
        ResultActivity result = open(new Intent().putExtra("from", "Battery Info"));
        assertEquals("Battery scan completed.", result.getBinding().statusText.getText().toString());
        // The check comes after a two-second idle, so a finish posted after the tap still counts.
        result.getBinding().backImage.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(result.isFinishing());
    }
}
