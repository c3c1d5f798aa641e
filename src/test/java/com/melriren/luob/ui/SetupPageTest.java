/*
 * Opens SetupPage from the main BasePage's settings button and checks that it shows the user name
 * held in Constant.USERNAME, the two-line version name and the avatar loaded from the local
 * server, and that its back button finishes it.
 */
package com.melriren.luob.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import appserver.AppServer;

import com.melriren.luob.AppFixture;
import com.melriren.luob.Constant;
import com.melriren.luob.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetupPageTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppFixture.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsPageShowsTheMenusUserAndTheVersionAndBackFinishes() throws Exception {
        AppFixture.loadCards();
        BasePage main = Robolectric.buildActivity(BasePage.class).setup().get();
        main.findViewById(R.id.btn_setup).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        SetupPage page = Robolectric.buildActivity(SetupPage.class, intent).setup().get();

        // Compared with Constant.USERNAME as the main page left it, rather than with a fixed name.
        assertEquals(Constant.USERNAME, ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        // The settings page uses the two-line version form with the CRLF, unlike the splash page.
        assertEquals("1.0\r\n (Build:1)", ((TextView) page.findViewById(R.id.txt_vername)).getText().toString());
        AppFixture.waitForImage(page.findViewById(R.id.head_view), 32);

        page.findViewById(R.id.btn_back).performClick();
        // isFinishing is true once finish was called, even though the activity is not destroyed
        // here.
        assertTrue(page.isFinishing());
    }
}
