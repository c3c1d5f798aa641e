/*
 * Checks the main BasePage's card pager under Robolectric: the fields of each card view, the
 * category tabs, and how the pager, the tabs and the back-to-top button keep the selected tab,
 * background colour and date in step. setUp starts the local AppServer, loads the cards, builds
 * the page and waits until the current card fragment has a view; the tests then reach the pager,
 * tabs and colours through static fields of MainContentFrag and BasePage.
 */
package com.melriren.luob.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServer;

import com.melriren.luob.AppFixture;
import com.melriren.luob.Constant;
import com.melriren.luob.R;
import com.melriren.luob.fragment.MainContentFrag;
import com.melriren.luob.model.CardList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasePageTest {
    private AppServer server;
    private List<CardList> cards;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        server = AppFixture.startServer();
        cards = AppFixture.loadCards();
        // The activity itself is not kept; everything the tests need is reached through static
        // views set while it is built.
        Robolectric.buildActivity(BasePage.class).setup();
        pager = MainContentFrag.mSlidingTabView.getViewPager();
        // Card fragments are created as the pager lays out, so the first card's view may not exist
        // until the looper has run.
        AppFixture.waitFor(() -> currentCard() != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstPageShowsFirstCardWithCategoryTabsColourAndDate() {
        View card = currentCard();
        assertEquals("雨天的一把伞", text(card, R.id.movie_title));
        assertEquals("(播放:1250)", text(card, R.id.movie_hits));
        // The first card's count of 1250 shows the hot marker, while the card checked in the next
        // test has it hidden.
        assertEquals(View.VISIBLE, card.findViewById(R.id.movie_hots).getVisibility());
        // Only the end of the intro text is compared, so the view may put text before the card's
        // intro.
        assertTrue(text(card, R.id.movie_intro).endsWith(cards.get(0).getIntro()));
        // This card carries its own editor name; the next test covers a card without a cp value,
        // which gets a default editor name.
        assertEquals("肥萝", text(card, R.id.movie_editor));

        List<String> tabTexts = new ArrayList<String>();
        for (TextView tab : tabs()) {
            tabTexts.add(tab.getText().toString());
            assertNotNull(tab.getCompoundDrawables()[0]);
        }
        // One tab per card, labelled with its category, so a label can repeat as for the first and
        // third cards; each tab also has a left compound drawable.
        assertEquals(Arrays.asList("温情走心", "笑死不赔", "温情走心", "拉轰的车", "逼格生活", "FUN肆诱惑", "武汉班子",
                "de片来袭"), tabTexts);
        assertSelected(0, "#3b5b8c", "2015", "6月", "08");
    }

    @Test
    public void cardUnderHundredHitsHasNoHotMarkerAndEditorWithoutCpIsXiaoluo() throws Exception {
        pager.setCurrentItem(1);
        // The second card's fragment may not have a view yet, so the test waits again before
        // reading it.
        AppFixture.waitFor(() -> currentCard() != null);

        View card = currentCard();
        assertEquals("咖啡的第二杯", text(card, R.id.movie_title));
        assertEquals(View.GONE, card.findViewById(R.id.movie_hots).getVisibility());
        assertEquals("小萝", text(card, R.id.movie_editor));
    }

    @Test
    public void pagesTabsAndBackToTopMoveTogether() {
        // Selecting page 2 through the pager alone must also move the tab highlight, colour and
        // date.
        pager.setCurrentItem(2);
        assertSelected(2, "#2e7d5b", "2015", "6月", "06");

        // Clicking the sixth tab moves the pager to index 5, the other direction from the previous
        // step.
        tabs().get(5).performClick();
        assertEquals(5, pager.getCurrentItem());
        assertSelected(5, "#1f6f8b", "2015", "6月", "03");

        // backTop is a static view of MainContentFrag; its click returns the pager to the first
        // card and restores that card's colour and date.
        MainContentFrag.backTop.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertSelected(0, "#3b5b8c", "2015", "6月", "08");
    }

    private void assertSelected(int position, String colour, String year, String month, String day) {
        List<TextView> tabs = tabs();
        for (int i = 0; i < tabs.size(); i++) {
            // Only the selected tab has opaque white text; the others use white with 0x99 alpha.
            assertEquals(i == position ? Color.WHITE : 0x99ffffff, tabs.get(i).getCurrentTextColor());
        }
        // The card colour must appear on BasePage.cFrame, on the main content view, and as the
        // same string in Constant.mainBg.
        assertEquals(Color.parseColor(colour), ((ColorDrawable) BasePage.cFrame.getBackground()).getColor());
        assertEquals(Color.parseColor(colour),
                ((ColorDrawable) MainContentFrag.mMaincontent.getBackground()).getColor());
        assertEquals(colour, Constant.mainBg);
        // The selected card's date is shown split over separate year, month and day views.
        assertEquals(year, MainContentFrag.topYear.getText().toString());
        assertEquals(month, MainContentFrag.topMonth.getText().toString());
        assertEquals(day, MainContentFrag.topDay.getText().toString());
    }

    /** The view of the CardFrag on the pager's current page, once its fragment is created. */
    private View currentCard() {
        // Asks the pager adapter for the fragment at the current position; its view stays null
        // until the fragment has been created, which the waits rely on.
        Fragment card = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return card.getView();
    }

    private static List<TextView> tabs() {
        // The tab strip is the first child of the first child of the sliding tab view, and each of
        // its children is taken as a TextView tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) MainContentFrag.mSlidingTabView.getChildAt(0)).getChildAt(0);
        List<TextView> tabs = new ArrayList<TextView>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            tabs.add((TextView) strip.getChildAt(i));
        }
        return tabs;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
