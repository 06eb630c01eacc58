package am.itsoft.alias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher activity and prints the screen it ends on (the README's start
 * command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void splashOpensTheMainMenu() {
        AppDriver app = AppDriver.launch();
        System.out.println(app.screen());

        assertTrue(app.activity.mainFragment.isVisible());
        assertEquals("New game", app.text(R.id.mainNewGameTxt));
        assertEquals("usa_flag", app.image(R.id.mainLanguageImg));
        assertFalse(app.find(R.id.mainContinueLyt).isEnabled());
        assertEquals(View.VISIBLE, app.find(R.id.mainRemoveAdsLyt).getVisibility());
    }
}
