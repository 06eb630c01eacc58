// Settings, team setup and category screens, driven from the launcher.
package am.itsoft.alias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.entries.TeamEntry;
import app.settings.SettingsFragment;

import model.TeamScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    /**
     * The file name must match the one the app writes to. Tests can then seed values before launch
     * and read back what the screens stored.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("am.itsoft.alias.preferences", Context.MODE_PRIVATE);
    }

    /**
     * Reads the whole raw resource as UTF-8 and splits it on commas with no trimming, so the entry
     * count is the comma count plus one. For example, "a,b,c" gives 3 entries. The result serves
     * both for membership checks and for expected counts.
     */
    private static List<String> raw(AppDriver app, int id) throws Exception {
        byte[] data = app.activity.getResources().openRawResource(id).readAllBytes();
        return Arrays.asList(new String(data, StandardCharsets.UTF_8).split(","));
    }

    /** A user drag as the SeekBar reports it: progress from the user, then the touch ends. */
    private static void drag(AppDriver app, int id, int progress) {
        // setProgress alone would report fromUser false. The two listener calls reproduce a finger
        // drag ending, and the preference checks after a drag rely on this pair.
        SettingsFragment settings = app.activity.settingsFragment;
        SeekBar bar = (SeekBar) app.find(id);
        bar.setProgress(progress);
        settings.onProgressChanged(bar, progress, true);
        settings.onStopTrackingTouch(bar);
    }

    /**
     * From the main menu, New game opens the settings screen and its Continue opens team setup.
     */
    private static AppDriver openTeamSetup() {
        AppDriver app = AppDriver.launch();
        app.click(R.id.mainNewGameLyt);
        app.click(R.id.settingsContinueLyt);
        return app;
    }

    @Test
    public void settingsShowSaveAndLeave() {
        // A round time of 20 is seeded before launch and the screen shows 30. Shown values are the
        // stored value plus 10: 20 shows 30, 30 shows 40 and 80 shows 90.
        prefs().edit().putInt("set_round_time_shown", 20).commit();
        AppDriver app = AppDriver.launch();
        app.click(R.id.mainNewGameLyt);
        assertTrue(app.activity.settingsFragment.isVisible());
        // No word count was seeded, so this is the screen's default.
        assertEquals("60", app.text(R.id.settingsNumberOfWordsCountTxt));
        assertEquals("30", app.text(R.id.settingsRoundTimeCountTxt));

        drag(app, R.id.settingsNumberOfWordsSeekBar, 30);
        drag(app, R.id.settingsRoundTimeSeekBar, 80);
        // Preferences hold the raw progress values (30 and 80), not the shown ones.
        assertEquals(30, prefs().getInt("set_number_of_words_shown", -1));
        assertEquals(80, prefs().getInt("set_round_time_shown", -1));

        // Each click flips one stored boolean. The getBoolean defaults are the opposite of the
        // expected values, so an assertion also fails if the key was never written.
        app.click(R.id.settingsMissedWordSwitch);
        app.click(R.id.settingsFinalWordSwitch);
        app.click(R.id.settingsSoundSwitch);
        assertFalse(prefs().getBoolean("set_missed_word_shown", true));
        assertTrue(prefs().getBoolean("set_final_word_shown", false));
        assertFalse(prefs().getBoolean("set_sound_shown", true));

        // At start only the English flag is in colour. Choosing Armenian stores language 2 and
        // switches the other two flags to their "_mono" images.
        assertEquals("usa_flag", app.image(R.id.settingsUSAFlag));
        app.click(R.id.settingsArmenianFlag);
        assertEquals(2, prefs().getInt("set_game_word_language_shown", -1));
        assertEquals("usa_flag_mono", app.image(R.id.settingsUSAFlag));
        assertEquals("russian_flag_mono", app.image(R.id.settingsRussianFlag));
        assertEquals("armenian_flag", app.image(R.id.settingsArmenianFlag));

        // Leaving and re-entering re-reads the stored progress: 30 + 10 = 40 and 80 + 10 = 90.
        app.click(R.id.settingsBackLyt);
        assertTrue(app.activity.mainFragment.isVisible());
        app.click(R.id.mainNewGameLyt);
        assertEquals("40", app.text(R.id.settingsNumberOfWordsCountTxt));
        assertEquals("90", app.text(R.id.settingsRoundTimeCountTxt));
        app.click(R.id.settingsContinueLyt);
        assertTrue(app.activity.newGameFragment.isVisible());
    }

    @Test
    public void teamsAddRemoveRenameAndStart() throws Exception {
        AppDriver app = openTeamSetup();
        // English is the default word language, so default team names come from the English list.
        List<String> names = raw(app, R.raw.team_name_en);
        RecyclerView list = (RecyclerView) app.find(R.id.newGameRecyclerView);
        assertEquals(2, list.getChildCount());
        String first = ((TeamEntry) app.activity.newGameItems.get(0)).name;
        String second = ((TeamEntry) app.activity.newGameItems.get(1)).name;
        // The two starting teams get distinct names drawn from that list.
        assertTrue(names.contains(first) && names.contains(second) && !first.equals(second));

        // At two teams the remove control is hidden and does nothing.
        View remove = list.getChildAt(1).findViewById(R.id.teamCellRemoveImg);
        assertEquals(View.GONE, remove.getVisibility());
        app.activity.onTeamRemove(remove);
        // Lets any work posted by the remove tap run before the list is counted.
        AppDriver.idle(300);
        assertEquals(2, app.activity.newGameItems.size());

        // A third team makes row 1 removable. Removing it keeps the first team and moves the
        // former third row up, whose name must differ from the removed one.
        app.click(R.id.newGameAddLyt);
        assertEquals(3, list.getChildCount());
        remove = list.getChildAt(1).findViewById(R.id.teamCellRemoveImg);
        assertEquals(View.VISIBLE, remove.getVisibility());
        app.activity.onTeamRemove(remove);
        AppDriver.idle(300);
        assertEquals(2, list.getChildCount());
        assertEquals(first, ((TeamEntry) app.activity.newGameItems.get(0)).name);
        assertFalse(second.equals(((TeamEntry) app.activity.newGameItems.get(1)).name));

        // One tap does nothing; two within 500 ms open the rename dialog.
        View row = list.getChildAt(0);
        // The tap gaps are 600 ms, then 200 ms. The 600 ms gap is over the 500 ms window, so the
        // second tap only starts a new pair and no dialog appears yet; the third tap comes within
        // it and opens the dialog.
        app.activity.onTeamClick(row);
        AppDriver.idle(600);
        app.activity.onTeamClick(row);
        AppDriver.idle(200);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        app.activity.onTeamClick(row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Ninjas");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Gives the list time to rebind the renamed row before its text is read.
        AppDriver.idle(300);
        assertEquals("Ninjas", ((TextView) list.getChildAt(0).findViewById(R.id.teamCellNameTxt)).getText().toString());

        // Nonzero values are set before Continue so the assertions show that starting resets them
        // to team 0 and round 1.
        app.activity.playingTeamIndex = 1;
        app.activity.roundNumber = 4;
        app.click(R.id.newGameContinueLyt);
        assertTrue(app.activity.categoryFragment.isVisible());
        assertEquals(2, app.activity.teams.size());
        // Teams are built from the setup list in order, each starting at score 0.
        TeamScore team = (TeamScore) app.activity.teams.get(0);
        assertEquals("Ninjas", team.name);
        assertEquals(0, team.score);
        assertEquals(0, ((TeamScore) app.activity.teams.get(1)).score);
        assertEquals(0, app.activity.playingTeamIndex);
        assertEquals(1, app.activity.roundNumber);
    }

    /**
     * Checks that the category screen's counts equal the entry counts of the three raw lists, with
     * roulette as their sum. For example, lists of 100, 200 and 300 words must show 100, 200, 300
     * and 600. Integer.valueOf throws on non-numeric text, failing the test.
     */
    private static void assertCounts(AppDriver app, int fast, int optimal, int brainstorm) throws Exception {
        List<Integer> shown = Arrays.asList(Integer.valueOf(app.text(R.id.categoryFastGameCountTxt)),
                Integer.valueOf(app.text(R.id.categoryOptimalCountTxt)),
                Integer.valueOf(app.text(R.id.categoryBrainstormCountTxt)),
                Integer.valueOf(app.text(R.id.categoryRouletteCountTxt)));
        int f = raw(app, fast).size(), o = raw(app, optimal).size(), b = raw(app, brainstorm).size();
        assertEquals(Arrays.asList(f, o, b, f + o + b), shown);
    }

    @Test
    public void categoryFollowsWordLanguageAndFeedsTheRound() throws Exception {
        AppDriver app = openTeamSetup();
        app.click(R.id.newGameContinueLyt);
        // With no language change the English word lists apply.
        assertCounts(app, R.raw.fast_game_en, R.raw.optimal_game_en, R.raw.brainstorm_game_en);
        assertEquals("account, photography, world", app.text(R.id.categoryFastGameExampleTxt));

        // Back to settings, Russian game words, and on to the categories again.
        app.click(R.id.categoryBackLyt);
        app.click(R.id.newGameBackLyt);
        app.click(R.id.settingsRussianFlag);
        // Lets work posted by the flag tap run before Continue is pressed.
        AppDriver.idle(400);
        app.click(R.id.settingsContinueLyt);
        app.click(R.id.newGameContinueLyt);
        // The counts now come from the Russian lists, so the category screen follows the stored
        // word language.
        assertCounts(app, R.raw.fast_game_ru, R.raw.optimal_game_ru, R.raw.brainstorm_game_ru);
        assertEquals("абстракция, магма, реликвия", app.text(R.id.categoryOptimalExampleTxt));

        // Picking Optimal stores the localized category name under set_category_shown and opens
        // the rating screen.
        app.click(R.id.categoryOptimalLyt);
        assertEquals(app.activity.getString(R.string.optimal_game), prefs().getString("set_category_shown", ""));
        assertTrue(app.activity.ratingFragment.isVisible());
        app.click(R.id.ratingContinueLyt);
        app.click(R.id.roundStartLyt);
        // Both the first word and the one shown after Correct must come from the Russian optimal
        // list chosen above.
        List<String> words = raw(app, R.raw.optimal_game_ru);
        assertTrue(words.contains(app.text(R.id.roundGuessingWordTxt)));
        app.click(R.id.roundCorrectLyt);
        assertTrue(words.contains(app.text(R.id.roundGuessingWordTxt)));
    }
}
