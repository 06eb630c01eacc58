/*
 * Shows the result of one turn, listing the words played with their guessed state and each team's
 * point change, then moves the game to the next screen. onResume fetches the host's task state and
 * observes it once. On reload it copies the host's turnWords into the word adapter and calls
 * recomputePoints, which turns the words into a map from team index to delta and rebuilds the team
 * rows. toggleWord and applyRoundAnswer change a word in turnWords, then repeat that copy, the
 * recompute and the height update. goToNextRound runs from the continue button; it adds the deltas
 * to the host's team totals, advances the playing team and opens either the winner screen or the
 * rating screen. The fragment shares turnWords, teams, playingTeamIndex and roundNumber with its
 * PrepareActivity host.
 */
package score;

import app.alias.tasks.ScoreObserver;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rating.RatingAdapter;
import app.ui.ActionRunner;

import helpers.DialogHelper;

import model.TeamScore;
import model.WordEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class ScoreFragment extends Fragment implements View.OnClickListener {

    public static final int SCORE_INITIAL = 0;

    /**
     * Starts true so the first resume builds the word list and the deltas; onResume clears it, and
     * the rebuild runs again only if the flag is set back to true.
     */
    public boolean needsReload = true;
    public PrepareActivity activity;
    public View rootView;
    public TextView pointsText, continueText;
    public RecyclerView teamRecycler, wordRecycler;
    public RatingAdapter teamAdapter;
    public ScoreWordAdapter wordAdapter;
    /**
     * Rows shown in the team list, one per key of pointsDeltas, each holding the team name and
     * this turn's delta rather than the team's total.
     */
    public ArrayList<TeamScore> teamScores;
    /**
     * Maps team index to this turn's point change and is rebuilt by every recomputePoints call; as
     * a LinkedHashMap it iterates in the order teams first appear in turnWords.
     */
    public LinkedHashMap pointsDeltas;
    public LiveData taskState;
    public final ScoreObserver scoreObserver = new ScoreObserver(2, this);

    @Override
    public final void onAttach(Context context) {
        try {
            super.onAttach(context);
            // If the host is not a PrepareActivity the cast throws; the error is reported and
            // activity stays null.
            this.activity = (PrepareActivity) context;
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and both adapters are built only once and are reused whenever the fragment's
        // view is requested again, so the lists keep what they show.
        if (this.rootView == null) {
            try {
                this.rootView = inflater.inflate(R.layout.fragment_score, container, false);

                this.pointsText = this.rootView.findViewById(R.id.scorePointsScoresTxt);
                this.continueText = this.rootView.findViewById(R.id.scoreContinueTxt);

                ((LinearLayout) this.rootView.findViewById(R.id.scoreContinueLyt)).setOnClickListener(this);

                this.teamAdapter = new RatingAdapter(this.activity, 3);
                this.teamRecycler = this.rootView.findViewById(R.id.scoreTeamRecyclerView);
                this.teamRecycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
                this.teamRecycler.setAdapter(this.teamAdapter);

                this.wordAdapter = new ScoreWordAdapter(this.activity);
                this.wordRecycler = this.rootView.findViewById(R.id.scoreWordsRecyclerView);
                this.wordRecycler.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
                this.wordRecycler.setAdapter(this.wordAdapter);
            } catch (Exception e) {
                AliasApplication.errorReporter.report(e);
            }
        }
        return this.rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The screen is reported to analytics on every pause, not on resume.
        this.activity.analyticsTracker.trackScreen("scoreFrg");
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // The observer is registered only while taskState is still null, so it is never added
            // twice.
            if (this.taskState == null) {
                this.taskState = this.activity.getTaskState();
                this.taskState.observe(this.activity, this.scoreObserver);
                this.updateTitles();
            }
            // Deltas are computed before the height update because updateTeamListHeight reads the
            // teamScores list that recomputePoints builds.
            if (this.needsReload) {
                this.needsReload = false;
                this.recomputePoints();
                this.updateTeamListHeight();
                try {
                    // The adapter keeps its own list, so it is refilled from turnWords rather
                    // than shared with it.
                    this.wordAdapter.items.clear();
                    this.wordAdapter.items.addAll(this.activity.turnWords);
                    this.wordAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    AliasApplication.errorReporter.report(e);
                }
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void toggleWord(int position) {
        try {
            WordEntry wordItem = (WordEntry) this.activity.turnWords.get(position);
            // A tap on the last word does not flip it here while it is unguessed and
            // isLastWordCommon is true; the team chooser opens instead, and applyRoundAnswer is
            // the method that assigns that word a team and flips it. A tap on it once it is
            // guessed falls through and unguesses it.
            if (position == this.activity.turnWords.size() - 1 && !wordItem.guessed && this.activity.purchaseChecker.isLastWordCommon()) {
                // Show choose-team dialog for the bonus word
                this.activity.dialogHelper.showChooseTeamDialog();
                return;
            }
            // The flip writes to the shared WordEntry in turnWords, so recomputePoints sees it
            // without any other bookkeeping.
            wordItem.guessed = !wordItem.guessed;

            this.wordAdapter.items.clear();
            this.wordAdapter.items.addAll(this.activity.turnWords);
            // Only the tapped row is redrawn. The copy above keeps the adapter list in step with
            // turnWords.
            this.wordAdapter.notifyItemChanged(position);

            this.recomputePoints();
            this.updateTeamListHeight();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void goToNextRound() {
        try {
            // Each delta is added to the running total in teams under the same team index.
            Set<Integer> teamIds = this.pointsDeltas.keySet();
            // Keys are indices into teams, and a team with no entry keeps its total. Example:
            // deltas {0: +3, 2: -1} add 3 to team 0 and subtract 1 from team 2.
            for (int teamId : teamIds) {
                TeamScore score = (TeamScore) this.activity.teams.get(teamId);
                score.score += (Integer) this.pointsDeltas.get(teamId);
            }

            boolean hasWinner = false;
            // playingTeamIndex is the index of the team that just played. After the last team it wraps
            // to 0 and roundNumber grows, so a winner is checked only when every team has had the
            // same number of turns.
            if (this.activity.playingTeamIndex == this.activity.teams.size() - 1) {
                this.activity.playingTeamIndex = 0;
                this.activity.roundNumber++;

                // A team counts only if its total reaches the set_number_of_words_shown setting
                // plus 10, which is 60 with the default of 50. Among those teams the highest total
                // must be unique: totals 65, 70, 70 set hasWinner true at 65, true at 70 and false
                // at the second 70, so play goes on. A tie below the current maximum leaves the
                // flag unchanged.
                int maxScore = 0;
                try {
                    for (int i = 0; i < this.activity.teams.size(); i++) {
                        TeamScore score = (TeamScore) this.activity.teams.get(i);
                        if (score.score < this.activity.purchaseChecker.prefsHolder.prefs.getInt("set_number_of_words_shown", 50) + 10) {
                            continue;
                        }
                        if (score.score > maxScore) {
                            maxScore = score.score;
                            hasWinner = true;
                        } else if (score.score == maxScore) {
                            hasWinner = false;
                        }
                    }
                } catch (Exception e) {
                    AliasApplication.errorReporter.report(e);
                }

                // Without a unique qualifying leader, control falls through to the rating screen,
                // the same as after a mid-round turn.
                if (hasWinner) {
                    this.activity.navigateTo("winnerFrg");
                    return;
                }
            } else {
                this.activity.playingTeamIndex++;
            }
            this.activity.navigateTo("ratingFrg");
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void updateTeamListHeight() {
        try {
            int height;
            // The list is two cell heights tall with two or more rows and one cell tall with one
            // or zero rows, so a third row does not make it taller.
            if (this.teamScores.size() > 1) {
                height = this.activity.getResources().getDimensionPixelOffset(R.dimen.score_team_cell_height) * 2;
            } else {
                height = this.activity.getResources().getDimensionPixelOffset(R.dimen.score_team_cell_height);
            }
            ((LinearLayout.LayoutParams) this.teamRecycler.getLayoutParams()).height = height;
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void recomputePoints() {
        try {
            // A fresh map on each call, so the deltas always follow the current guessed flags
            // instead of adding up across calls.
            this.pointsDeltas = new LinkedHashMap();
            for (int a = 0; a < this.activity.turnWords.size(); a++) {
                WordEntry word = (WordEntry) this.activity.turnWords.get(a);
                int teamId;
                // The last word has its own rules. When isLastWordCommon is true it can only add:
                // if guessed it gives +1 to whichever team its teamIndex names, and if unguessed
                // it gives nothing. Otherwise a guess gives +1 and a miss gives -1, and misses are
                // skipped when the set_missed_word_shown setting (default true) is false.
                if (a == this.activity.turnWords.size() - 1) {
                    // Bonus word
                    teamId = word.teamIndex;
                    if (this.activity.purchaseChecker.isLastWordCommon()) {
                        if (!word.guessed) continue;
                        if (this.pointsDeltas.containsKey(teamId)) {
                            this.pointsDeltas.put(teamId, (Integer) this.pointsDeltas.get(teamId) + 1);
                        } else {
                            this.pointsDeltas.put(teamId, 1);
                        }
                    } else {
                        if (!word.guessed) {
                            if (!this.activity.purchaseChecker.prefsHolder.prefs.getBoolean("set_missed_word_shown", true)) {
                                continue;
                            }
                            if (this.pointsDeltas.containsKey(teamId)) {
                                this.pointsDeltas.put(teamId, (Integer) this.pointsDeltas.get(teamId) - 1);
                            } else {
                                this.pointsDeltas.put(teamId, -1);
                            }
                        } else if (this.pointsDeltas.containsKey(teamId)) {
                            this.pointsDeltas.put(teamId, (Integer) this.pointsDeltas.get(teamId) + 1);
                        } else {
                            this.pointsDeltas.put(teamId, 1);
                        }
                    }
                } else {
                    teamId = word.teamIndex;
                    // Other words: a guess gives +1, and a miss subtracts 1 from a team already in
                    // the map unless set_missed_word_shown is false. Example with the setting on:
                    // guessed, missed, guessed for team 0 gives 1, then 0, then {0: +1}.
                    if (!word.guessed) {
                        if (!this.activity.purchaseChecker.prefsHolder.prefs.getBoolean("set_missed_word_shown", true)) {
                            continue;
                        }
                        if (this.pointsDeltas.containsKey(teamId)) {
                            this.pointsDeltas.put(teamId, (Integer) this.pointsDeltas.get(teamId) - 1);
                        } else {
                            if (word.teamIndex != this.activity.playingTeamIndex) {
                                return;
                            }
                            this.pointsDeltas.put(teamId, -1);
                        }
                    } else if (this.pointsDeltas.containsKey(teamId)) {
                        this.pointsDeltas.put(teamId, (Integer) this.pointsDeltas.get(teamId) + 1);
                    } else {
                        this.pointsDeltas.put(teamId, 1);
                    }
                }
            }

            // Rows show this turn's delta, not the team total. Names come from teams by
            // team index.
            this.teamScores = new ArrayList();
            Set<Integer> teamIds = this.pointsDeltas.keySet();
            for (int teamId : teamIds) {
                TeamScore entry = new TeamScore();
                // Each teamIndex used in turnWords must be a valid index into teams; otherwise the
                // get throws, and the error is reported before the adapter is updated.
                entry.name = ((TeamScore) this.activity.teams.get(teamId)).name;
                entry.score = (Integer) this.pointsDeltas.get(teamId);
                this.teamScores.add(entry);
            }

            // The adapter's list is replaced as a whole; when turnWords is empty the map is empty
            // and the team list is cleared.
            this.teamAdapter.clearItems();
            this.teamAdapter.addItems(this.teamScores);
            this.teamAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void applyRoundAnswer(int teamId) {
        try {
            DialogHelper dialogHelper = this.activity.dialogHelper;
            // Close the team chooser if it is still open
            try {
                // A failure while closing the dialog is reported on its own, so the word update
                // below still runs.
                Dialog dialog = (Dialog) dialogHelper.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                AliasApplication.errorReporter.report(e);
            }

            // With empty turnWords this index is -1 and the get throws; the outer catch reports it
            // and nothing changes.
            int bonusPosition = this.activity.turnWords.size() - 1;
            WordEntry word = (WordEntry) this.activity.turnWords.get(bonusPosition);
            word.teamIndex = teamId;
            // teamIndex is set before the flip, and recomputePoints and the word adapter's label
            // both read it.
            word.guessed = !word.guessed;

            this.wordAdapter.items.clear();
            this.wordAdapter.items.addAll(this.activity.turnWords);
            this.wordAdapter.notifyItemChanged(bonusPosition);

            this.recomputePoints();
            this.updateTeamListHeight();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void updateTitles() {
        try {
            // Both titles come from the host's baseContext resources and are set once, when
            // observation of the task state starts.
            this.pointsText.setText(this.activity.baseContext.getResources().getString(R.string.frg_score_points_scores));
            this.continueText.setText(this.activity.baseContext.getResources().getString(R.string.frg_new_game_continue));
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final void onClick(View button) {
        try {
            // The button is disabled at once so a second tap does not reach goToNextRound again
            // while disabled. The ActionRunner is posted in finally, so it is scheduled 200 ms
            // later even when navigation throws.
            button.setEnabled(false);
            int viewId = button.getId();

            if (viewId == R.id.scoreContinueLyt) {
                this.goToNextRound();
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        } finally {
            new Handler().postDelayed(new ActionRunner(this, 5, button), 200L);
        }
    }
}
