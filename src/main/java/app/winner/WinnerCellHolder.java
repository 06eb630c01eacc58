/*
 * Holds one row's name and score TextViews, looked up once by id from the row view given to the
 * constructor, so binding code reuses them.
 */
package app.winner;

import am.itsoft.alias.R;

import android.view.View;
import android.widget.TextView;

import recycler.ItemHolder;

public final class WinnerCellHolder extends ItemHolder {
    public final TextView nameText;
    public final TextView scoreText;

    public WinnerCellHolder(View view) {
        super(view);

        nameText = view.findViewById(R.id.winnerCellName);
        scoreText = view.findViewById(R.id.winnerCellScore);
    }
}
