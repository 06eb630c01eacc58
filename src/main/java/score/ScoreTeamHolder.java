/*
 * Keeps the name and score labels of one team row, found once by id from the row view so that
 * binding does not search the layout again.
 */
package score;

import am.itsoft.alias.R;

import android.view.View;
import android.widget.TextView;

import recycler.ItemHolder;

public final class ScoreTeamHolder extends ItemHolder {

    public final TextView nameText;
    public final TextView scoreText;

    public ScoreTeamHolder(View view) {
        super(view);
        this.nameText = view.findViewById(R.id.scoreTeamCellName);
        this.scoreText = view.findViewById(R.id.scoreTeamCellScore);
    }
}
