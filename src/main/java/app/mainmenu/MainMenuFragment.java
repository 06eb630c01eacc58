/*
 * Main menu screen of the word game. It binds the menu buttons and sends each tap to one of five
 * actions: language switching, continuing a saved game, starting a new one, the tutorial, or the
 * remove-ads action. It keeps the buttons in step with the host activity's purchase and saved-game
 * state. The host PrepareActivity, stored in onAttach, holds all shared state, so onAttach must
 * run before anything else here. On the first onResume the fragment observes the activity's task
 * state, sets the flag image and button states, and fills the activity's word and team-name lists
 * from raw comma-separated resources. Each step catches and reports its own exceptions instead of
 * letting them escape.
 */
package app.mainmenu;

import app.alias.tasks.CallbackAdapter;
import app.alias.tasks.ScoreObserver;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import app.ui.ActionRunner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Arrays;

import locale.LocaleWrapper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import images.ImageLoader;

public class MainMenuFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity; stays null if the context passed to onAttach was not a PrepareActivity.
     */
    public PrepareActivity activity;
    /**
     * Also serves as the once-only marker for the onResume setup: it becomes non-null after the
     * first successful fetch.
     */
    public LiveData taskState;
    /**
     * Registered with taskState in onResume, with the activity as lifecycle owner.
     */
    public final CallbackAdapter statusObserver = new CallbackAdapter(1, this);
    public View rootView;
    public final ImageLoader imageLoader = ImageLoader.getInstance();
    public LinearLayout removeAdsLayout, continueLayout, newGameLayout, tutorialLayout;
    public ImageView languageImage;
    public TextView continueText, newGameText, tutorialText;
    public static final int DEFAULT_LANGUAGE_INDEX = 0;

    @Override
    public final void onAttach(Context context) {
        try {
            super.onAttach(context);
            // A host that isn't a PrepareActivity makes this cast throw; the exception is reported
            // and activity stays null, so later methods fail inside their own try blocks.
            activity = (PrepareActivity) context;
        } catch (Exception exception) {
            AliasApplication.errorReporter.report(exception);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, so views and click listeners are
        // bound only once per fragment instance; if inflation throws, whatever was assigned so
        // far, possibly null, is returned.
        if (rootView == null) {
            try {
                rootView = inflater.inflate(R.layout.fragment_main, container, false);
                removeAdsLayout = rootView.findViewById(R.id.mainRemoveAdsLyt);
                LinearLayout logoLayout = rootView.findViewById(R.id.mainLogoLyt);
                languageImage = rootView.findViewById(R.id.mainLanguageImg);
                continueLayout = rootView.findViewById(R.id.mainContinueLyt);
                continueText = rootView.findViewById(R.id.mainContinueTxt);
                newGameLayout = rootView.findViewById(R.id.mainNewGameLyt);
                newGameText = rootView.findViewById(R.id.mainNewGameTxt);
                tutorialLayout = rootView.findViewById(R.id.mainTutorialLyt);
                tutorialText = rootView.findViewById(R.id.mainTutorialTxt);
                // Every tappable view routes to onClick, which dispatches on the view id.
                removeAdsLayout.setOnClickListener(this);
                languageImage.setOnClickListener(this);
                continueLayout.setOnClickListener(this);
                newGameLayout.setOnClickListener(this);
                tutorialLayout.setOnClickListener(this);
            } catch (Exception exception) {
                AliasApplication.errorReporter.report(exception);
            }
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // The setup below runs only while taskState is null, so it happens once per
            // fragment instance.
            if (taskState == null) {
                taskState = activity.getTaskState();
                // The activity, not the fragment's view, is the lifecycle owner here, so LiveData
                // keeps the observer until the activity is destroyed.
                taskState.observe(activity, this.statusObserver);
                updateButtonTexts();
                activity.analyticsTracker.initialize();
                // Flag loading has its own try, so an image failure still lets the continue
                // button, remove-ads visibility and data loading below run.
                try {
                    switch (activity.purchaseChecker.getLanguage()) {
                        case 0:
                            imageLoader.load(R.drawable.usa_flag).into(languageImage);
                            break;
                        case 1:
                            imageLoader.load(R.drawable.russian_flag).into(languageImage);
                            break;
                        case 2:
                            imageLoader.load(R.drawable.armenian_flag).into(languageImage);
                            break;
                        // Any other stored value leaves the image as it is.
                        default:
                            break;
                    }
                } catch (Exception exception) {
                    AliasApplication.errorReporter.report(exception);
                }
                updateContinueButton();
                updateRemoveAdsVisibility();
                // Word and team-name lists are read only here, once per fragment, and stored on
                // the activity.
                loadGameWords();
                loadTeamNames();
            }
        } catch (Exception exception) {
            AliasApplication.errorReporter.report(exception);
        }
    }

    public final void updateButtonTexts() {
        try {
            continueText.setText(activity.baseContext.getResources().getString(R.string.frg_main_continue));
            newGameText.setText(activity.baseContext.getResources().getString(R.string.frg_main_new_game));
            tutorialText.setText(activity.baseContext.getResources().getString(R.string.frg_main_tutorial));
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void switchLanguage() {
        int currentLanguage;
        try {
            currentLanguage = activity.purchaseChecker.getLanguage();
            // Cycles through three languages: 0 becomes 1, 1 becomes 2.
            if (currentLanguage == 2) {
                currentLanguage = 0; // wrap around to the first language
            } else {
                currentLanguage++;
            }
        } catch (Exception exception) {
            // If the current language can't be read, nothing is changed.
            AliasApplication.errorReporter.report(exception);
            return;
        }

        try {
            switch (currentLanguage) {
                case 0:
                    imageLoader.load(R.drawable.usa_flag).into(languageImage);
                    break;
                case 1:
                    imageLoader.load(R.drawable.russian_flag).into(languageImage);
                    break;
                case 2:
                    imageLoader.load(R.drawable.armenian_flag).into(languageImage);
                    break;
                default:
                    break;
            }
            // The new index is saved with apply(), which writes the preference asynchronously.
            activity.purchaseChecker.prefsHolder.prefsEditor.putInt("set_language_shown", currentLanguage).apply();
            try {
                // Rebuilding baseContext must come before updateButtonTexts, which reads its
                // strings from that context; the inner try lets the texts still refresh, from the
                // old context, if wrapping fails.
                activity.baseContext = LocaleWrapper.wrap(activity);
                activity.scheduleTask(1);
            } catch (Exception exception) {
                AliasApplication.errorReporter.report(exception);
            }
            updateButtonTexts();
        } catch (Exception exception) {
            AliasApplication.errorReporter.report(exception);
        }
    }

    public final void startNewGame() {
        try {
            // With a saved game, a dialog built around a ScoreObserver is shown instead of going
            // straight to the settings screen.
            if (activity.purchaseChecker.hasSavedGame()) {
                ScoreObserver scoreObserver = new ScoreObserver(1, this);
                activity.dialogHelper.showDialog(scoreObserver);
            } else {
                activity.navigateTo("settingsFrg");
            }
        } catch (Exception exception) {
            AliasApplication.errorReporter.report(exception);
        }
    }

    public final void updateContinueButton() {
        try {
            // Lets calls such as onGameReset return quietly when onCreateView has not bound these
            // views, for example after it failed.
            if (continueLayout == null || continueText == null) {
                return;
            }

            // The button is clickable with the ripple background only when a saved game exists;
            // otherwise it is disabled with the gray background and a fixed text color.
            if (activity.purchaseChecker.hasSavedGame()) {
                continueLayout.setEnabled(true);
                continueLayout.setBackgroundResource(R.drawable.box_menu_ripple);
                continueText.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                continueLayout.setEnabled(false);
                continueLayout.setBackgroundResource(R.drawable.box_menu_btn_gray);
                continueText.setTextColor(Color.parseColor("#d4d4d4"));
            }

        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void continueGame() {
        try {
            if (!activity.purchaseChecker.hasSavedGame()) {
                return;
            }

            // The saved screen name is mapped to an index first; a name matching none of the four
            // cases leaves -1 and nothing happens. A null name makes the string switch throw,
            // which is caught and reported.
            String continueGame = activity.purchaseChecker.getSavedScreen();
            int result = -1;
            switch (continueGame) {
                case "ratingFrg":
                    result = 0;
                    break;
                case "scoreFrg":
                    result = 1;
                    break;
                case "roundFrg":
                    result = 2;
                    break;
                case "winnerFrg":
                    result = 3;
                    break;
            }

            switch (result) {
                case 0:
                    activity.navigateTo("ratingFrg");
                    break;

                case 1:
                    activity.navigateTo("scoreFrg");
                    break;

                case 2:
                    // Resuming a round first broadcasts a local showAd intent, then opens the
                    // round screen through openScreen rather than navigateTo.
                    LocalBroadcastManager sender = LocalBroadcastManager.getInstance(activity);
                    sender.sendBroadcast(new Intent("showAd"));
                    activity.openScreen("roundFrg", true);
                    break;

                case 3:
                    activity.navigateTo("winnerFrg");
                    break;

            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    /**
     * The game was reset: the continue button follows the cleared saved game.
     */
    public final void onGameReset() {
        updateContinueButton();
    }

    /**
     * The ads were removed: the remove-ads button goes.
     */
    public final void onAdsRemoved() {
        updateRemoveAdsVisibility();
    }

    public final void updateRemoveAdsVisibility() {
        try {
            // Visibility is set in both branches, so each call fully reflects the current purchase
            // state.
            if (activity.purchaseChecker.isPurchased()) {
                removeAdsLayout.setVisibility(View.GONE);
            } else {
                removeAdsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    /**
     * Reads nine raw resources, one per mode (fast, optimal, brainstorm) and language, and splits
     * each on commas into a new mutable list on the activity. For example "a,b,,c," gives [a, b, ,
     * c]: inner empty entries stay, trailing ones are dropped, and an empty file gives a single
     * empty string. A failure in one read stops the rest, leaving those lists as they were.
     */
    public final void loadGameWords() {
        try {
            // Load English words
            String words = activity.analyticsTracker.readRaw(R.raw.fast_game_en);
            activity.englishFastGameWords = new ArrayList<>(Arrays.asList(words.split(",")));

            words = activity.analyticsTracker.readRaw(R.raw.optimal_game_en);
            activity.englishOptimalWords = new ArrayList<>(Arrays.asList(words.split(",")));

            words = activity.analyticsTracker.readRaw(R.raw.brainstorm_game_en);
            activity.englishBrainstormWords = new ArrayList<>(Arrays.asList(words.split(",")));

            // Load Russian words
            words = activity.analyticsTracker.readRaw(R.raw.fast_game_ru);
            activity.russianFastGameWords = new ArrayList<>(Arrays.asList(words.split(",")));

            words = activity.analyticsTracker.readRaw(R.raw.optimal_game_ru);
            activity.russianOptimalWords = new ArrayList<>(Arrays.asList(words.split(",")));

            words = activity.analyticsTracker.readRaw(R.raw.brainstorm_game_ru);
            activity.russianBrainstormWords = new ArrayList<>(Arrays.asList(words.split(",")));

            // Load Armenian words
            words = activity.analyticsTracker.readRaw(R.raw.fast_game_am);
            activity.armenianFastGameWords = new ArrayList<>(Arrays.asList(words.split(",")));

            words = activity.analyticsTracker.readRaw(R.raw.optimal_game_am_uniq);
            activity.armenianOptimalWords = new ArrayList<>(Arrays.asList(words.split(",")));

            words = activity.analyticsTracker.readRaw(R.raw.brainstorm_game_am);
            activity.armenianBrainstormWords = new ArrayList<>(Arrays.asList(words.split(",")));
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    /**
     * Same comma splitting as loadGameWords, giving one team-name list per language; a failed read
     * skips the remaining languages.
     */
    public final void loadTeamNames() {
        try {
            // Load English team names
            String englishNames = activity.analyticsTracker.readRaw(R.raw.team_name_en);
            activity.englishTeamNames = new ArrayList<>(Arrays.asList(englishNames.split(",")));

            // Load Russian team names
            String russianNames = activity.analyticsTracker.readRaw(R.raw.team_name_ru);
            activity.russianTeamNames = new ArrayList<>(Arrays.asList(russianNames.split(",")));

            // Load Armenian team names
            String armenianNames = activity.analyticsTracker.readRaw(R.raw.team_name_am);
            activity.armenianTeamNames = new ArrayList<>(Arrays.asList(armenianNames.split(",")));
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // The tapped view is disabled at once, so Android delivers it no further clicks until
            // it is enabled again.
            view.setEnabled(false);
            int id = view.getId();
            switch (id) {
                case R.id.mainRemoveAdsLyt:
                    activity.showInterstitial();
                    break;

                case R.id.mainLanguageImg:
                    switchLanguage();
                    break;

                case R.id.mainContinueLyt:
                    continueGame();
                    break;

                case R.id.mainNewGameLyt:
                    startNewGame();
                    break;

                case R.id.mainTutorialLyt:
                    activity.navigateTo("tutorialFrg");
                    break;
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        } finally {
            // Posted in finally so it is scheduled even when the action throws; it runs on the
            // calling thread's looper 200 ms later and is given this fragment and the tapped view.
            new Handler().postDelayed(new ActionRunner(this, 2, view), 200);
        }
    }

}
