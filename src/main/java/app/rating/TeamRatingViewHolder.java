/*
 * A holder for a team rating cell that finds the name and score TextViews once at construction.
 * RatingAdapter's type-0 binding can then set their text without repeated lookups.
 */
package app.rating;

import am.itsoft.alias.R;

import android.view.View;
import android.widget.TextView;

import recycler.ItemHolder;

//=================================================================================================================
public final class TeamRatingViewHolder extends ItemHolder {
    public final TextView nameText;
    public final TextView scoreText;

    // ----------------------------------------------------------------------------------------------------------------
    public TeamRatingViewHolder(View view) {
        super(view);
        this.nameText = view.findViewById(R.id.teamRatingCellName);
        this.scoreText = view.findViewById(R.id.teamRatingCellScore);
    }
}
