/*
 * Tests the welcome guide against a local app server that is started before each test and stopped
 * after it. One test pages through the guide and checks the page dots and the start button. The
 * other waits for the guide to store a local user holding the server's cards. setUp starts the
 * server before it builds WelcomePage, so the server is already up when the guide is created.
 */
package com.melriren.luob.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import appserver.AppServer;

import com.melriren.luob.AppFixture;
import com.melriren.luob.R;
import com.melriren.luob.model.CardList;
import com.melriren.luob.model.LocalUser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomePageTest {
    private AppServer server;
    private Activity guide;

    @Before
    public void setUp() throws Exception {
        server = AppFixture.startServer();
        guide = Robolectric.buildActivity(WelcomePage.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void guidePagesWithDotsAndStartOnLastPageOpensMainPage() {
        ViewPager pager = (ViewPager) guide.findViewById(R.id.wel_pager);
        ViewGroup dots = (ViewGroup) guide.findViewById(R.id.layout_dotView);
        View start = guide.findViewById(R.id.btn_base);
        // Four guide pages with one dot each, and the start button starts out hidden.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertEquals(View.GONE, start.getVisibility());

        // Index 3 is the last of the four pages, so the start button shows, dot 3 is white and dot
        // 0 stays gray.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        // getCreatedFromResId gives the drawable resource that the dot background was inflated
        // from.
        assertEquals(R.drawable.dot_white, shadowOf(dots.getChildAt(3).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.dot_gray, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());

        // Going back to page 2 hides the button again, so its visibility follows the current page
        // and does not stay on once shown.
        pager.setCurrentItem(2);
        assertEquals(View.GONE, start.getVisibility());

        pager.setCurrentItem(3);
        start.performClick();
        // The next started intent must name BasePage, and the guide must finish itself so it is
        // not left on the back stack.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(BasePage.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideStoresUserWithFirstStartOffAndServerCards() throws Exception {
        // The test polls until a user has been stored instead of reading at once, because the
        // store is not assumed to be done when setup() returns.
        AppFixture.waitFor(() -> !AppFixture.readUsers().isEmpty());

        List<LocalUser> users = AppFixture.readUsers();
        assertEquals(1, users.size());
        assertFalse(users.get(0).getFirstStart());
        List<CardList> cards = users.get(0).getCardList();
        // The server's card list is expected to come through whole and in order, first id 101 and
        // last id 108.
        assertEquals(8, cards.size());
        assertEquals("101", cards.get(0).getId());
        assertEquals("雨天的一把伞", cards.get(0).getTitle());
        assertEquals("108", cards.get(7).getId());
    }
}
