/*
 * Observes status events for four screens, chosen by kind: each casts target to its screen and, on
 * an interface language change, refreshes that screen's texts. Only the category screen also
 * answers a change of game-word language, by flagging a pending count update and redrawing its
 * example texts. Exceptions, including a wrong target type, are reported, not thrown.
 */
package app.ui;

import am.itsoft.alias.AliasApplication;

import androidx.appcompat.widget.n_2;
import androidx.lifecycle.Observer;

import app.rating.RatingFragment;
import app.settings.SettingsFragment;
import app.winner.WinnerFragment;

import status.StatusEvent;
import status.StatusState;

/**
 * Status observer of the category (kind 0), rating (1), settings (2) and winner (3) screens: each
 * relabels itself after an interface language change; the category screen also follows the
 * language of the game words.
 */
public class LiveDataObserver implements Observer, n_2 {
    public final int kind;
    public final Object target;

    public LiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        try {
            int state = StatusState.ordinalOf(((StatusEvent) value).state);
            // Worked out once, as every kind tests it, while kind 0 still needs the raw state for
            // its second case.
            boolean languageChanged = state == StatusState.LANGUAGE_CHANGED.ordinal();
            switch (kind) {
                case 0: {
                    CategoryFragment category = (CategoryFragment) target;
                    if (languageChanged) {
                        category.setLabels();
                    } else if (state == StatusState.WORD_LANGUAGE_CHANGED.ordinal()) {
                        // Only this status sets the flag; a language change leaves it as it is.
                        category.pendingCountUpdate = true;
                        category.setExampleTexts();
                    }
                    break;
                }
                case 1:
                    if (languageChanged) {
                        ((RatingFragment) target).showLabels();
                        ((RatingFragment) target).showRoundInfo();
                    }
                    break;
                case 2:
                    if (languageChanged) {
                        ((SettingsFragment) target).updateLabels();
                    }
                    break;
                case 3:
                    if (languageChanged) {
                        ((WinnerFragment) target).bindLabels();
                    }
                    break;
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }
}
