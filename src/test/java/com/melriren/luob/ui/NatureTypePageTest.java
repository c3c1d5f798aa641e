package com.melriren.luob.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppServer;

import com.melriren.luob.AppFixture;
import com.melriren.luob.Constant;
import com.melriren.luob.R;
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

    @Test
    public void categoryPageListsTheServersCardsOfItsTypeAndPlaysTheTappedOne() throws Exception {
        BasePage main = Robolectric.buildActivity(BasePage.class).setup().get();
        main.findViewById(R.id.btn_type).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        List<String> expected = new ArrayList<>();
        for (CardList card : cards) {
            if (card.getNaturetype().equals("24")) {
                expected.add(card.getTitle());
            }
        }

        NatureTypePage page = Robolectric.buildActivity(NatureTypePage.class, intent).setup().get();
        ListView list = page.findViewById(R.id.list);
        AppFixture.waitFor(() -> list.getAdapter() != null);

        assertEquals("温情走心", title(page));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.video_title);
            shown.add(row.getText().toString());
        }
        assertEquals(expected, shown);

        shadowOf(list).performItemClick(1);
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayerPage.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("isNatureType", false));
        assertEquals("XMTMwNTgzOTI0", play.getStringExtra("vid"));
        assertEquals("会说话的冰箱", play.getStringExtra("mtitle"));

        PlayerPage player = Robolectric.buildActivity(PlayerPage.class, play).setup().get();
        assertEquals("会说话的冰箱", ((TextView) player.findViewById(R.id.movie_title)).getText().toString());
        YoukuPlayerView video = player.findViewById(R.id.full_holder);
        assertEquals("XMTMwNTgzOTI0", video.getVid());
        assertFalse(video.isLocal());
    }

    @Test
    public void titleFollowsTheTypeIdAndDefaultsToTheSelection() {
        Constant.mainBg = "#3b5b8c";
        int[] typeIds = {24, 25, 26, 27, 28, 29, 47, 30};
        String[] names = {"温情走心", "笑死不赔", "拉轰的车", "逼格生活", "FUN肆诱惑", "丸爆创意", "de片来袭", "武汉班子"};
        for (int i = 0; i < typeIds.length; i++) {
            Intent intent = new Intent().putExtra("typeId", typeIds[i]);
            assertEquals(names[i], title(Robolectric.buildActivity(NatureTypePage.class, intent).setup().get()));
        }
        assertEquals("精选分类", title(Robolectric.buildActivity(NatureTypePage.class, new Intent()).setup().get()));
    }
}
