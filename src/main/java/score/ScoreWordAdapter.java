/*
 * Binds the turn's words to rows that show the word text and a blue or gray like icon for guessed
 * or unguessed. Its items list is filled from outside the adapter, and each row's like area is
 * tagged with its position.
 */
package score;

import am.itsoft.alias.PrepareActivity;
import am.itsoft.alias.R;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import model.TeamScore;
import model.WordEntry;

import java.util.ArrayList;

import images.ImageLoader;

public final class ScoreWordAdapter extends ItemAdapter {

    public final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * ScoreFragment fills this with copies of turnWords, so positions match.
     */
    public final ArrayList items = new ArrayList();
    public final PrepareActivity activity;

    public ScoreWordAdapter(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView parent) {
        return new ScoreWordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.score_word_cell, parent, false));
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        ScoreWordHolder wordHolder = (ScoreWordHolder) holder;
        WordEntry entry = (WordEntry) this.items.get(position);
        String wordText = entry.word;
        boolean guessed = entry.guessed;
        // Only the last row can be the bonus word, which matches how ScoreFragment scores the last
        // entry of turnWords.
        boolean isBonus = position == this.items.size() - 1;

        int iconResId;
        if (guessed) {
            // When isLastWordCommon is true, the bonus word shows the team that guessed it, looked
            // up by teamIndex in teams, or a common label while it is unguessed. Example: a
            // guessed bonus word for a team named Red reads as the word followed by " (Red)".
            if (isBonus && this.activity.purchaseChecker.isLastWordCommon()) {
                TeamScore team = (TeamScore) this.activity.teams.get(entry.teamIndex);
                wordText += " (" + team.name + ")";
            }
            iconResId = R.drawable.like_blue;
        } else {
            if (isBonus && this.activity.purchaseChecker.isLastWordCommon()) {
                wordText += " (" + this.activity.baseContext.getResources().getString(R.string.frg_round_common) + ")";
            }
            iconResId = R.drawable.like_gray;
        }

        this.imageLoader.load(iconResId).into(wordHolder.likeImage);
        wordHolder.wordText.setText(wordText);
        // The tag carries the row's adapter position, so whatever handles taps on likeLayout can
        // read which word was tapped.
        wordHolder.likeLayout.setTag(position);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
