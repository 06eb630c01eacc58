/*
 * Holds the name label of one row in a team-choice list, found once by id when the holder is built
 * from its row view.
 */
package score;

import am.itsoft.alias.R;

import android.view.View;
import android.widget.TextView;

import recycler.ItemHolder;

public final class ChooseTeamScoreHolder extends ItemHolder {

    public final TextView nameText;

    public ChooseTeamScoreHolder(View view) {
        super(view);
        this.nameText = view.findViewById(R.id.chooseTeamScoreCellName);
    }
}
