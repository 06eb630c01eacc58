/*
 * Shows the end-of-game result from the host activity's teams list: the highest-scoring team goes
 * in a first-place block, and the remaining teams are sorted into a RecyclerView through
 * RatingAdapter. The view tree, widget fields and adapter are built once and reused when the
 * fragment view is recreated. The first resume subscribes to the activity's task state, binds
 * labels and sizes the first-place block. Later resumes refill the result only while needsRefresh
 * is set. Tapping the menu block clears the activity's game state and navigates to "mainFrg", and
 * every step reports exceptions instead of throwing them.
 */
package app.winner;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rating.RatingAdapter;
import app.rating.RatingComparator;
import app.ui.ActionRunner;
import app.ui.LiveDataObserver;

import model.TeamScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WinnerFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Set in onAttach; a host that is not a PrepareActivity fails the cast, which is reported and
     * leaves this null, so later calls throw and are reported too.
     */
    public PrepareActivity activity;
    /**
     * Also marks the first resume: it stays null until onResume subscribes, which keeps the
     * one-time setup from running again.
     */
    public LiveData taskState;
    /**
     * Starts true so the first resume fills the result; onResume clears it before calling
     * showWinner.
     */
    public boolean needsRefresh = true;
    public View rootView;
    public TextView pointsText;
    public TextView winnerText;
    public TextView menuText;
    public LinearLayout menuLayout;
    public RelativeLayout firstLayout;
    public TextView firstScoreText;
    public TextView firstNameText;
    public RecyclerView recyclerView;
    public RatingAdapter adapter;

    public final LiveDataObserver observer = new LiveDataObserver(3, this);

    @Override
    public final void onAttach(Context context) {
        try {
            super.onAttach(context);
            activity = (PrepareActivity) context;
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Because the cached view is returned as is, inflation, listener wiring and adapter
        // creation happen once per fragment instance.
        if (rootView == null) {
            try {
                rootView = layoutInflater.inflate(R.layout.fragment_winner, viewGroup, false);

                pointsText = rootView.findViewById(R.id.winnerPointsTxt);
                winnerText = rootView.findViewById(R.id.winnerWinnerTxt);
                menuText = rootView.findViewById(R.id.winnerMenuTxt);
                menuLayout = rootView.findViewById(R.id.winnerMenuLyt);
                firstLayout = rootView.findViewById(R.id.winnerFirstLyt);
                firstScoreText = rootView.findViewById(R.id.winnerFirstScoreTxt);
                firstNameText = rootView.findViewById(R.id.winnerFirstNameTxt);

                menuLayout.setOnClickListener(this);

                // Needs activity, so onAttach must have run first.
                adapter = new RatingAdapter(activity, 5);
                recyclerView = rootView.findViewById(R.id.winnerRecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(layoutInflater.getContext()));
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                AliasApplication.errorReporter.report(e);
            }
        }

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        activity.analyticsTracker.trackScreen("winnerFrg");
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            if (taskState == null) {
                taskState = activity.getTaskState();
                // Observes with the activity as lifecycle owner, so the subscription follows the
                // activity's lifecycle rather than the fragment's.
                taskState.observe(activity, observer);

                bindLabels();

                try {
                    // Size the first-place block relative to the screen height
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int screenHeight = metrics.heightPixels;
                    // Multiplying before dividing keeps integer precision: a 1920 px tall screen
                    // gives a 576 px square block and a 192 px top margin, while 30 / 100 alone
                    // would be 0.
                    int blockSize = screenHeight * 30 / 100;
                    int topMargin = screenHeight * 10 / 100;
                    // The cast needs firstLayout's parent to be a LinearLayout; if it fails, only
                    // this block's inner catch runs and the refresh below still happens.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
                    layoutParams.width = blockSize;
                    layoutParams.height = blockSize;
                    layoutParams.setMargins(0, topMargin, 0, 0);
                } catch (Exception e) {
                    AliasApplication.errorReporter.report(e);
                }
            }

            if (needsRefresh) {
                needsRefresh = false;
                showWinner();
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void resetGame() {
        try {
            activity.roundNumber = 1;
            activity.playingTeamIndex = 0;
            activity.turnWords.clear();
            activity.teams.clear();
            activity.interstitialShown = false;
            // Writes the flag back to false through the shared preferences editor so the next game
            // starts with it cleared.
            activity.purchaseChecker.prefsHolder.prefsEditor.putBoolean("set_game_started_shown", false).apply();

            activity.analyticsTracker.trackScreen("");
            activity.scheduleTask(3);
            activity.navigateTo("mainFrg");

        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void showWinner() {
        try {
            // MIN_VALUE lets the first team win the first comparison even with a negative score.
            // With scores 5, 8, 8 the loop picks index 1. With no teams the loop is skipped,
            // get(0) throws, and the error is reported with the views left unchanged.
            int firstMax = Integer.MIN_VALUE, firstIndex = 0;

            for (int i = 0; i < activity.teams.size(); i++) {
                int curScore = ((TeamScore) activity.teams.get(i)).score;
                // The strict comparison keeps the earliest team on ties.
                if (curScore > firstMax) {
                    firstMax = curScore;
                    firstIndex = i;
                }
            }

            firstNameText.setText(((TeamScore) activity.teams.get(firstIndex)).name);
            firstScoreText.setText(String.valueOf(firstMax));

            ArrayList<TeamScore> ratingItems = new ArrayList<>();
            // Work on a copy so that removing the winner leaves activity.teams unchanged.
            ratingItems.addAll(activity.teams);
            // firstIndex is an int, so this removes by position, not by matching an object.
            ratingItems.remove(firstIndex);

            Collections.sort(ratingItems, new RatingComparator(1, this));

            // Clearing before adding replaces the old list rather than appending to it, and the
            // full-data notify redraws every row.
            adapter.clearItems();
            adapter.addItems(ratingItems);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void bindLabels() {
        try {
            pointsText.setText(activity.baseContext.
                    getResources().getString(R.string.frg_winner_points));

            winnerText.setText(activity.baseContext.
                    getResources().getString(R.string.frg_winner_winner).toUpperCase());

            menuText.setText(activity.baseContext.
                    getResources().getString(R.string.frg_winner_menu));
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Disabling the tapped view blocks repeat taps while the reset runs.
            view.setEnabled(false);

            switch (view.getId()) {
                // Only the menu block is handled; other ids fall through to the finally step
                // alone.
                case R.id.winnerMenuLyt:
                    resetGame();
                    break;
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        } finally {
            // Runs in finally, so the runner is posted 200 ms later even when resetGame threw; the
            // no-argument Handler uses the current thread's looper, which is the main thread here.
            new Handler().postDelayed(new ActionRunner(this, 9, view), 200);
        }
    }
}
