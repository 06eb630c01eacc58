package helpers;

import am.itsoft.alias.AliasApplication;
import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alias.tasks.ScoreObserver;
import app.rating.RatingAdapter;

/**
 * The game's dialogs. The one shown last is kept in dialog, so a screen can close it.
 */
public class DialogHelper {
    public final PrepareActivity activity;
    public Object dialog;

    public DialogHelper(PrepareActivity activity) {
        this.activity = activity;
    }

    // A saved game exists: continue it (positive) or start over (negative).
    public final void showDialog(ScoreObserver listener) {
        try {
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(activity.baseContext.getResources().getString(R.string.dlg_saved_game))
                    .setPositiveButton(activity.baseContext.getResources().getString(R.string.frg_main_continue), listener)
                    .setNegativeButton(activity.baseContext.getResources().getString(R.string.frg_main_new_game), listener)
                    .show();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }

    // The common final word: its rows call PrepareActivity.onChooseTeamClick.
    public final void showDialog() {
        showTeamChoice(1);
    }

    // The score screen's common last word: its rows call PrepareActivity.onChooseTeamScoreClick.
    public final void showChooseTeamDialog() {
        showTeamChoice(2);
    }

    // The teams in play, in their order, so a row's tag is its index in teams.
    public final void showTeamChoice(int viewType) {
        try {
            RatingAdapter adapter = new RatingAdapter(activity, viewType);
            adapter.addItems(activity.teams);
            RecyclerView teamList = new RecyclerView(activity);
            teamList.setLayoutManager(new LinearLayoutManager(activity));
            teamList.setAdapter(adapter);
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.baseContext.getResources().getString(R.string.dlg_choose_team))
                    .setView(teamList)
                    .show();
        } catch (Exception e) {
            AliasApplication.errorReporter.report(e);
        }
    }
}
