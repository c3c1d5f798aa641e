/*
 * Checks SplashPage's start: it shows the studio name and the one-line version, fetches the cards
 * from the local server into Constant.mCardList and NUM_ITEMS, then opens WelcomePage on a first
 * start or BasePage when a stored user exists. Without the server it either falls back to the
 * stored cards or shows the unknown-host message and stays. setUp clears the static card list so
 * each test sees only what the splash page loads.
 */
package com.melriren.luob.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import appserver.AppServer;

import com.ab.global.LuoboAppConfig;
import com.melriren.luob.AppFixture;
import com.melriren.luob.Constant;
import com.melriren.luob.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashPageTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppFixture.startServer();
        // The card list is static and shared between tests, so it is reset to tell whether this
        // start filled it.
        Constant.mCardList = null;
        Constant.NUM_ITEMS = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstStartShowsSplashLoadsServerCardsAndOpensGuide() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashPage.class).setup().get();

        assertEquals("示例工作室", ((TextView) splash.findViewById(R.id.company)).getText().toString());
        assertEquals("1.0 (Build:1)", ((TextView) splash.findViewById(R.id.vername)).getText().toString());

        // The next page is started after the cards arrive in the background, so the test waits for
        // it instead of checking at once.
        Intent next = waitForStartedActivity(splash);
        assertEquals(WelcomePage.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(8, Constant.NUM_ITEMS);
        assertEquals(8, Constant.mCardList.size());
        // Ids 101 and 108 at the two ends show the whole list arrived in server order.
        assertEquals("101", Constant.mCardList.get(0).getId());
        assertEquals("108", Constant.mCardList.get(7).getId());
    }

    @Test
    public void laterStartOpensMainPage() throws Exception {
        AppFixture.storeUser(AppFixture.loadCards());
        // storeUser's loadCards leaves the list in Constant, so it is cleared again to see that
        // the splash page fills it itself.
        Constant.mCardList = null;

        Activity splash = Robolectric.buildActivity(SplashPage.class).setup().get();

        assertEquals(BasePage.class.getName(), waitForStartedActivity(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(8, Constant.mCardList.size());
    }

    @Test
    public void offlineStartUsesStoredCardsOrShowsTheFailure() throws Exception {
        // With the server stopped and no user stored yet, the request fails and the page must show
        // LuoboAppConfig's unknown-host message and start nothing.
        server.stop();

        Activity failed = Robolectric.buildActivity(SplashPage.class).setup().get();
        AppFixture.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(LuoboAppConfig.UNKNOWN_HOST_EXCEPTION, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertFalse(failed.isFinishing());

        // A stored user with only three cards makes the fallback visible: the counts below come
        // from the database, not from the full list of 8.
        AppFixture.storeUser(AppFixture.loadCards().subList(0, 3));
        Constant.mCardList = null;
        Activity splash = Robolectric.buildActivity(SplashPage.class).setup().get();

        assertEquals(BasePage.class.getName(), waitForStartedActivity(splash).getComponent().getClassName());
        assertEquals(3, Constant.NUM_ITEMS);
        assertEquals("103", Constant.mCardList.get(2).getId());
    }

    private static Intent waitForStartedActivity(Activity activity) throws Exception {
        // peek leaves the intent queued, so the get below can still return it.
        AppFixture.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
