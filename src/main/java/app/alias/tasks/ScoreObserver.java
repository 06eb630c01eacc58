/*
 * Reacts, by kind, to status events from the activity's task-state LiveData or to a button of the
 * saved-game dialog, and sends every failure to the shared error reporter. Each onChanged kind
 * casts target to its own screen and acts on a single status. Kind 1 has no onChanged case: only
 * onClick uses it, with the main menu fragment as target. Its start-over branch resets the
 * activity's game state and clears the stored saved-game flag and screen, then schedules status
 * task 3 and opens settings.
 */
package app.alias.tasks;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.Observer;

import app.mainmenu.MainMenuFragment;

import score.ScoreFragment;

import status.StatusEvent;
import status.StatusState;

import tutorial.TutorialFragment;

/**
 * Status observer of the activity (kind 0), the score screen (2) and the tutorial (3); kind 1 is
 * the main menu's continue-or-start-over dialog listener.
 */
public final class ScoreObserver implements Observer, DialogInterface.OnClickListener {
    /**
     * Picks the behaviour in both callbacks; a kind with no matching case does nothing.
     */
    public final int kind;
    public final Object target;

    public ScoreObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        try {
            // The event's state is turned into an ordinal and compared with enum ordinals; a value
            // that is not a StatusEvent throws here and is only reported.
            int state = StatusState.ordinalOf(((StatusEvent) value).state);
            switch (kind) {
                case 0:
                    // Ads removed: the banner goes.
                    if (state == StatusState.ADS_REMOVED.ordinal()) {
                        ((PrepareActivity) target).adBanner.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (state == StatusState.LANGUAGE_CHANGED.ordinal()) {
                        ScoreFragment scoreFragment = (ScoreFragment) target;
                        scoreFragment.updateTitles();
                        scoreFragment.wordAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if (state == StatusState.LANGUAGE_CHANGED.ordinal()) {
                        ((TutorialFragment) target).bindTexts();
                    }
                    break;
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    /**
     * Kind 1: the positive button continues the saved game, the negative one clears it and opens
     * the settings of a new game.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            MainMenuFragment mainMenu = (MainMenuFragment) target;
            if (which == DialogInterface.BUTTON_POSITIVE) {
                mainMenu.continueGame();
            } else {
                PrepareActivity activity = mainMenu.activity;
                activity.roundNumber = 1;
                activity.playingTeamIndex = 0;
                activity.turnWords.clear();
                activity.teams.clear();
                activity.interstitialShown = false;
                activity.prefsEditor.putBoolean("set_game_started_shown", false).apply();
                activity.analyticsTracker.trackScreen("");
                activity.scheduleTask(3);
                activity.navigateTo("settingsFrg");
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }
}
