package app.round;

import app.alias.tasks.CallbackAdapter;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.ui.ActionRunner;

import helpers.AnalyticsTracker;
import helpers.DialogHelper;

import model.TeamScore;
import model.WordEntry;

public class RoundFragment extends Fragment implements View.OnClickListener {
    public static final int INITIAL_STATE = 0;
    public TextView guessedCountText;
    public TextView passedCountText;
    public TextView guessingWordText;
    public TextView remainingTimeText;
    public TextView guessedLabel;
    public TextView passedLabel;
    public TextView stopLabel;
    public Button guessedButton;
    public Button skipButton;
    public PrepareActivity activity;
    public LinearLayout guessedLayout;
    public LinearLayout startLayout;
    public LinearLayout stopLayout;
    public LinearLayout skipLayout;
    public LinearLayout correctLayout;
    public LinearLayout guessingWordLayout;
    public RelativeLayout passedLayout;
    public TextView teamNameText;
    public TextView startText;
    public int roundElapsed;
    public SeekBar roundSeekBar;
    public android.media.MediaPlayer answerSound;
    public android.media.MediaPlayer musicPlayer;
    public LiveData taskState;
    public View rootView;
    public boolean pendingReset;
    public boolean pendingResume;
    public final CallbackAdapter stateObserver;
    public final Handler timerHandler;
    public final TickRunnable timerTick;
    public final Handler soundHandler;
    public final TickRunnable soundTick;

    public RoundFragment() {
        super();
        
        this.pendingReset = false;
        this.pendingResume = false;
        this.stateObserver = new CallbackAdapter(2, this);
        
        // Timer and sound ticks use separate handlers, so each can be cancelled on its own. Both
        // are bound to the looper of the constructing thread.
        this.timerHandler = new Handler();
        this.timerTick = new TickRunnable(this, 0);
        
        this.soundHandler = new Handler();
        this.soundTick = new TickRunnable(this, 1);
    }

