// Rating, round, score and winner screens, and back from a game screen unwinding to the main menu.
package am.itsoft.alias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.teams.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Set by start, which every test calls first.
     */
    AppDriver app;

    // From the launcher to the first team's rating with 10 words to win, tapping settingsClicks in settings.
    void start(int... settingsClicks) {
        app = AppDriver.launch();
        // Word-count option 0, which the rating screen shows as 10 words; set before new game so
        // the new game uses it.
        app.activity.prefsEditor.putInt("set_number_of_words_shown", 0).apply();
        app.click(R.id.mainNewGameLyt);
        for (int id : settingsClicks) {
            app.click(id);
        }
        app.click(R.id.settingsContinueLyt);
        app.click(R.id.newGameContinueLyt);
        app.click(R.id.categoryFastGameLyt);
    }

    // One turn from the rating screen: answers while the minute runs, then last answers the final word.
    void turn(int guessed, int skipped, int last) {
        app.click(R.id.ratingContinueLyt);
        app.click(R.id.roundStartLyt);
        // Answers run while the clock is going: the first guessed taps are correct, the rest are
        // skips.
        for (int i = 0; i < guessed + skipped; i++) {
            app.click(i < guessed ? R.id.roundCorrectLyt : R.id.roundSkipLyt);
        }
        // 61 s lets the 60 s minute run out so the last tap answers the final word; every turn,
        // even turn(0, 0, …), ends with that answer.
        AppDriver.idle(61000);
        app.click(last);
    }

    String name(int team) {
        return ((Team) app.activity.teams.get(team)).name;
    }

    // The texts of a view and all its children, each followed by a space.
    static String texts(View view) {
        // Only TextViews add text; a RecyclerView's children are its attached rows, so lists are
        // read as far as they are laid out.
        String out = view instanceof TextView ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }

    String list(int id) {
        return texts(app.find(id));
    }

    // Taps a row of the latest dialog's team list.
    static void chooseInDialog(int row) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The team list is the first child of the dialog's custom view; row indexes its rows in
        // list order.
        ViewGroup teams = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        teams.getChildAt(row).performClick();
        AppDriver.idle(300);
    }

    void like(int word) {
        RecyclerView words = (RecyclerView) app.find(R.id.scoreWordsRecyclerView);
        // getChildAt counts attached rows, matching word positions while the whole list is on
        // screen.
        words.getChildAt(word).findViewById(R.id.scoreWordCellLikeLyt).performClick();
        AppDriver.idle(300);
    }

    @Test
    public void ratingOpensTheRoundWhichRunsTheClockAndEndsOnTheFinalWord() {
        start(R.id.settingsFinalWordSwitch);
        // Both teams start at 0, in team order, before any turn.
        assertEquals(name(0) + " 0 " + name(1) + " 0 ", list(R.id.ratingRecyclerView));
        assertEquals("Round 1 \\ Team 1", app.text(R.id.ratingRoundInfoTxt));
        assertEquals(name(0), app.text(R.id.ratingPrepareTeamNameTxt));
        assertEquals("10", app.text(R.id.ratingWordsCountTxt));

        app.click(R.id.ratingContinueLyt);
        assertTrue(app.activity.roundFragment.isVisible());
        assertTrue("showAd shows the interstitial", app.activity.interstitialShown);
        assertEquals("1:00", app.text(R.id.roundRemainingTimeTxt));
        app.click(R.id.roundStartLyt);
        String word = app.text(R.id.roundGuessingWordTxt);
        assertFalse(word.isEmpty());
        AppDriver.idle(2700);
        assertEquals("0:57", app.text(R.id.roundRemainingTimeTxt));
        assertEquals(12, ((SeekBar) app.find(R.id.roundSeekBar)).getProgress());

        app.click(R.id.roundCorrectLyt);
        assertEquals("1", app.text(R.id.roundGuessedWordCountTxt));
        assertNotEquals(word, word = app.text(R.id.roundGuessingWordTxt));
        app.click(R.id.roundSkipLyt);
        assertEquals("1", app.text(R.id.roundPassedWordCountTxt));
        assertNotEquals(word, word = app.text(R.id.roundGuessingWordTxt));
        // Stop freezes the clock and hides the word; start brings back the same word rather than
        // drawing a new one.
        app.click(R.id.roundStopLyt);
        String time = app.text(R.id.roundRemainingTimeTxt);
        AppDriver.idle(3000);
        assertEquals(time, app.text(R.id.roundRemainingTimeTxt));
        assertFalse(app.find(R.id.roundGuessingWordTxt).isShown());
        app.click(R.id.roundStartLyt);
        assertEquals(word, app.text(R.id.roundGuessingWordTxt));
        // The rest of the minute runs out and the clock label turns into the final word prompt.
        AppDriver.idle(60000);
        assertEquals("Final word", app.text(R.id.roundRemainingTimeTxt));

        // The common final word: the answer asks which team guessed it.
        app.click(R.id.roundCorrectLyt);
        // Answering the common final word keeps the round open until a team is chosen.
        assertTrue(app.activity.roundFragment.isVisible());
        chooseInDialog(1);
        assertTrue(app.activity.scoreFragment.isVisible());
        assertEquals(name(0) + " 0 " + name(1) + " +1 ", list(R.id.scoreTeamRecyclerView));
        // The word list marks the final word with the team that got it.
        assertTrue(list(R.id.scoreWordsRecyclerView).endsWith(word + " (" + name(1) + ") "));
    }

    @Test
    public void scoreTogglesWordsAndContinueAddsThePoints() {
        start();
        turn(1, 1, R.id.roundCorrectLyt);
        assertTrue(app.activity.scoreFragment.isVisible());
        // Three rows: the guessed word, the skipped word and the final word answered after time
        // ran out.
        assertEquals(3, ((RecyclerView) app.find(R.id.scoreWordsRecyclerView)).getChildCount());
        // 1 guessed - 1 skipped + 1 final = +1, so a skip costs a point with the default
        // missed-word penalty.
        assertEquals(name(0) + " +1 ", list(R.id.scoreTeamRecyclerView));
        // Each like flips a word between guessed (+1) and missed (-1): row 1 to guessed gives +3,
        // row 0 to missed +1, row 2 to missed -1.
        like(1);
        assertEquals(name(0) + " +3 ", list(R.id.scoreTeamRecyclerView));
        like(0);
        assertEquals(name(0) + " +1 ", list(R.id.scoreTeamRecyclerView));
        like(2);
        assertEquals(name(0) + " -1 ", list(R.id.scoreTeamRecyclerView));
        // Without the penalty a missed word costs nothing.
        app.activity.prefsEditor.putBoolean("set_missed_word_shown", false).apply();
        // +2, not +1, so the total is recounted over every row with the current setting: two
        // guessed words and one missed word worth 0.
        like(0);
        assertEquals(name(0) + " +2 ", list(R.id.scoreTeamRecyclerView));
        app.click(R.id.scoreContinueLyt);
        assertEquals("Round 1 \\ Team 2", app.text(R.id.ratingRoundInfoTxt));
        assertEquals(name(1), app.text(R.id.ratingPrepareTeamNameTxt));

        // A missed common last word goes to the team chosen in the dialog.
        app.activity.prefsEditor.putBoolean("set_final_word_shown", true).apply();
        // Two guessed words, then the common final word skipped: +2, with no penalty taken for it.
        turn(2, 0, R.id.roundSkipLyt);
        assertEquals(name(1) + " +2 ", list(R.id.scoreTeamRecyclerView));
        assertTrue(list(R.id.scoreWordsRecyclerView).endsWith(" (common) "));
        like(2);
        // Marking the common final word guessed asks which team gets it; row 1 credits name(1),
        // raising it to +3.
        chooseInDialog(1);
        assertEquals(name(1) + " +3 ", list(R.id.scoreTeamRecyclerView));
        app.click(R.id.scoreContinueLyt);
        assertEquals("Round 2 \\ Team 1", app.text(R.id.ratingRoundInfoTxt));
        // Round 2 starts with team 1 again, and the rating lists teams by score, highest first.
        assertEquals(name(1) + " 3 " + name(0) + " 2 ", list(R.id.ratingRecyclerView));
    }

    @Test
    public void aTeamAloneAtTheTargetWinsAndMenuResetsTheGame() {
        start();
        // 9 guessed plus the correct final word makes 10 for each team.
        turn(9, 0, R.id.roundCorrectLyt);
        app.click(R.id.scoreContinueLyt);
        turn(9, 0, R.id.roundCorrectLyt);
        app.click(R.id.scoreContinueLyt);
        // 10 to 10 is a tie: the game goes on.
        assertEquals("Round 2 \\ Team 1", app.text(R.id.ratingRoundInfoTxt));
        // Round 2: team 1's final word alone makes 11, and team 2's skipped final word costs 1,
        // leaving 9.
        turn(0, 0, R.id.roundCorrectLyt);
        app.click(R.id.scoreContinueLyt);
        turn(0, 0, R.id.roundSkipLyt);
        app.click(R.id.scoreContinueLyt);
        assertTrue(app.activity.winnerFragment.isVisible());
        assertEquals(name(0), app.text(R.id.winnerFirstNameTxt));
        assertEquals("11", app.text(R.id.winnerFirstScoreTxt));
        assertEquals(name(1) + " 9 ", list(R.id.winnerRecyclerView));

        // Leaving the winner screen keeps the finished game, so continue reopens the winner
        // screen; only its menu button resets the game.
        backToMenu();
        app.click(R.id.mainContinueLyt);
        app.click(R.id.winnerMenuLyt);
        AppDriver.idle(300);
        assertTrue(app.activity.mainFragment.isVisible());
        assertFalse(app.find(R.id.mainContinueLyt).isEnabled());
        assertTrue(app.activity.teams.isEmpty());
        assertEquals(1, app.activity.roundNumber);
        assertFalse(app.activity.purchaseChecker.hasSavedGame());
    }

    void backToMenu() {
        app.activity.onBackPressed();
        AppDriver.idle(300);
        assertTrue(app.activity.mainFragment.isVisible());
        // Back from any game screen pops to the main menu, leaving exactly one back stack entry.
        assertEquals(1, app.activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backFromAGameScreenUnwindsToTheMainMenu() {
        start();
        backToMenu();
        // Continue reopens the rating screen; from there the round is started and left while
        // running.
        app.click(R.id.mainContinueLyt);
        app.click(R.id.ratingContinueLyt);
        app.click(R.id.roundStartLyt);
        backToMenu();
        app.click(R.id.mainContinueLyt);
        // The resumed round is started again and runs out to its final word, reaching the score
        // screen.
        app.click(R.id.roundStartLyt);
        AppDriver.idle(61000);
        app.click(R.id.roundCorrectLyt);
        assertTrue(app.activity.scoreFragment.isVisible());
        backToMenu();
    }
}
