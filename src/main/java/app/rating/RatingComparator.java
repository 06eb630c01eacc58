/*
 * A Comparator whose kind picks what it orders. Kinds 0 and 1 sort Team objects by score, highest
 * first. Kind 2 sorts TeamEntry objects by ascending order. Any other kind orders MaterialButtons
 * by checked state, then pressed state, then their index in the toggle group given as owner.
 */
package app.rating;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.entries.TeamEntry;
import app.teams.Team;

import java.util.Comparator;

//=================================================================================================================
public final class RatingComparator implements Comparator {
    public final int kind;
    /**
     * Used only by the button ordering; the other kinds ignore it.
     */
    public final Object owner;

    // ----------------------------------------------------------------------------------------------------------------
    public RatingComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // ----------------------------------------------------------------------------------------------------------------
    public final int compareTeams(Team team1, Team team2) {
        switch (this.kind) {
            case 0:
                // The arguments are swapped to give descending order: team1 at 5 and team2 at 8
                // yield a positive result, so the team with 8 goes first.
                return Integer.valueOf(team2.score).compareTo(team1.score);
            default:
                return Integer.valueOf(team2.score).compareTo(team1.score);
        }
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0:
                Team team1 = (Team) obj1;
                Team team2 = (Team) obj2;
                return compareTeams(team1, team2);
            case 1:
                Team team3 = (Team) obj1;
                Team team4 = (Team) obj2;
                return compareTeams(team3, team4);
            case 2:
                TeamEntry team5 = (TeamEntry) obj1;
                TeamEntry team6 = (TeamEntry) obj2;
                // Ascending: orders 2 and 5 give -3, so the entry with order 2 comes first.
                return team5.order - team6.order;
            default:
                MaterialButton button1 = (MaterialButton) obj1;
                MaterialButton button2 = (MaterialButton) obj2;
                // false sorts before true, so unchecked buttons come ahead of checked ones.
                int result = Boolean.valueOf(button1.isChecked()).compareTo(Boolean.valueOf(button2.isChecked()));
                if (result == 0) {
                    result = Boolean.valueOf(button1.isPressed()).compareTo(Boolean.valueOf(button2.isPressed()));
                    if (result == 0) {
                        // For this kind owner must be a MaterialButtonToggleGroup, or the cast
                        // throws ClassCastException; child index breaks the remaining ties.
                        MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) this.owner;
                        result = Integer.valueOf(group.indexOfChild(button1)).compareTo(Integer.valueOf(group.indexOfChild(button2)));
                    }
                }
                return result;
        }
    }
}
