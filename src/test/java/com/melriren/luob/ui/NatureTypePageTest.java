/*
 * Checks the category page NatureTypePage: its title follows the typeId extra, its list holds
 * exactly the server's cards of that type in order, tapping a row opens PlayerPage for that card,
 * and two pages or a recreated page keep separate lists. titlesOfType derives the expected titles
 * from the same cards the server returns, and loadedList waits for the adapter the page sets once
 * its request is answered.
 */
package com.melriren.luob.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppServer;

import com.ab.util.AbJsonUtil;
import com.google.gson.reflect.TypeToken;
import com.melriren.luob.AppFixture;
import com.melriren.luob.Constant;
import com.melriren.luob.R;
import com.melriren.luob.adapter.TypeListAdapter;
import com.melriren.luob.model.CardList;
import com.youku.player.base.YoukuPlayerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NatureTypePageTest {
    private AppServer server;
    private List<CardList> cards;

    @Before
    public void setUp() throws Exception {
        server = AppFixture.startServer();
        cards = AppFixture.loadCards();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String title(NatureTypePage page) {
        return ((TextView) page.findViewById(R.id.title_bar_name)).getText().toString();
    }

    private List<String> titlesOfType(String type) {
        List<String> titles = new ArrayList<>();
        for (CardList card : cards) {
            // Types are compared as strings, as the JSON gives them, e.g. "24" for the first
            // category.
            if (card.getNaturetype().equals(type)) {
                titles.add(card.getTitle());
            }
        }
        return titles;
    }

    /** The category page's list once the server's cards are in it. */
    private static ListView loadedList(NatureTypePage page) throws InterruptedException {
        ListView list = page.findViewById(R.id.list);
        // An adapter on the list is taken as the sign that the server's answer has been applied.
        AppFixture.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static List<String> shownTitles(ListView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built from the adapter with no recycled view, so titles are read without
            // laying out the list.
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.video_title);
            shown.add(row.getText().toString());
        }
        return shown;
    }

    @Test
    public void categoryPageListsTheServersCardsOfItsTypeAndPlaysTheTappedOne() throws Exception {
        BasePage main = Robolectric.buildActivity(BasePage.class).setup().get();
        // The page is opened with the intent the first category button starts, so its typeId, 24,
        // comes from the menu.
        main.findViewById(R.id.btn_type).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        NatureTypePage page = Robolectric.buildActivity(NatureTypePage.class, intent).setup().get();
        ListView list = loadedList(page);

        assertEquals("温情走心", title(page));
        // Equal lists mean the page shows the same cards in the same order as the server data has
        // for type 24.
        assertEquals(titlesOfType("24"), shownTitles(list));

        // Index 1 is the second row; the extras below must carry that card's video id and title.
        shadowOf(list).performItemClick(1);
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayerPage.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("isNatureType", false));
        assertEquals("XMTMwNTgzOTI0", play.getStringExtra("vid"));
        assertEquals("会说话的冰箱", play.getStringExtra("mtitle"));

        // Building PlayerPage from the recorded intent shows the extras are enough to show the
        // title and load the video online rather than from a file.
        PlayerPage player = Robolectric.buildActivity(PlayerPage.class, play).setup().get();
        assertEquals("会说话的冰箱", ((TextView) player.findViewById(R.id.movie_title)).getText().toString());
        YoukuPlayerView video = player.findViewById(R.id.full_holder);
        assertEquals("XMTMwNTgzOTI0", video.getVid());
        assertFalse(video.isLocal());
    }

    @Test
    public void titleFollowsTheTypeIdAndDefaultsToTheSelection() {
        // Presets the colour that BasePage would otherwise store, since no BasePage is built in
        // this test.
        Constant.mainBg = "#3b5b8c";
        // typeIds and names run in parallel; 47 sits between 29 and 30, in the same order as the
        // menu buttons.
        int[] typeIds = {24, 25, 26, 27, 28, 29, 47, 30};
        String[] names = {"温情走心", "笑死不赔", "拉轰的车", "逼格生活", "FUN肆诱惑", "丸爆创意", "de片来袭", "武汉班子"};
        for (int i = 0; i < typeIds.length; i++) {
            Intent intent = new Intent().putExtra("typeId", typeIds[i]);
            assertEquals(names[i], title(Robolectric.buildActivity(NatureTypePage.class, intent).setup().get()));
        }
        // With no typeId extra the page falls back to its default selection title.
        assertEquals("精选分类", title(Robolectric.buildActivity(NatureTypePage.class, new Intent()).setup().get()));
    }

    @Test
    public void recreatedPageAndASecondOpenPageKeepTheirOwnCategoryLists() throws Exception {
        Constant.mainBg = "#3b5b8c";
        // recreate destroys and rebuilds the first page, which must still load its own list before
        // the second page is built with another type.
        NatureTypePage first = Robolectric.buildActivity(NatureTypePage.class, new Intent().putExtra("typeId", 24))
                .setup().recreate().get();
        ListView firstList = loadedList(first);
        NatureTypePage second = Robolectric.buildActivity(NatureTypePage.class, new Intent().putExtra("typeId", 25))
                .setup().get();

        // Checking the second page first and then the first shows that loading type 25 did not
        // replace the list already shown for type 24.
        assertEquals(titlesOfType("25"), shownTitles(loadedList(second)));
        assertEquals(titlesOfType("24"), shownTitles(firstList));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void rowOfACardWhoseDateIsNotYearMonthDayStillShows() {
        // The only card has an orders value with characters between its numbers instead of a
        // numeric year-month-day date, and few other fields.
        List<CardList> list = (List<CardList>) AbJsonUtil.fromJson(
                "[{\"title\":\"雨天的一把伞\",\"bgColor\":\"#3b5b8c\",\"orders\":\"2015年6月8日\"}]",
                new TypeToken<ArrayList<CardList>>() {
                });

        // Building the row with no parent is enough; the test passes if getView does not throw and
        // the title is still set.
        View row = new TypeListAdapter(RuntimeEnvironment.getApplication(), list).getView(0, null, null);

        assertEquals("雨天的一把伞", ((TextView) row.findViewById(R.id.video_title)).getText().toString());
    }
}
