/*
 * Keeps the team list of a new game in the activity's newGameItems and shows it through a
 * RatingAdapter of view type 4. On continue, it copies the list into activity.teams as zero-score
 * TeamScore objects and opens the category screen. The list is filled to two teams when the screen
 * resumes with it empty, and removing stops at two. Every change renumbers the teams and rebinds
 * the whole adapter through showTeams. The activity's task-state LiveData is observed once per
 * fragment through a CallbackAdapter, and most methods catch and report their own exceptions.
 */
package newgame;

import app.alias.tasks.CallbackAdapter;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.entries.TeamEntry;
import app.rating.RatingAdapter;
import app.ui.ActionRunner;

import model.TeamScore;

import java.util.ArrayList;
import java.util.Random;

/**
 * Team setup: at least two teams, named at random from the team names of the interface language.
 * A team is added, removed or renamed (double tap) here, and continue starts the game with them.
 */
public class NewGameFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach and read by most methods, so the host has to be a PrepareActivity.
     */
    public PrepareActivity activity;
    public View rootView;
    public TextView titleText, addText, backText, continueText;
    public RecyclerView recyclerView;
    public RatingAdapter adapter;
    public LiveData taskState;
    public final CallbackAdapter stateObserver = new CallbackAdapter(0, this);
    // The activity's newGameItems, which opening this screen empties.
    public ArrayList entries;
    public final Random random = new Random();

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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused.
        if (rootView == null) {
            try {
                rootView = inflater.inflate(R.layout.fragment_new_game, container, false);
                titleText = rootView.findViewById(R.id.newGameTitleTxt);
                addText = rootView.findViewById(R.id.newGameAddTxt);
                backText = rootView.findViewById(R.id.newGameBackTxt);
                continueText = rootView.findViewById(R.id.newGameContinueTxt);
                rootView.findViewById(R.id.newGameAddLyt).setOnClickListener(this);
                rootView.findViewById(R.id.newGameBackLyt).setOnClickListener(this);
                rootView.findViewById(R.id.newGameContinueLyt).setOnClickListener(this);
                // View type 4 here; DialogHelper's team choices use types 1 and 2 of the same
                // adapter class.
                adapter = new RatingAdapter(activity, 4);
                recyclerView = rootView.findViewById(R.id.newGameRecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                AliasApplication.errorReporter.report(e);
            }
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // Set before the observer is registered, as LiveData replays its last value to it.
            entries = activity.newGameItems;
            // taskState is null only on the first resume, so the observer is registered and the
            // labels are set once; later resumes only refresh the teams.
            if (taskState == null) {
                taskState = activity.getTaskState();
                taskState.observe(activity, stateObserver);
                setLabels();
            }
            // Two teams minimum: an empty list gets two random names, and removeTeam never goes
            // below two.
            if (entries.isEmpty()) {
                addTeam();
                addTeam();
            }
            showTeams();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    /**
     * Reads each label from activity.baseContext's resources; it runs from the first onResume.
     */
    public final void setLabels() {
        try {
            titleText.setText(activity.baseContext.getResources().getString(R.string.frg_new_game_teams));
            addText.setText(activity.baseContext.getResources().getString(R.string.frg_new_game_add_team));
            backText.setText(activity.baseContext.getResources().getString(R.string.frg_new_game_back));
            continueText.setText(activity.baseContext.getResources().getString(R.string.frg_new_game_continue));
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    // The interface language changed: as many teams again, named in the new language.
    public final void onEntriesCleared(int count) {
        try {
            // Adds count teams, each still drawn from names not in use, so fewer are added if the
            // names run out.
            for (int i = 0; i < count; i++) {
                addTeam();
            }
            showTeams();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    // Adds a team with a name no team has; does nothing once every name is taken.
    public final void addTeam() {
        ArrayList names;
        // The candidates are a copy of the interface language's names, so removing taken names
        // leaves the activity's lists whole.
        switch (activity.purchaseChecker.getLanguage()) {
            case 1 -> names = new ArrayList(activity.russianTeamNames);
            case 2 -> names = new ArrayList(activity.armenianTeamNames);
            default -> names = new ArrayList(activity.englishTeamNames);
        }
        // Example: with ten names and three teams named from them, seven remain; a renamed team
        // whose name is not in the list removes nothing.
        for (Object entry : entries) {
            names.remove(((TeamEntry) entry).name);
        }
        if (!names.isEmpty()) {
            TeamEntry team = new TeamEntry();
            team.name = (String) names.get(random.nextInt(names.size()));
            entries.add(team);
        }
    }

    // Rows keep their position in a tag, so the whole list is bound again after each change.
    public final void showTeams() {
        // order is set to the index, so after a removal each later team moves up by one.
        for (int i = 0; i < entries.size(); i++) {
            ((TeamEntry) entries.get(i)).order = i;
        }
        adapter.clearItems();
        adapter.addItems(entries);
        adapter.notifyDataSetChanged();
    }

    public final void removeTeam(int position) {
        try {
            // With two teams or fewer nothing is removed; a position out of range throws and is
            // only reported.
            if (entries.size() > 2) {
                entries.remove(position);
                showTeams();
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    public final void onTeamDoubleTap(int position) {
        try {
            // The team object is captured now, so the rename reaches it even if the list changes
            // while the dialog is open.
            TeamEntry team = (TeamEntry) entries.get(position);
            EditText nameInput = new EditText(activity);
            nameInput.setSingleLine();
            nameInput.setText(team.name);
            // Only an OK button is set, and it trims the typed name, so spaces alone count as
            // empty.
            new AlertDialog.Builder(activity)
                    .setTitle(activity.baseContext.getResources().getString(R.string.frg_new_game_rename))
                    .setView(nameInput)
                    .setPositiveButton(activity.baseContext.getResources().getString(android.R.string.ok),
                            (dialog, which) -> renameTeam(team, nameInput.getText().toString().trim()))
                    .show();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    // An empty name keeps the old one.
    public final void renameTeam(TeamEntry team, String name) {
        try {
            if (!name.isEmpty()) {
                team.name = name;
                showTeams();
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    // The teams go into play with no points; the first team plays the first round.
    public final void startGame() {
        try {
            // Cleared first so teams of an earlier game do not stay in play; the entries
            // themselves are left as they are.
            activity.teams.clear();
            for (Object entry : entries) {
                TeamScore team = new TeamScore();
                team.name = ((TeamEntry) entry).name;
                team.score = 0;
                activity.teams.add(team);
            }
            // Round one, first team and no words from a previous turn, the same reset the main
            // menu's start-over does.
            activity.playingTeamIndex = 0;
            activity.roundNumber = 1;
            activity.turnWords.clear();
            activity.navigateTo("categoryFrg");
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Disabled at once so a quick second tap does not run the action twice.
            view.setEnabled(false);
            // Add rebinds the list at once; back and continue leave the screen.
            switch (view.getId()) {
                case R.id.newGameAddLyt -> {
                    addTeam();
                    showTeams();
                }
                case R.id.newGameBackLyt -> activity.onBackPressed();
                case R.id.newGameContinueLyt -> startGame();
            }
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        } finally {
            // Posted in finally, so it runs 200 ms later whether or not the action threw.
            new Handler().postDelayed(new ActionRunner(this, 7, view), 200);
        }
    }
}
