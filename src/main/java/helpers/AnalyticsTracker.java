package helpers;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Reads the raw word files, keeps the pool of words of the chosen category and remembers the game
 * screen last shown, which is where "continue" goes.
 */
public class AnalyticsTracker {
    public final PrepareActivity activity;
    // Words of the chosen category not drawn yet.
    public final ArrayList pool = new ArrayList();
    public final Random random = new Random();

    public AnalyticsTracker(PrepareActivity activity) {
        this.activity = activity;
    }

    // Nothing to set up: the menu loads the word and team-name lists itself.
    public final void initialize() {
    }

    public final String readRaw(int resId) {
        try {
            InputStream in = activity.getResources().openRawResource(resId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
            return null;
        }
    }

    // 75 gives "1:15".
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public final void trackScreen(String screenName) {
        try {
            activity.prefsEditor.putString("set_saved_screen_shown", screenName).apply();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    /**
     * Fills the pool with the words of the stored category in the game-word language; all words
     * are the three lists of that language together.
     */
    public final void onCategorySelected() {
        try {
            ArrayList fast, optimal, brainstorm;
            switch (activity.purchaseChecker.getGameWordLanguage()) {
                case 1 -> {
                    fast = activity.russianFastGameWords;
                    optimal = activity.russianOptimalWords;
                    brainstorm = activity.russianBrainstormWords;
                }
                case 2 -> {
                    fast = activity.armenianFastGameWords;
                    optimal = activity.armenianOptimalWords;
                    brainstorm = activity.armenianBrainstormWords;
                }
                default -> {
                    fast = activity.englishFastGameWords;
                    optimal = activity.englishOptimalWords;
                    brainstorm = activity.englishBrainstormWords;
                }
            }
            String category = activity.purchaseChecker.getCategory();
            pool.clear();
            if (category.equals(activity.getString(R.string.fast_game))) {
                pool.addAll(fast);
            } else if (category.equals(activity.getString(R.string.optimal_game))) {
                pool.addAll(optimal);
            } else if (category.equals(activity.getString(R.string.brainstorm_game))) {
                pool.addAll(brainstorm);
            } else {
                pool.addAll(fast);
                pool.addAll(optimal);
                pool.addAll(brainstorm);
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    // A random word not drawn before; once all are drawn the pool starts again.
    public final String pickWord() {
        try {
            if (pool.isEmpty()) {
                onCategorySelected();
            }
            return (String) pool.remove(random.nextInt(pool.size()));
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
            return "";
        }
    }
}
