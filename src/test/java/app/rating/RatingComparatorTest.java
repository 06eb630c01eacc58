// RatingComparator's kind 2 (team setup order) and default kind (toggle-group buttons).
package app.rating;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.entries.TeamEntry;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the application Context that the Material buttons and toggle group need to
 * be constructed.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingComparatorTest {

    @Test
    public void entriesByOrderAndButtonsByStateThenPlace() {
        List<Object> entries = new ArrayList<>();
        // A negative order is included to show that kind 2 sorts by plain ascending order: 3, -1,
        // 2 becomes -1, 2, 3.
        for (int order : new int[] {3, -1, 2}) {
            TeamEntry entry = new TeamEntry();
            entry.order = order;
            entries.add(entry);
        }
        // Kind 2 compares entries only, so no toggle group is passed.
        entries.sort(new RatingComparator(2, null));
        assertEquals(-1, ((TeamEntry) entries.get(0)).order);
        assertEquals(3, ((TeamEntry) entries.get(2)).order);

        Context context = RuntimeEnvironment.getApplication();
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(context);
        MaterialButton[] b = new MaterialButton[4];
        for (int i = 0; i < 4; i++) {
            group.addView(b[i] = new MaterialButton(context));
        }
        // b[0] is checked and b[1] only pressed; b[2] and b[3] are neither, so only their place in
        // the group can order them.
        b[0].checked = true;
        b[1].setPressed(true);
        // b[3] is placed before b[2] so the sort has to reorder the two unset buttons by group
        // index.
        List<Object> buttons = new ArrayList<>(Arrays.asList(b[0], b[1], b[3], b[2]));
        buttons.sort(new RatingComparator(3, group));
        // Expected order: unset buttons by place (b[2], b[3]), then the pressed b[1], with the
        // checked b[0] last.
        assertEquals(Arrays.asList(b[2], b[3], b[1], b[0]), buttons);
    }
}
