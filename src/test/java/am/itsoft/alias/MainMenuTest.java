// The main menu's language switch (every screen relabelled), the saved game (continue, new game
// dialog, round resume) and the tutorial with its like dialog, driven from the launcher.
package am.itsoft.alias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import extra.ExtraFragment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void flagCyclesLanguagesAndScreensBuiltBeforeFollow() {
        AppDriver app = AppDriver.launch();
        // Build the tutorial and settings screens in English first.
        app.click(R.id.mainTutorialLyt);
        assertEquals("How to play", app.text(R.id.tutorialTitleTxt));
        app.click(R.id.tutorialBackLyt);
        app.click(R.id.mainNewGameLyt);
        assertEquals("Settings", app.text(R.id.settingsTitleTxt));
        app.click(R.id.settingsBackLyt);

        // Each flag tap advances one step, English to Russian to Armenian and back to English, so
        // the three steps end where the test began.
        String[][] cycle = {{"russian_flag", "Новая игра", "Продолжить", "Настройки", "Как играть"},
                {"armenian_flag", "Նոր խաղ", "Շարունակել", "Կարգավորումներ", "Ինչպես խաղալ"},
                {"usa_flag", "New game", "Continue", "Settings", "How to play"}};
        // Each pass taps the flag, checks the flag image and main menu labels, then opens settings
        // and tutorial to check their titles.
        for (String[] step : cycle) {
            app.click(R.id.mainLanguageImg);
            AppDriver.idle(300);
            assertEquals(step[0], app.image(R.id.mainLanguageImg));
            assertEquals(step[1], app.text(R.id.mainNewGameTxt));
            assertEquals(step[2], app.text(R.id.mainContinueTxt));
            // Settings and tutorial were built in English before the loop; their titles must
            // follow the language each time they are reopened.
            app.click(R.id.mainNewGameLyt);
            assertEquals(step[3], app.text(R.id.settingsTitleTxt));
            app.click(R.id.settingsBackLyt);
            app.click(R.id.mainTutorialLyt);
            assertEquals(step[4], app.text(R.id.tutorialTitleTxt));
            app.click(R.id.tutorialBackLyt);
        }
    }

    /** New game through settings, team setup and the first category to the rating screen. */
    private static void playToRating(AppDriver app) {
        app.click(R.id.mainNewGameLyt);
        app.click(R.id.settingsContinueLyt);
        app.click(R.id.newGameContinueLyt);
        app.click(R.id.categoryFastGameLyt);
        // With no saved game, new game goes straight to settings, and this path ends on the rating
        // screen.
        assertTrue(app.activity.ratingFragment.isVisible());
    }

    private static void back(AppDriver app) {
        app.activity.onBackPressed();
        AppDriver.idle(300);
        assertTrue(app.activity.mainFragment.isVisible());
    }

    /**
     * Only valid once a game is saved: new game then opens a dialog, and button picks positive
     * (continue) or negative (start over).
     */
    private static void answerSavedGameDialog(AppDriver app, int button) {
        app.click(R.id.mainNewGameLyt);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        AppDriver.idle(300);
    }

    @Test
    public void savedGameIsContinuedOrStartedOver() {
        AppDriver app = AppDriver.launch();
        // Continue is disabled until a game exists; reaching the rating screen saves one.
        assertFalse(app.find(R.id.mainContinueLyt).isEnabled());
        playToRating(app);
        // Back from the rating screen keeps the game, which enables continue.
        back(app);
        assertTrue(app.find(R.id.mainContinueLyt).isEnabled());

        app.click(R.id.mainContinueLyt);
        assertTrue(app.activity.ratingFragment.isVisible());
        back(app);

        // Positive keeps the saved game and returns to its rating screen.
        answerSavedGameDialog(app, DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.activity.ratingFragment.isVisible());
        back(app);

        // Negative clears the teams and opens settings; backing out then leaves continue disabled.
        answerSavedGameDialog(app, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(app.activity.settingsFragment.isVisible());
        assertTrue(app.activity.teams.isEmpty());
        app.click(R.id.settingsBackLyt);
        assertFalse(app.find(R.id.mainContinueLyt).isEnabled());
        // With the game cleared, new game goes straight to settings again.
        app.click(R.id.mainNewGameLyt);
        assertTrue(app.activity.settingsFragment.isVisible());
    }

    @Test
    public void roundLeftToTheMenuResumesWithItsTimeLeft() {
        AppDriver app = AppDriver.launch();
        playToRating(app);
        app.click(R.id.ratingContinueLyt);
        assertEquals("1:00", app.text(R.id.roundRemainingTimeTxt));
        app.click(R.id.roundStartLyt);
        String word = app.text(R.id.roundGuessingWordTxt);
        // Three seconds after start the clock shows 0:57.
        AppDriver.idle(3000);
        assertEquals("0:57", app.text(R.id.roundRemainingTimeTxt));
        back(app);
        AppDriver.idle(2000); // the clock must not run while the menu is shown

        // Continue returns to the paused round: the same remaining time, a Continue start button,
        // and the same word on resume.
        app.click(R.id.mainContinueLyt);
        assertTrue(app.activity.roundFragment.isVisible());
        assertEquals("0:57", app.text(R.id.roundRemainingTimeTxt));
        assertEquals("Continue", app.text(R.id.roundStartTxt));
        app.click(R.id.roundStartLyt);
        assertEquals(word, app.text(R.id.roundGuessingWordTxt));
    }

    @Test
    public void tutorialShowsItsTextsAndTheLikeDialog() {
        AppDriver app = AppDriver.launch();
        app.click(R.id.mainTutorialLyt);
        // Each pair is a text view and the string resource it should show.
        int[][] texts = {{R.id.tutorialInfoTxt, R.string.frg_tutorial_info},
                {R.id.tutorialPlayerTaskTxt, R.string.frg_tutorial_player_task},
                {R.id.tutorialForbiddenTxt, R.string.frg_tutorial_forbidden},
                {R.id.tutorialPointsTxt, R.string.frg_tutorial_points},
                {R.id.tutorialWinnerTxt, R.string.frg_tutorial_winner},
                {R.id.tutorialDidYouLikeTxt, R.string.frg_tutorial_did_you_like}};
        for (int[] text : texts) {
            // The emptiness check guards against both sides being empty, which equality alone
            // would accept.
            assertFalse(app.text(text[0]).isEmpty());
            // Each tutorial text must equal its string resource in the current language.
            assertEquals(app.activity.getString(text[1]), app.text(text[0]));
        }
        app.click(R.id.tutorialBackLyt);
        assertTrue(app.activity.mainFragment.isVisible());

        app.click(R.id.mainTutorialLyt);
        // Twice: the dialog is kept on the activity and shown again after closing.
        for (int i = 0; i < 2; i++) {
            app.click(R.id.tutorialLikeLyt);
            // The dialog is found by its tag and must be the instance the activity holds.
            Fragment like = app.activity.getSupportFragmentManager().findFragmentByTag("like_frg");
            assertSame(app.activity.extraFragment, like);
            ExtraFragment extra = (ExtraFragment) like;
            assertTrue(extra.getDialog().isShowing());
            // The close label reads Later; tapping it removes the fragment from the manager, so
            // the next pass shows the kept instance again.
            assertEquals("Later", ((TextView) extra.rootView.findViewById(R.id.extraCloseTxt)).getText().toString());
            extra.rootView.findViewById(R.id.extraCloseTxt).performClick();
            AppDriver.idle(300);
            assertNull(app.activity.getSupportFragmentManager().findFragmentByTag("like_frg"));
        }
        // Closing the dialog leaves the tutorial screen showing.
        assertTrue(app.activity.tutorialFragment.isVisible());
    }
}
