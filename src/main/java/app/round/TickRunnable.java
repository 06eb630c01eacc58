package app.round;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.media.MediaPlayer;

import helpers.AnalyticsTracker;

/**
 * Kind 0 is the round timer, four ticks a second; kind 1 the tick sound, once a second. Both post
 * themselves again while time is left.
 */
public final class TickRunnable implements Runnable {
    public final RoundFragment fragment;
    public final int kind;

    public TickRunnable(RoundFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            PrepareActivity activity = fragment.activity;
            switch (kind) {
                case 0 -> {
                    if (activity.secondsLeft > 0) {
                        fragment.roundSeekBar.setProgress(fragment.roundSeekBar.getProgress() + 1);
                        fragment.roundElapsed++;
                        // Every fourth tick is a second.
                        if (fragment.roundElapsed % 4 == 0) {
                            activity.secondsLeft--;
                            fragment.remainingTimeText.setText(AnalyticsTracker.formatTime(activity.secondsLeft));
                        }
                    }
                    if (activity.secondsLeft > 0) {
                        fragment.timerHandler.postDelayed(this, 250);
                    } else {
                        // Time is out: the word shown is the final one.
                        fragment.remainingTimeText.setText(activity.baseContext.getResources().getString(R.string.frg_round_final_word));
                        fragment.remainingTimeText.setTextColor(activity.getResources().getColor(R.color.dark_gray));
                        fragment.soundHandler.removeCallbacks(fragment.soundTick);
                    }
                }
                case 1 -> {
                    if (activity.purchaseChecker.isSoundEnabled() && activity.secondsLeft > 0) {
                        // One player at a time, as the answer sound does.
                        fragment.musicPlayer.release();
                        fragment.musicPlayer = MediaPlayer.create(activity, R.raw.tick);
                        fragment.musicPlayer.start();
                        fragment.soundHandler.postDelayed(this, 1000);
                    }
                }
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }
}
