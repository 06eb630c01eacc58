package app.teamsetup;

import am.itsoft.alias.R;

import android.view.View;
import android.widget.TextView;

import app.rating.RatingAdapter;

import recycler.ItemHolder;

/**
 * One row of the team setup list: the row itself (double tap renames), the name and the remove control.
 */
public final class TeamHolder extends ItemHolder {
    public final RatingAdapter adapter;
    public final TextView nameText;
    public final View actionView;
    public final View teamLayout;

    public TeamHolder(RatingAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.teamLayout = view;
        this.nameText = view.findViewById(R.id.teamCellNameTxt);
        this.actionView = view.findViewById(R.id.teamCellRemoveImg);
    }
}
