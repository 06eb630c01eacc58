/*
 * Settings screen hosted by PrepareActivity. It inflates its layout once and caches the views. On
 * its first resume it subscribes an observer to the activity's task-state LiveData, then fills the
 * labels and controls from stored preferences. Flag taps store a word-language choice and schedule
 * task 2, while the back and continue areas navigate. Seek bars show their progress plus 10 and
 * store that value minus 10 when released, and switches store their state through
 * SettingsSwitchListener. Each step catches exceptions and passes them to the application's error
 * reporter instead of letting them escape.
 */
package app.settings;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.ui.ActionRunner;
import app.ui.LiveDataObserver;

import images.ImageLoader;

/**
 * The fragment is its own click and seek-bar listener, so onClick and the seek-bar callbacks tell
 * views apart by ID.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set in onAttach. If the host is not a PrepareActivity, the cast fails and is reported, the
     * field stays null, and every later method that uses it reports its own failure.
     */
    public PrepareActivity activity;

    /**
     * Cached across calls so the layout is inflated and its listeners are wired only once. Later
     * calls to onCreateView return the same view.
     */
    public View rootView;

    /**
     * Null until the first onResume subscribes. A non-null value stops later resumes from adding
     * the observer again and reloading settings.
     */
    public LiveData taskState;

    public final ImageLoader imageLoader = ImageLoader.getInstance();

    public TextView titleText, numberOfWordsText, forVictoryText, roundTimeText, durationText,
            missedWordText, missedWordInfoText, finalWordText, finalWordInfoText, languageText,
            languageInfoText, soundText, soundInfoText, continueText;

    public LinearLayout backLayout, continueLayout;

    public ImageView usaFlag, russianFlag, armenianFlag;

    public SwitchCompat missedWordSwitch, finalWordSwitch,
            soundSwitch;

    /**
     * The stored preference value equals the raw progress. The number shown to the user is
     * progress plus 10.
     */
    public SeekBar numberOfWordsSeekBar, roundTimeSeekBar;

    /**
     * These texts hold progress plus 10, and onStopTrackingTouch parses them back to work out the
     * value to store.
     */
    public TextView numberOfWordsCountText, roundTimeCountText;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Registered on taskState in onResume, with the activity as its lifecycle owner.
     */
    public final LiveDataObserver statusObserver = new LiveDataObserver(2, this) ;

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);

            // A host that is not a PrepareActivity throws ClassCastException here, and the catch
            // below reports it.
            activity = (PrepareActivity) context;
        }catch (Exception e){
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The rootView guard keeps findViewById and listener setup from repeating when the view is
        // requested again.
        if(rootView == null) {
            try {
                // attachToRoot is false because the fragment framework attaches the returned view
                // to the container itself.
                rootView = inflater.inflate(R.layout.fragment_settings, container, false);

                titleText = rootView.findViewById(R.id.settingsTitleTxt);
                numberOfWordsText = rootView.findViewById(R.id.settingsNumberOfWordsTxt);
                forVictoryText = rootView.findViewById(R.id.settingsForVictoryTxt);
                roundTimeText = rootView.findViewById(R.id.settingsRoundTimeTxt);
                durationText = rootView.findViewById(R.id.settingsDurationTxt);

                missedWordText = rootView.findViewById(R.id.settingsMissedWordTxt);
                missedWordInfoText = rootView.findViewById(R.id.settingsMissedWordInfoTxt);
                finalWordText = rootView.findViewById(R.id.settingsFinalWordTxt);
                finalWordInfoText = rootView.findViewById(R.id.settingsFinalWordInfoTxt);
                languageText = rootView.findViewById(R.id.settingsLanguageTxt);
                languageInfoText = rootView.findViewById(R.id.settingsLanguageInfoTxt);
                soundText = rootView.findViewById(R.id.settingsSoundTxt);
                soundInfoText = rootView.findViewById(R.id.settingsSoundInfoTxt);

                continueText = rootView.findViewById(R.id.settingsContinueTxt);

                backLayout = rootView.findViewById(R.id.settingsBackLyt);
                continueLayout = rootView.findViewById(R.id.settingsContinueLyt);

                usaFlag = rootView.findViewById(R.id.settingsUSAFlag);
                russianFlag = rootView.findViewById(R.id.settingsRussianFlag);
                armenianFlag = rootView.findViewById(R.id.settingsArmenianFlag);
                numberOfWordsCountText = rootView.findViewById(R.id.settingsNumberOfWordsCountTxt);
                roundTimeCountText = rootView.findViewById(R.id.settingsRoundTimeCountTxt);

                backLayout.setOnClickListener(this);
                continueLayout.setOnClickListener(this);

                usaFlag.setOnClickListener(this);
                russianFlag.setOnClickListener(this);
                armenianFlag.setOnClickListener(this);

                missedWordSwitch = rootView.findViewById(R.id.settingsMissedWordSwitch);
                finalWordSwitch = rootView.findViewById(R.id.settingsFinalWordSwitch);
                soundSwitch = rootView.findViewById(R.id.settingsSoundSwitch);

                // Indexes 0, 1 and 2 choose the missed-word, final-word and sound preference keys
                // in SettingsSwitchListener. These listeners already exist when loadSettings calls
                // setChecked, so restoring a state that differs from the layout's default also
                // writes that value back to preferences.
                missedWordSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
                finalWordSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
                soundSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));

                numberOfWordsSeekBar = rootView.findViewById(R.id.settingsNumberOfWordsSeekBar);
                roundTimeSeekBar = rootView.findViewById(R.id.settingsRoundTimeSeekBar);

                numberOfWordsSeekBar.setOnSeekBarChangeListener(this);
                roundTimeSeekBar.setOnSeekBarChangeListener(this);
            }
            catch (Exception e) {
                AliasApplication.errorReporter.report(e);
            }
        }

        return rootView;
    }

    @Override
    public void onResume(){
        try {
            super.onResume();

            // Runs only on the first resume. Labels are filled before settings so the static text
            // is set even if reading preferences fails.
            if (taskState == null) {
                taskState = activity.getTaskState();
                // The activity, not the fragment, is the lifecycle owner, so the subscription
                // follows the activity's lifecycle.
                taskState.observe(activity, statusObserver);

                updateLabels();
                loadSettings();
            }
        }catch (Exception e){
            AliasApplication.errorReporter.report(e);
        }
    }

    /**
     * Takes 0, 1 or 2, matching the USA, Russian and Armenian flags in onClick and the cases in
     * updateFlagIcons.
     */
    public void saveGameWordLanguage(int gameWordLanguage){
        try {
            // Tapping the flag that is already selected returns here without writing, repainting
            // or scheduling.
            if (gameWordLanguage == activity.purchaseChecker.getGameWordLanguage()) {
                return;
            }

            activity.purchaseChecker.prefsHolder.prefsEditor.putInt("set_game_word_language_shown", gameWordLanguage).apply();

            // The icons are repainted from purchaseChecker.getGameWordLanguage rather than from
            // the argument.
            updateFlagIcons();

            activity.scheduleTask(2);
        }catch (Exception e){
            AliasApplication.errorReporter.report(e);
        }
    }

    public void loadSettings(){
        try {
            boolean isMissedWordShown = activity.purchaseChecker.prefsHolder.prefs.getBoolean("set_missed_word_shown", true);
            boolean isFinalWordShown = activity.purchaseChecker.isLastWordCommon();
            boolean isSoundShown = activity.purchaseChecker.isSoundEnabled();

            // A missing value defaults to 50 for both bars, which shows as 60.
            int numberOfWordsShown = activity.purchaseChecker.prefsHolder.prefs.getInt("set_number_of_words_shown", 50);
            int roundTimeShown = activity.purchaseChecker.prefsHolder.prefs.getInt("set_round_time_shown", 50);

            // The missed-word switch defaults to on when nothing is stored. The final-word and
            // sound states come from purchaseChecker methods instead of a direct preference read.
            if (isMissedWordShown) {
                missedWordSwitch.setChecked(true);
            } else {
                missedWordSwitch.setChecked(false);
            }

            if (isFinalWordShown) {
                finalWordSwitch.setChecked(true);
            } else {
                finalWordSwitch.setChecked(false);
            }

            if (isSoundShown) {
                soundSwitch.setChecked(true);
            } else {
                soundSwitch.setChecked(false);
            }

            // setProgress reaches onProgressChanged with fromUser false, which returns early, so
            // the count texts are set explicitly on the next lines. For example, a stored 50 gives
            // progress 50 and a label of 60.
            numberOfWordsSeekBar.setProgress(numberOfWordsShown);
            roundTimeSeekBar.setProgress(roundTimeShown);

            numberOfWordsCountText.setText(String.valueOf(numberOfWordsShown + 10));
            roundTimeCountText.setText(String.valueOf(roundTimeShown + 10));

            updateFlagIcons();
        }catch (Exception e){
            AliasApplication.errorReporter.report(e);
        }
    }

    public void updateFlagIcons(){
        final int gameWordLanguage;
        try {
            // If the language cannot be read, the failure is reported and the current icons are
            // left unchanged.
            gameWordLanguage = activity.purchaseChecker.getGameWordLanguage();
        } catch (Exception e){
            AliasApplication.errorReporter.report(e);
            return;
        }

        // The selected language gets the color drawable and the other two get mono drawables. Any
        // value other than 0, 1 or 2 leaves all three icons as they are.
        switch (gameWordLanguage){
            case 0:
                try {
                    imageLoader.load(R.drawable.usa_flag).into(usaFlag);
                    imageLoader.load(R.drawable.russian_flag_mono).into(russianFlag);
                    imageLoader.load(R.drawable.armenian_flag_mono).into(armenianFlag);
                } catch (Exception e){
                    AliasApplication.errorReporter.report(e);
                }
                break;
            case 1:
                try {
                    imageLoader.load(R.drawable.usa_flag_mono).into(usaFlag);
                    imageLoader.load(R.drawable.russian_flag).into(russianFlag);
                    imageLoader.load(R.drawable.armenian_flag_mono).into(armenianFlag);
                } catch (Exception e){
                    AliasApplication.errorReporter.report(e);
                }
                break;
            case 2:
                try {
                    imageLoader.load(R.drawable.usa_flag_mono).into(usaFlag);
                    imageLoader.load(R.drawable.russian_flag_mono).into(russianFlag);
                    imageLoader.load(R.drawable.armenian_flag).into(armenianFlag);
                } catch (Exception e){
                    AliasApplication.errorReporter.report(e);
                }
                break;
            default:
                break;
        }
    }

    public void updateLabels(){
        try {
            // Every string is looked up through the activity's baseContext resources, not through
            // the fragment's own context.
            titleText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_settings));
            numberOfWordsText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_number_of_words));
            forVictoryText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_for_victory));
            roundTimeText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_round_time));
            durationText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_duration_in_seconds));

            missedWordText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_penalty));
            missedWordInfoText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_every_missed_word));
            finalWordText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_common_final_word));
            finalWordInfoText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_the_final_word));
            languageText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_language));
            languageInfoText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_of_game_words));
            soundText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_sound));
            soundInfoText.setText(activity.baseContext.getResources().getString(R.string.frg_settings_turn_on_off));

            continueText.setText(activity.baseContext.getResources().getString(R.string.frg_new_game_continue));
        }catch (Exception e){
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public void onClick(View v) {
        try {

            // The view is disabled first so repeated taps are ignored until the delayed runner in
            // the finally block runs. The finally block runs even when a branch throws.
            v.setEnabled(false);
            int i = v.getId();
            if (i == R.id.settingsUSAFlag) {
                saveGameWordLanguage(0);
            } else if (i == R.id.settingsRussianFlag) {
                saveGameWordLanguage(1);
            } else if (i == R.id.settingsArmenianFlag) {
                saveGameWordLanguage(2);
            } else if (i == R.id.settingsBackLyt) {
                // The back area delegates to the activity's back handling, and the continue area
                // navigates by the string key "newGameFrg".
                activity.onBackPressed();
            } else if (i == R.id.settingsContinueLyt) {
                activity.navigateTo("newGameFrg");
            }
        }catch (Exception e){
            AliasApplication.errorReporter.report(e);
        }
        finally {
            // Re-enable the clicked view after a short delay
            new Handler().postDelayed(new ActionRunner(this, 6, v), 200);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the text. Programmatic setProgress calls from loadSettings return
        // here.
        if(!fromUser){
            return;
        }
        try {
            // Any bar other than the number-of-words bar is treated as the round-time bar. A user
            // progress of 20 shows "30".
            if (seekBar.getId() == R.id.settingsNumberOfWordsSeekBar) {
                numberOfWordsCountText.setText(String.valueOf(progress + 10));
            } else {
                roundTimeCountText.setText(String.valueOf(progress + 10));
            }
        }catch (Exception e){
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The value is saved only when the drag ends, not on every step. The displayed text minus 10
     * is stored, so "30" on screen saves 20, which is the same as the progress. A text that does
     * not parse as an integer throws, and the failure is reported.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            if (seekBar.getId() == R.id.settingsNumberOfWordsSeekBar) {
                activity.purchaseChecker.prefsHolder.prefsEditor.putInt("set_number_of_words_shown",
                        (Integer.parseInt(numberOfWordsCountText.getText().toString()) - 10)).apply();
            } else {
                activity.purchaseChecker.prefsHolder.prefsEditor.putInt("set_round_time_shown",
                        (Integer.parseInt(roundTimeCountText.getText().toString()) - 10)).apply();
            }
        }catch (Exception e){
            AliasApplication.errorReporter.report(e);
        }
    }
}
