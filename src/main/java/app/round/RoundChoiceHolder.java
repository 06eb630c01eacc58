package app.round;

import am.itsoft.alias.R;

import android.view.View;
import android.widget.Button;

import recycler.ItemHolder;

/**
 * A team button of the final-word dialog; its tag holds the team's index.
 */
public final class RoundChoiceHolder extends ItemHolder {
    public final Button button;

    public RoundChoiceHolder(View view) {
        super(view);
        this.button = view.findViewById(R.id.chooseTeamRoundCellBtn);
    }
}
