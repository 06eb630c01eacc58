/*
 * Keeps the like-area layout, like icon and word label of one word row, found once from the row
 * view; ScoreWordAdapter tags likeLayout with the row position and loads the icon into likeImage.
 */
package score;

import am.itsoft.alias.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.ItemHolder;

public final class ScoreWordHolder extends ItemHolder {

    public final LinearLayout likeLayout;
    public final ImageView likeImage;
    public final TextView wordText;

    public ScoreWordHolder(View view) {
        super(view);
        this.likeLayout = view.findViewById(R.id.scoreWordCellLikeLyt);
        this.wordText = view.findViewById(R.id.scoreWordCellWord);
        this.likeImage = view.findViewById(R.id.scoreWordCellLikeImg);
    }
}
