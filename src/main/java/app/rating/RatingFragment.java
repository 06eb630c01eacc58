/*
 * A fragment that shows team standings between rounds. It builds its views once and fills a type-0
 * RatingAdapter with the activity's teams, sorted by score. It shows the round number and the team
 * about to play. The continue layout broadcasts a "showAd" intent and navigates to "roundFrg".
 * Every method except the constructor catches any Exception and passes it to the application's
 * error reporter. The activity set in onAttach must exist before the other methods run.
 */
package app.rating;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.content.Context;
import android.content.Intent;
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.teams.Team;
import app.ui.ActionRunner;
import app.ui.LiveDataObserver;

import java.util.ArrayList;
import java.util.Collections;

//=================================================================================================================
public class RatingFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach; if the host is not a PrepareActivity, the cast fails, the error is reported
     * and this stays null.
     */
    public PrepareActivity activity;
    /**
     * Kept across onCreateView calls, so views are found and the adapter is built only once.
     */
    public View rootView;

    public TextView wordsCountText;
    public TextView roundInfoText;
    public TextView teamNameText;
    public TextView prepareText;
    public TextView ratingsTitleText;
    public TextView goText;
    public RecyclerView recyclerView;
    public RatingAdapter adapter;
    /**
     * Serves as both the adapter viewType and the comparator kind: the team rating cell and
     * score-descending order.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Guards the resize, sort and round text so they run on the first resume only.
     */
    public boolean firstResume = true;
    /**
     * Stays null until the first onResume, which doubles as the one-time setup flag.
     */
    public LiveData taskState;
    /**
     * Created once per fragment and registered on taskState in onResume.
     */
    public final LiveDataObserver statusObserver;



    public RatingFragment() {
        super();


        this.statusObserver = new LiveDataObserver(1, this);

    }

    // ----------------------------------------------------------------------------------------------------------------
    @Override
    public final void onAttach(Context context) {
        try {
            super.onAttach(context);
            this.activity = (PrepareActivity) context;
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (this.rootView == null) {
                this.rootView = inflater.inflate(R.layout.fragment_rating, container, false);
                this.ratingsTitleText = this.rootView.findViewById(R.id.ratingRatingsOfTeams);
                this.prepareText = this.rootView.findViewById(R.id.ratingPrepareForGameTxt);
                this.goText = this.rootView.findViewById(R.id.ratingGoTxt);
                this.wordsCountText = this.rootView.findViewById(R.id.ratingWordsCountTxt);
                this.roundInfoText = this.rootView.findViewById(R.id.ratingRoundInfoTxt);
                this.teamNameText = this.rootView.findViewById(R.id.ratingPrepareTeamNameTxt);
                LinearLayout continueLayout = this.rootView.findViewById(R.id.ratingContinueLyt);
                continueLayout.setOnClickListener(this);
                // The adapter is built with this.activity, so onAttach must already have run, as
                // the fragment lifecycle ensures.
                this.adapter = new RatingAdapter(this.activity, DEFAULT_STATE);
                this.recyclerView = this.rootView.findViewById(R.id.ratingRecyclerView);
                this.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
                this.recyclerView.setAdapter(this.adapter);
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
        // If inflation threw, rootView may still be null, and that null is what gets returned.
        return this.rootView;
    }

    // ----------------------------------------------------------------------------------------------------------------
    @Override
    public final void onPause() {
        try {
            super.onPause();
            // The screen name is reported on each pause, not on resume.
            this.activity.analyticsTracker.trackScreen("ratingFrg");
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    @Override
    public final void onResume() {
        try {
            super.onResume();
            // taskState is null only on the first call. The observer is registered, and the labels
            // and word count are set, once for this fragment's life.
            if (this.taskState == null) {
                this.taskState = this.activity.getTaskState();
                // The activity is the lifecycle owner, so observation follows the activity rather
                // than this fragment's view.
                this.taskState.observe(this.activity, this.statusObserver);
                this.showLabels();
                try {
                    // The stored value is shown plus 10; with the preference unset, 50 is used and
                    // "60" appears.
                    int wordsCount = this.activity.purchaseChecker.prefsHolder.prefs.getInt("set_number_of_words_shown", 50);
                    this.wordsCountText.setText(String.valueOf(wordsCount + 10));
                } catch (Exception ex) {
                    AliasApplication.errorReporter.report(ex);
                }
            }
            // Written once, when the first rating screen of a game opens.
            if (!this.activity.purchaseChecker.hasSavedGame()) {
                this.activity.purchaseChecker.prefsHolder.prefsEditor.putBoolean("set_game_started_shown", true).apply();
            }
            if (this.firstResume) {
                this.firstResume = false;
                // All three steps read activity.teams, so it must be filled before the first
                // resume.
                this.resizeRecyclerView();
                this.sortTeams();
                this.showRoundInfo();
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    public final void showRoundInfo() {
        try {
            String roundText = this.activity.baseContext.getResources().getString(R.string.frg_rating_round);
            // The result reads "<round> N \ <team> M". Since M is playingTeamIndex + 1,
            // a playingTeamIndex of 0 shows team 1.
            roundText += ' ';
            roundText += this.activity.roundNumber;
            roundText += " \\ ";
            String teamLabel = this.activity.baseContext.getResources().getString(R.string.frg_rating_team);
            roundText += teamLabel;
            roundText += ' ';
            roundText += this.activity.playingTeamIndex + 1;
            this.roundInfoText.setText(roundText);
            // playingTeamIndex is used as a zero-based index into teams. If it is out of range,
            // the round text stays set and the team name stays unchanged.
            String teamName = ((Team) this.activity.teams.get(this.activity.playingTeamIndex)).name;
            this.teamNameText.setText(teamName);
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    public final void resizeRecyclerView() {
        try {
            // With cell height h, one or two teams give 2h, three give 3h and four or more give
            // 4h, so rows beyond four need scrolling.
            int height = this.activity.teams.size() > 3 ?
                    this.activity.getResources().getDimensionPixelOffset(R.dimen.team_rating_cell_height) * 4
                    : this.activity.teams.size() > 2 ?
                    this.activity.getResources().getDimensionPixelOffset(R.dimen.team_rating_cell_height) * 3
                    : this.activity.getResources().getDimensionPixelOffset(R.dimen.team_rating_cell_height) * 2;
            // The cast requires the RecyclerView's parent to be a LinearLayout; otherwise the
            // ClassCastException is reported and the height stays unchanged.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.recyclerView.getLayoutParams();
            // The params object is changed in place rather than replaced with setLayoutParams.
            layoutParams.height = height;
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    public final void sortTeams() {
        try {
            // A copy is sorted, so teams keeps its order. The highest score comes first,
            // and ties keep their order because Collections.sort is stable.
            ArrayList list = new ArrayList();
            list.addAll(this.activity.teams);
            // The owner argument is unused for kind 0.
            Collections.sort(list, new RatingComparator(DEFAULT_STATE, this));
            this.adapter.clearItems();
            this.adapter.addItems(list);
            this.adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    public final void showLabels() {
        try {
            // The texts come from activity.baseContext resources rather than this fragment's own
            // context.
            this.ratingsTitleText.setText(this.activity.baseContext.getResources().getString(R.string.frg_rating_ratings_of_teams));
            this.prepareText.setText(this.activity.baseContext.getResources().getString(R.string.frg_rating_prepare_for_the_game));
            this.goText.setText(this.activity.baseContext.getResources().getString(R.string.frg_rating_go));
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    @Override
    public final void onClick(View view) {
        try {
            // A disabled view takes no clicks, so repeated taps are ignored until the delayed
            // action runs.
            view.setEnabled(false);
            if (view.getId() == R.id.ratingContinueLyt) {
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.activity);
                Intent intent = new Intent("showAd");
                // The broadcast goes out before navigation starts.
                broadcastManager.sendBroadcast(intent);
                this.activity.navigateTo("roundFrg");
            }
        } catch (Exception ex) {
            AliasApplication.errorReporter.report(ex);
        } finally {
            // Posted in finally, so it is scheduled even when navigation throws; it runs 200 ms
            // later on the current thread's looper.
            new Handler().postDelayed(new ActionRunner(this, 3, view), 200L);
        }
    }
}
