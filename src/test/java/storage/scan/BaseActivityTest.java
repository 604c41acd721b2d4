/*
 * Uses a minimal BaseActivity subclass to check that showAdThen runs its action exactly once in
 * every case. This holds whether an interstitial is allowed and fails to show, or is not allowed
 * at all. It also holds when the page is already finishing after a back press.
 */
package storage.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Supplies what BaseActivity needs here: a binding whose root is a plain FrameLayout, and ads
     * switched on.
     */
    public static class Page extends BaseActivity {
        private ViewBinding binding;

        @Override
        public ViewBinding getBinding() {
            // Created lazily once, so every call returns the same binding and root view.
            if (binding == null) {
                FrameLayout root = new FrameLayout(this);
                binding = () -> root;
            }
            return binding;
        }

        @Override
        public Boolean getAdsEnabled() {
            return true;
        }
    }

    @Test
    public void theActionRunsOnceWhetherOrNotAnAdShows() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        int[] runs = new int[1];

        // The interstitial is allowed, but the ad SDK has none to show.
        page.showAdThen(true, () -> { runs[0]++; return Unit.INSTANCE; });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The no-fill path still runs the action, but only after the looper is idled.
        assertEquals(1, runs[0]);

        page.showAdThen(false, () -> { runs[0]++; return Unit.INSTANCE; });
        // With the ad not allowed, the action runs synchronously and no idle is needed.
        assertEquals(2, runs[0]);

        // Back leaves the page through the base handler; a page already closing runs it at once.
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
        page.showAdThen(true, () -> { runs[0]++; return Unit.INSTANCE; });
        // On a finishing page the action runs synchronously even though the ad is allowed.
        assertEquals(3, runs[0]);
    }
}
