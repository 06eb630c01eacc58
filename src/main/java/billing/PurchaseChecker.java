package billing;

import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

/**
 * Reads the game's stored settings through the activity's preferences, and keeps whether the
 * remove-ads purchase is owned, as the billing service reported it in this run.
 */
public final class PurchaseChecker {
    public final PrepareActivity prefsHolder;
    public boolean purchased = false;

    public PurchaseChecker(PrepareActivity activity) {
        this.prefsHolder = activity;
    }

    /**
     * Interface language: 0 English, 1 Russian, 2 Armenian.
     */
    public final int getLanguage() {
        return prefsHolder.prefs.getInt("set_language_shown", 0);
    }

    /**
     * Language of the game words; the interface language until one is chosen in settings.
     */
    public final int getGameWordLanguage() {
        return prefsHolder.prefs.getInt("set_game_word_language_shown", getLanguage());
    }

    public final boolean isSoundEnabled() {
        return prefsHolder.prefs.getBoolean("set_sound_shown", true);
    }

    /**
     * Whether the word left when time runs out may be guessed by every team.
     */
    public final boolean isLastWordCommon() {
        return prefsHolder.prefs.getBoolean("set_final_word_shown", false);
    }

    public final boolean hasSavedGame() {
        return prefsHolder.prefs.getBoolean("set_game_started_shown", false);
    }

    /**
     * The game screen left last, as AnalyticsTracker.trackScreen stored it.
     */
    public final String getSavedScreen() {
        return prefsHolder.prefs.getString("set_saved_screen_shown", "");
    }

    public final void setCategory(String category) {
        prefsHolder.prefsEditor.putString("set_category_shown", category).apply();
    }

    public final String getCategory() {
        return prefsHolder.prefs.getString("set_category_shown", prefsHolder.getString(R.string.fast_game));
    }

    public final boolean isPurchased() {
        return purchased;
    }

    public final void setPurchased() {
        purchased = true;
    }
}
