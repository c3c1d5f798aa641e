/*
 * Drives the left menu of the main BasePage under Robolectric: opening it as a guest or as a
 * signed-in account, and the intents started by its category, settings, login, about and store
 * buttons. Each test starts the local AppServer and loads the cards before building BasePage, and
 * teardown signs out through LoginInfoHelp so a signed-in state from one test does not reach the
 * next. Clicks are checked through the shadow activity's recorded intents rather than by launching
 * the target pages.
 */
package com.melriren.luob.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import appserver.AppServer;

import com.melriren.luob.AppFixture;
import com.melriren.luob.Constant;
import com.melriren.luob.R;
import com.melriren.luob.ui.BasePage;
import com.melriren.luob.ui.NatureTypePage;
import com.melriren.luob.ui.SetupPage;
import com.melriren.luob.ui.WebViewPage;
import com.umeng.socialize.utils.LoginInfoHelp;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeftMenuFragTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppFixture.startServer();
        AppFixture.loadCards();
        // Name and avatar are preset so tests can tell whether the page replaced them; the
        // expired-session test expects the name to stay as set here.
        Constant.USERNAME = "demo_user";
        Constant.USERAVATAR = "";
    }

    @After
    public void tearDown() {
        // Sign-in state in LoginInfoHelp is held statically and would otherwise carry into later
        // tests.
        LoginInfoHelp.signOut();
        server.stop();
    }

    private BasePage startMainPage() {
        // setup runs create, start and resume, so the menu is built and its listeners bound before
        // a test clicks.
        return Robolectric.buildActivity(BasePage.class).setup().get();
    }

    private static Intent click(BasePage page, int buttonId) {
        page.findViewById(buttonId).performClick();
        // Returns null if the click started no activity; each call also takes the intent off the
        // shadow's queue, so consecutive clicks each see their own intent.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void menuButtonOpensTheGuestMenuAndHomeButtonClosesItOnTheFirstCard() throws Exception {
        BasePage page = startMainPage();
        View leftPanel = page.findViewById(R.id.left_frame);
        // The panel starts hidden until the menu button is clicked.
        assertEquals(View.GONE, leftPanel.getVisibility());

        page.findViewById(R.id.title_bar_menu_btn).performClick();

        assertEquals(View.VISIBLE, leftPanel.getVisibility());
        assertEquals("登录", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        // Opening the menu without a signed-in account replaces the preset name and empty avatar
        // with guest values.
        assertEquals("demo_guest", Constant.USERNAME);
        assertEquals("http://media.example/json/temp_avatar.png", Constant.USERAVATAR);
        // The avatar is fetched through the local server, so the test waits until an image 32
        // pixels wide is shown.
        AppFixture.waitForImage(page.findViewById(R.id.head_view), 32);

        // Moving to the fourth card first makes the later check show that the home button returns
        // the pager to position 0, not just that it stayed there.
        MainContentFrag.mSlidingTabView.getViewPager().setCurrentItem(3, false);
        page.findViewById(R.id.btn_index).performClick();

        assertEquals(View.GONE, leftPanel.getVisibility());
        assertEquals(0, MainContentFrag.mSlidingTabView.getViewPager().getCurrentItem());
    }

    @Test
    public void signedInAccountShowsItsNameAndAvatar() throws Exception {
        // Signed in before the page is built, so the menu reads this account during setup.
        LoginInfoHelp.signIn("萝卜粉丝", "http://app-host.example/json/temp_avatar.png");

        BasePage page = startMainPage();

        assertEquals("萝卜粉丝", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        assertEquals("萝卜粉丝", Constant.USERNAME);
        assertEquals("http://app-host.example/json/temp_avatar.png", Constant.USERAVATAR);
        AppFixture.waitForImage(page.findViewById(R.id.head_view), 32);
    }

    @Test
    public void expiredSessionLeavesTheMenuWithoutAUser() {
        LoginInfoHelp.signIn("萝卜粉丝", "http://app-host.example/json/temp_avatar.png");
        // With the session marked expired the page shows an empty name and leaves
        // Constant.USERNAME at the value from setUp.
        LoginInfoHelp.expired = true;

        BasePage page = startMainPage();

        assertEquals("", ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        assertEquals("demo_user", Constant.USERNAME);
    }

    @Test
    public void eachCategoryButtonOpensItsCategoryPage() {
        // LinkedHashMap keeps the buttons in menu order; the ids are not sequential, as the
        // seventh button maps to 47 and the eighth to 30.
        Map<Integer, Integer> typeIds = new LinkedHashMap<>();
        typeIds.put(R.id.btn_type, 24);
        typeIds.put(R.id.btn_type2, 25);
        typeIds.put(R.id.btn_type3, 26);
        typeIds.put(R.id.btn_type4, 27);
        typeIds.put(R.id.btn_type5, 28);
        typeIds.put(R.id.btn_type6, 29);
        typeIds.put(R.id.btn_type7, 47);
        typeIds.put(R.id.btn_type8, 30);
        BasePage page = startMainPage();

        for (Map.Entry<Integer, Integer> button : typeIds.entrySet()) {
            // All clicks go to the same page, which stays open because started activities are only
            // recorded.
            Intent intent = click(page, button.getKey());
            assertEquals(NatureTypePage.class.getName(), intent.getComponent().getClassName());
            assertEquals((int) button.getValue(), intent.getIntExtra("typeId", 0));
        }
    }

    @Test
    public void settingsLoginAboutAndStoreButtonsOpenTheirPages() {
        BasePage page = startMainPage();

        assertEquals(SetupPage.class.getName(), click(page, R.id.btn_setup).getComponent().getClassName());
        assertEquals(SetupPage.class.getName(), click(page, R.id.btn_login).getComponent().getClassName());

        Intent about = click(page, R.id.btn_about);
        assertEquals(WebViewPage.class.getName(), about.getComponent().getClassName());
        // The about page gets its address from the about_url string resource through the target
        // extra.
        assertEquals(page.getString(R.string.about_url), about.getStringExtra("target"));

        Intent store = click(page, R.id.btn_goodcode);
        // The store button sends an ACTION_VIEW intent with a market URI for the app's own
        // package.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.melriren.luob"), store.getData());
    }

    @Test
    public void storeButtonWithoutAStoreAppSaysSo() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent, as when no store app is installed; the page must then show a toast
        // instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        BasePage page = startMainPage();

        page.findViewById(R.id.btn_goodcode).performClick();

        assertEquals("没有找到应用市场", ShadowToast.getTextOfLatestToast());
    }
}
