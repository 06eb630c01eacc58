/*
 * A RecyclerView adapter whose viewType, fixed at construction, picks one cell layout and holder
 * for every row. Types 0 to 4 each have their own cell, and any other value uses the winner cell.
 * onCreateViewHolder inflates the layout for viewType, and onBindViewHolder casts the holder back
 * and fills it from the Team at that position in items. addItems and clearItems edit the shared
 * list without notifying, so the caller refreshes the view afterwards.
 */
package app.rating;

import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemAdapter;
import recycler.ItemHolder;
import app.round.RoundChoiceHolder;
import score.ChooseTeamScoreHolder;
import score.ScoreTeamHolder;
import app.teams.Team;
import app.teamsetup.TeamHolder;
import app.winner.WinnerCellHolder;

import java.util.ArrayList;

//=================================================================================================================
public final class RatingAdapter extends ItemAdapter {
    /**
     * Read by every method to choose its branch; the adapter never mixes cell types.
     */
    public final int viewType;
    /**
     * Raw list shared by all branches; binding casts each element to Team.
     */
    public final ArrayList items = new ArrayList();
    public final PrepareActivity activity;



    public RatingAdapter(PrepareActivity activity, int viewType) {
        super();
        this.viewType = viewType;
        // Every case falls through to default, so activity is stored whatever the viewType.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                this.activity = activity;
                break;
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    @Override
    public final int getItemCount() {
        // Each type returns the full list size, so an empty list shows no rows.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView parent) {
        switch (this.viewType) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // parent is passed so the cell's layout params resolve against the RecyclerView,
                // and false leaves attaching the view to the RecyclerView itself.
                View view = inflater.inflate(R.layout.team_rating_cell, parent, false);
                return new TeamRatingViewHolder(view);
            case 1:
                LayoutInflater inflater1 = LayoutInflater.from(parent.getContext());
                View view1 = inflater1.inflate(R.layout.choose_team_round_cell, parent, false);
                return new RoundChoiceHolder(view1);
            case 2:
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                View view2 = inflater2.inflate(R.layout.choose_team_score_cell, parent, false);
                return new ChooseTeamScoreHolder(view2);
            case 3:
                LayoutInflater inflater3 = LayoutInflater.from(parent.getContext());
                View view3 = inflater3.inflate(R.layout.score_team_cell, parent, false);
                return new ScoreTeamHolder(view3);
            case 4:
                LayoutInflater inflater4 = LayoutInflater.from(parent.getContext());
                View view4 = inflater4.inflate(R.layout.team_cell, parent, false);
                // Only this holder is given the adapter itself, in addition to the view.
                return new TeamHolder(this, view4);
            default:
                LayoutInflater inflater5 = LayoutInflater.from(parent.getContext());
                View view5 = inflater5.inflate(R.layout.winner_cell, parent, false);
                return new WinnerCellHolder(view5);
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        // Each branch casts the holder made by the same viewType in onCreateViewHolder. The items must
        // be Team, or the cast throws ClassCastException.
        switch (this.viewType) {
            case 0:
                TeamRatingViewHolder ratingHolder = (TeamRatingViewHolder) holder;
                // position indexes items directly, so it must be below getItemCount.
                Team teamScore = (Team) this.items.get(position);
                String name = teamScore.name;
                ratingHolder.nameText.setText(name);
                String score = String.valueOf(teamScore.score);
                ratingHolder.scoreText.setText(score);
                break;
            case 1:
                RoundChoiceHolder choiceHolder = (RoundChoiceHolder) holder;
                Team team2 = (Team) this.items.get(position);
                String name2 = team2.name;
                choiceHolder.button.setText(name2);
                // The row's position is stored as the button's tag so it can be read back from the
                // view later.
                choiceHolder.button.setTag(position);
                break;
            case 2:
                ChooseTeamScoreHolder chooseHolder = (ChooseTeamScoreHolder) holder;
                Team team3 = (Team) this.items.get(position);
                String name3 = team3.name;
                chooseHolder.nameText.setText(name3);
                chooseHolder.nameText.setTag(position);
                break;
            case 3:
                ScoreTeamHolder scoreHolder = (ScoreTeamHolder) holder;
                Team scoreTeam = (Team) this.items.get(position);
                String name4 = scoreTeam.name;
                scoreHolder.nameText.setText(name4);
                // Positive scores get a plus sign: 3 shows "+3", 0 shows "0" and -2 shows "-2".
                String score4 = scoreTeam.score > 0 ? "+" + scoreTeam.score : String.valueOf(scoreTeam.score);
                scoreHolder.scoreText.setText(score4);
                break;
            case 4:
                TeamHolder teamHolder = (TeamHolder) holder;
                Team team = (Team) this.items.get(position);
                teamHolder.nameText.setText(team.name);
                // The action view shows only when there are more than two teams.
                int actionViewVisibility = this.items.size() > 2 ? View.VISIBLE : View.GONE;
                teamHolder.actionView.setVisibility(actionViewVisibility);
                // Both the row layout and the action view carry the same position tag.
                teamHolder.teamLayout.setTag(position);
                teamHolder.actionView.setTag(position);
                break;
            default:
                WinnerCellHolder winnerCellHolder = (WinnerCellHolder) holder;
                Team winnerTeam = (Team) this.items.get(position);
                String teamName = winnerTeam.name;
                winnerCellHolder.nameText.setText(teamName);
                String teamScoreText = String.valueOf(winnerTeam.score);
                // Unlike type 3, the winner cell shows the score with no plus sign.
                winnerCellHolder.scoreText.setText(teamScoreText);
                break;
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    public final void addItems(ArrayList list) {
        // Appends without notifying. To replace the contents, call clearItems first and then
        // notifyDataSetChanged, as sortTeams does.
        switch (this.viewType) {
            case 0:
                // Every branch appends the same way; order is kept and duplicates are allowed.
                this.items.addAll(list);
                break;
            case 1:
                this.items.addAll(list);
                break;
            case 2:
                this.items.addAll(list);
                break;
            case 3:
                this.items.addAll(list);
                break;
            case 4:
                this.items.addAll(list);
                break;
            default:
                this.items.addAll(list);
                break;
        }
    }

    // ----------------------------------------------------------------------------------------------------------------
    public final void clearItems() {
        // Does not notify. The caller must call notifyDataSetChanged after refilling.
        switch (this.viewType) {
            case 0:
                // Every branch empties the same list, so getItemCount becomes 0.
                this.items.clear();
                break;
            case 1:
                this.items.clear();
                break;
            case 2:
                this.items.clear();
                break;
            case 3:
                this.items.clear();
                break;
            case 4:
                this.items.clear();
                break;
            default:
                this.items.clear();
                break;
        }
    }
}