    @Override
    public final void onAttach(final Context context) {
        try {
            super.onAttach(context);
            // The host must be a PrepareActivity. A failed cast is logged and leaves activity
            // null.
            this.activity = (PrepareActivity) context;
        } catch (Exception e3) {
            AliasApplication.errorReporter.report(e3);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        // The view tree is inflated once and reused on later calls. The two media players are
        // created only on that first inflation.
        if (this.rootView == null) {
            try {
                this.rootView = layoutInflater.inflate(R.layout.fragment_round, viewGroup, false);
                this.guessedLabel = this.rootView.findViewById(R.id.roundGuessedTxt);
                this.passedLabel = this.rootView.findViewById(R.id.roundPassedTxt);
                this.stopLabel = this.rootView.findViewById(R.id.roundStopTxt);
                this.teamNameText = this.rootView.findViewById(R.id.roundTeamName);
                this.guessedCountText = this.rootView.findViewById(R.id.roundGuessedWordCountTxt);
                this.passedCountText = this.rootView.findViewById(R.id.roundPassedWordCountTxt);
                this.remainingTimeText = this.rootView.findViewById(R.id.roundRemainingTimeTxt);
                this.guessingWordLayout = this.rootView.findViewById(R.id.roundGuessingWordLyt);
                this.startText = this.rootView.findViewById(R.id.roundStartTxt);
                this.guessedLayout = this.rootView.findViewById(R.id.roundGuessedLyt);
                this.passedLayout = this.rootView.findViewById(R.id.roundPassedLyt);
                this.startLayout = this.rootView.findViewById(R.id.roundStartLyt);
                this.roundSeekBar = this.rootView.findViewById(R.id.roundSeekBar);
                this.stopLayout = this.rootView.findViewById(R.id.roundStopLyt);
                this.skipLayout = this.rootView.findViewById(R.id.roundSkipLyt);
                this.correctLayout = this.rootView.findViewById(R.id.roundCorrectLyt);
                this.guessingWordText = this.rootView.findViewById(R.id.roundGuessingWordTxt);
                this.skipButton = this.rootView.findViewById(R.id.roundSkipBtn);
                this.guessedButton = this.rootView.findViewById(R.id.roundGuessedBtn);
                this.startLayout.setOnClickListener(this);
                this.stopLayout.setOnClickListener(this);
                this.skipLayout.setOnClickListener(this);
                this.correctLayout.setOnClickListener(this);
                this.answerSound = new MediaPlayer();
                this.musicPlayer = new MediaPlayer();
            } catch (Exception e) {
                AliasApplication.errorReporter.report(e);
            }
        }
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            this.answerSound.release();
            this.musicPlayer.release();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.pauseMusic();
        // Ticks are cancelled and the start layout is shown only while time remains, so play
        // resumes only on a new tap of start.
        if (this.activity.secondsLeft > RoundFragment.INITIAL_STATE) {
            this.timerHandler.removeCallbacks(this.timerTick);
            this.soundHandler.removeCallbacks(this.soundTick);
            this.stopLayout.setVisibility(View.GONE);
            this.startLayout.setVisibility(View.VISIBLE);
            this.guessingWordLayout.setVisibility(View.GONE);
        }
        this.activity.analyticsTracker.trackScreen("roundFrg");
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // The observer, labels and sizing are set up only once, while taskState is still
            // null. Each pending flag is cleared before its work runs, so it runs once. When both
            // are set, the reset runs before the resume redraw.
            if (this.taskState == null) {
                this.taskState = this.activity.getTaskState();
                this.taskState.observe(this.activity, this.stateObserver);
                this.setButtonLabels();
                this.adjustLayout();
            }
            if (this.pendingReset) {
                this.pendingReset = false;
                this.resetRound();
            }
            if (this.pendingResume) {
                this.pendingResume = false;
                this.showRoundState();
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void pauseMusic() {
        try {
            // Music is only paused when sound is enabled.
            if (!this.activity.purchaseChecker.isSoundEnabled()) {
                return;
            }
            this.musicPlayer.pause();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void showRoundState() {
        try {
            // The team at playingTeamIndex is the one playing.
            this.teamNameText.setText(((TeamScore) this.activity.teams.get(this.activity.playingTeamIndex)).name);
            this.guessingWordText.setText(this.activity.currentWord);
            this.remainingTimeText.setText(AnalyticsTracker.formatTime(this.activity.secondsLeft));
            this.remainingTimeText.setTextColor(this.activity.getResources().getColor(R.color.black));
            // Resuming keeps the remaining time but rebases the seek bar on it. Progress restarts
            // at 0 with a max of four times what is left.
            this.roundSeekBar.setMax(this.activity.secondsLeft * 4);
            this.roundSeekBar.setProgress(RoundFragment.INITIAL_STATE);
            this.startLayout.setVisibility(View.VISIBLE);
            this.startText.setText(this.activity.baseContext.getResources().getString(R.string.frg_main_continue));
            this.guessingWordLayout.setVisibility(View.GONE);
            this.stopLayout.setVisibility(View.GONE);
            this.passedCountText.setText(String.valueOf(this.activity.passedCount));
            this.guessedCountText.setText(String.valueOf(this.activity.guessedCount));
            // With no time left the timer label shows the final-word text in gray instead of a
            // time.
            if (this.activity.secondsLeft <= RoundFragment.INITIAL_STATE) {
                this.remainingTimeText.setText(this.activity.baseContext.getResources().getString(R.string.frg_round_final_word));
                this.remainingTimeText.setTextColor(this.activity.getResources().getColor(R.color.dark_gray));
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void resetRound() {
        try {
            this.teamNameText.setText(((TeamScore) this.activity.teams.get(this.activity.playingTeamIndex)).name);
            // Round length is the stored "set_round_time_shown" value plus 10, so the default of
            // 50 starts the round at 60. The seek bar then gets four steps per unit, so 60 gives a
            // max of 240.
            this.activity.secondsLeft = (this.activity.purchaseChecker.prefsHolder.prefs.getInt("set_round_time_shown", 50) + 10);
            this.roundElapsed = RoundFragment.INITIAL_STATE;
            this.remainingTimeText.setText(AnalyticsTracker.formatTime(this.activity.secondsLeft));
            this.remainingTimeText.setTextColor(this.activity.getResources().getColor(R.color.black));
            this.roundSeekBar.setMax(this.activity.secondsLeft * 4);
            this.roundSeekBar.setProgress(RoundFragment.INITIAL_STATE);
            this.startLayout.setVisibility(View.VISIBLE);
            this.startText.setText(this.activity.baseContext.getResources().getString(R.string.frg_round_start));
            this.guessingWordLayout.setVisibility(View.GONE);
            this.stopLayout.setVisibility(View.GONE);
            // Reset zeroes both counters and clears turnWords, the word entries collected for
            // this round.
            this.activity.passedCount = RoundFragment.INITIAL_STATE;
            this.activity.guessedCount = RoundFragment.INITIAL_STATE;
            this.passedCountText.setText(String.valueOf(RoundFragment.INITIAL_STATE));
            this.guessedCountText.setText(String.valueOf(this.activity.guessedCount));
            this.activity.turnWords.clear();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void adjustLayout() {
        try {
            final DisplayMetrics metrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The guessed and passed rows get 20% of the screen height and the start button a
            // square of 30%. On a 2000 px tall screen that is 400 px and 600 px. The guessed row
            // also gets the status bar height added.
            final int rowHeight = metrics.heightPixels * 20 / 100;
            final int startSize = metrics.heightPixels * 30 / 100;
            ((LinearLayout.LayoutParams) this.guessedLayout.getLayoutParams()).height = this.activity.getResources().getDimensionPixelOffset(R.dimen.status_bar_height) + rowHeight;
            ((LinearLayout.LayoutParams) this.passedLayout.getLayoutParams()).height = rowHeight;
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.startLayout.getLayoutParams();
            layoutParams.width = startSize;
            layoutParams.height = startSize;
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void recordAnswer(final int selectedTeamIndex, final boolean correct) {
        try {
            final WordEntry wordEntry = new WordEntry();
            wordEntry.guessed = correct;
            wordEntry.teamIndex = selectedTeamIndex;
            // Entries store the word currently shown, so a word must be recorded before
            // showNextWord replaces it.
            wordEntry.word = this.activity.currentWord;
            this.activity.turnWords.add(wordEntry);
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void showNextWord() {
        try {
            this.activity.currentWord = this.activity.analyticsTracker.pickWord();
            this.guessingWordText.setText(this.activity.currentWord);
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void onWordPassed(final int selectedTeamIndex) {
        try {
            // The guessed count shown here belongs to the playing team (index playingTeamIndex), so it
            // only rises when that team claimed the word. The entry is still recorded as correct
            // for whichever team was picked.
            if (this.activity.playingTeamIndex == selectedTeamIndex) {
                ++this.activity.guessedCount;
                this.guessedCountText.setText(String.valueOf(this.activity.guessedCount));
            }
            this.recordAnswer(selectedTeamIndex, true);
            final DialogHelper dialogHelper = this.activity.dialogHelper;
            try {
                final Dialog dialog = (Dialog) dialogHelper.dialog;
                // The final-word dialog is closed before navigating, if it is showing. A failure
                // here is logged on its own so navigation still happens.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                AliasApplication.errorReporter.report(e);
            }
            this.activity.navigateTo("scoreFrg");
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void setButtonLabels() {
        try {
            this.guessedLabel.setText(this.activity.baseContext.getResources().getString(R.string.frg_round_guessed));
            this.passedLabel.setText(this.activity.baseContext.getResources().getString(R.string.frg_round_passed));
            this.stopLabel.setText(this.activity.baseContext.getResources().getString(R.string.frg_round_stop));
            this.skipButton.setText(this.activity.baseContext.getResources().getString(R.string.frg_round_skip));
            this.guessedButton.setText(this.activity.baseContext.getResources().getString(R.string.frg_round_guessed));
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    /**
     * The interface language changed: the buttons are relabelled.
     */
    public final void onLanguageChanged() {
        setButtonLabels();
    }

    public final void onCorrectAnswer() {
        try {
            // While time remains, a correct answer scores, plays a sound and draws the next word.
            // Once time is out the shown word is the final one. If the final word is open to all
            // teams a dialog is shown and the round does not end here; otherwise the current team
            // scores it and play moves to the score screen.
            if (this.activity.secondsLeft > RoundFragment.INITIAL_STATE) {
                if (this.activity.purchaseChecker.isSoundEnabled()) {
                    // The previous answer player is released before a new one is created, so only
                    // one is held at a time. The raw resource is looked up by name, so renaming
                    // "checked" or "wrong_answer" breaks the lookup.
                    this.answerSound.release();
                    this.answerSound = android.media.MediaPlayer.create(this.activity, this.activity.getResources().getIdentifier("checked", "raw", this.activity.getPackageName()));
                    this.answerSound.start();
                }
                ++this.activity.guessedCount;
                this.guessedCountText.setText(String.valueOf(this.activity.guessedCount));
                this.recordAnswer(this.activity.playingTeamIndex, true);
                this.showNextWord();
            } else if (this.activity.purchaseChecker.isLastWordCommon()) {
                this.activity.dialogHelper.showDialog();
            } else {
                ++this.activity.guessedCount;
                this.guessedCountText.setText(String.valueOf(this.activity.guessedCount));
                this.recordAnswer(this.activity.playingTeamIndex, true);
                this.activity.navigateTo("scoreFrg");
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void onSkipAnswer() {
        try {
            // passedCount is the passed-word count for this round. A skip is recorded as incorrect
            // for the playing team, and skipping the final word ends the round.
            ++this.activity.passedCount;
            this.passedCountText.setText(String.valueOf(this.activity.passedCount));
            if (this.activity.purchaseChecker.isSoundEnabled()) {
                this.answerSound.release();
                this.answerSound = android.media.MediaPlayer.create(this.activity, this.activity.getResources().getIdentifier("wrong_answer", "raw", this.activity.getPackageName()));
                this.answerSound.start();
            }
            this.recordAnswer(this.activity.playingTeamIndex, false);
            if (this.activity.secondsLeft > RoundFragment.INITIAL_STATE) {
                this.showNextWord();
            } else {
                this.activity.navigateTo("scoreFrg");
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final void onClick(final View view) {
        try {
            // The view is disabled before the action runs, so a second quick tap cannot run it
            // twice. The finally block always schedules the ActionRunner with this view after 200
            // ms, even when the action threw.
            view.setEnabled(false);
            switch (view.getId()) {
                case R.id.roundStopLyt: {
                	this.pauseMusic();
                    this.timerHandler.removeCallbacks(this.timerTick);
                    this.soundHandler.removeCallbacks(this.soundTick);
                    this.stopLayout.setVisibility(View.GONE);
                    this.startLayout.setVisibility(View.VISIBLE);
                    this.guessingWordLayout.setVisibility(View.GONE);
                    break;
                }
                case R.id.roundStartLyt: {
                    this.timerHandler.post(this.timerTick);
                    this.soundHandler.post(this.soundTick);
                    this.stopLayout.setVisibility(View.VISIBLE);
                    this.startLayout.setVisibility(View.GONE);
                    this.guessingWordLayout.setVisibility(View.VISIBLE);
                    // Start and continue share one button and are told apart only by comparing the
                    // label with the localized start string. Only the first start draws a word; a
                    // continue keeps the word already shown. Changing either string or the label
                    // breaks this check.
                    if (this.startText.getText().toString().equals(this.activity.baseContext.getResources().getString(R.string.frg_round_start))) {
                    	this.startText.setText(this.activity.baseContext.getResources().getString(R.string.frg_main_continue));
                    	this.showNextWord();
                        break;
                    }
                    break;
                }
                case R.id.roundSkipLyt: {
                	this.onSkipAnswer();
                    break;
                }
                case R.id.roundCorrectLyt: {
                	this.onCorrectAnswer();
                    break;
                }
            }
        }
        catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
        finally {
            new Handler().postDelayed(new ActionRunner(this, 4, view), 200L);
        }
    }

}
