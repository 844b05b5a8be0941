package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fennevel.deinewahl.resources.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** Waits for the app's background work and works its toolbars, as a user would. */
public final class Ui {

    /** Runs the main looper, with the clock going on, until the condition holds; fails after 20 seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline runs on the wall clock, because background threads need real time. idleFor
        // also moves Robolectric's clock 20 ms each round, so delayed main-thread posts run.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is tested before the deadline, so one that holds on the last round
            // still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Taps the toolbar's navigation button. */
    public static void clickNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The first ImageButton child counts as the navigation button.
            if (child instanceof ImageButton) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** The class name of the activity that the given one started last, or null. */
    public static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The message of the SimpleToast shown last. */
    public static String toast() {
        // With no toast shown yet, getLatestToast gives null and this line throws.
        return ShadowToast.getLatestToast().getView().<TextView>findViewById(R.id.button).getText().toString();
    }
}
