/*
 * main sets the report address, runs Launch through JUnitCore, prints each failure trace and exits
 * with status 0 or 1. Launch builds the splash screen and prints it. It then clicks the start view
 * and advances the main looper two seconds. Finally it builds and prints whichever activity the
 * splash started, using the same intent.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvono.junk.app.activity.splash.Splash2Activity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the launcher activity under Robolectric as on a first start,
 * taps Start, and prints each screen the user sees with its texts.
 */
public class StartApp {
    public static void main(String[] args) {
        // event reports go to this machine's discard port, never to the address the code names
        System.setProperty("report.url", System.getProperty("report.url", "http://127.0.0.1:9/info"));
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit status is how a calling shell tells a failed launch from a successful one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() {
            Splash2Activity splash = Robolectric.buildActivity(Splash2Activity.class).setup().get();
            print(splash);
            splash.findViewById(app.res.R.id.id_tv_start).performClick();
            // Two seconds of looper time let starts the click posted with a delay run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(splash).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = shadowOf(splash).getNextStartedActivity();
            // Passing the started intent gives the new activity the same action and extras the
            // splash set.
            print(Robolectric.buildActivity(classOf(next), next).setup().get());
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> classOf(Intent intent) {
            try {
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void print(Activity activity) {
            // Idles first so UI updates posted during creation appear in the printed texts.
            shadowOf(Looper.getMainLooper()).idle();
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println(activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        }

        private static void collect(View view, List<String> texts) {
            // A hidden view hides its whole subtree, so the walk returns before visiting children.
            if (view.getVisibility() != View.VISIBLE) return;
            // Depth-first visiting keeps texts in layout order; empty texts are skipped.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
