package am.itsoft.alias;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Starts the app as the launcher does and drives its screens in a test.
 */
public final class AppDriver {
    public PrepareActivity activity;
    public ActivityController<PrepareActivity> controller;

    /** Launches the splash screen, lets its second pass and opens the game host it starts. */
    public static AppDriver launch() {
        // Robolectric plays a raw sound only when its media info is registered.
        for (int sound : new int[] {R.raw.checked, R.raw.wrong_answer, R.raw.tick}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://am.itsoft.alias/" + sound),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AppDriver driver = new AppDriver();
        driver.controller = Robolectric.buildActivity(PrepareActivity.class, next).setup();
        driver.activity = driver.controller.get();
        idle(300);
        return driver;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks a view of the current screen (or of the activity) and lets the posted work run. */
    public void click(int id) {
        View view = find(id);
        if (view == null || !view.isShown()) {
            throw new AssertionError("not shown: " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle(300);
    }

    public View find(int id) {
        View screen = activity.findViewById(R.id.fragment_container);
        View view = screen.findViewById(id);
        return view != null ? view : activity.findViewById(id);
    }

    public String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** The resource name of the image an ImageView shows. */
    public String image(int id) {
        int res = shadowOf(((ImageView) find(id)).getDrawable()).getCreatedFromResId();
        return activity.getResources().getResourceEntryName(res);
    }

    /** What the screen shows, one visible text, image or state a line. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? activity.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(name).append(": ").append(((TextView) view).getText())
                    .append(view.isEnabled() ? "" : " (disabled)").append('\n');
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && !name.isEmpty()) {
            out.append(name).append(": image ").append(image(view.getId())).append('\n');
        } else if (!name.isEmpty() && view.isClickable()) {
            out.append(name).append(view.isEnabled() ? ": enabled" : ": disabled").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }
}
