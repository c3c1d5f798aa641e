/*
 * Follows both ways into PlayerPage from the main BasePage: the play button on a card opens it
 * online with the card's position, and a download started from a card is listed in FileManagerPage
 * and played from there locally. setUp clears DownloadManager's downloaded entries and builds the
 * main page once the server and cards are ready.
 */
package com.melriren.luob.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppServer;

import com.melriren.luob.AppFixture;
import com.melriren.luob.MyApplication;
import com.melriren.luob.R;
import com.melriren.luob.fragment.MainContentFrag;
import com.youku.player.base.YoukuPlayerView;
import com.youku.service.download.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerPageTest {
    private AppServer server;
    private BasePage main;

    @Before
    public void setUp() throws Exception {
        server = AppFixture.startServer();
        AppFixture.loadCards();
        // Clearing earlier downloads keeps the single-row count in the download test independent
        // of other tests.
        DownloadManager.getInstance().getDownloadedData().clear();
        main = Robolectric.buildActivity(BasePage.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Fragment currentCard() {
        ViewPager pager = MainContentFrag.mSlidingTabView.getViewPager();
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void cardPlayButtonPlaysThatCardOnline() {
        // Jumping without smooth scroll makes position 2 current at once, so its card fragment is
        // the one clicked.
        MainContentFrag.mSlidingTabView.getViewPager().setCurrentItem(2, false);
        currentCard().getView().findViewById(R.id.card_movie).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // cPointer carries the card's index in the pager; -1 here would mean the extra is missing.
        assertEquals(2, intent.getIntExtra("cPointer", -1));

        PlayerPage player = Robolectric.buildActivity(PlayerPage.class, intent).setup().get();

        assertEquals("会说话的冰箱", text(player, R.id.movie_title));
        assertEquals("(播放:342)", text(player, R.id.movie_hits));
        YoukuPlayerView video = player.findViewById(R.id.full_holder);
        assertEquals("XMTMwNTgzOTI0", video.getVid());
        assertFalse(video.isLocal());
    }

    @Test
    public void downloadedCardIsListedInMyDownloadsAndPlaysLocally() {
        // The btn_fav button on the first card starts a download of its video, recorded under the
        // video id.
        currentCard().getView().findViewById(R.id.btn_fav).performClick();
        // The expected folder is the app's download path plus the video id and a slash; endsWith
        // allows any prefix, and the message shows the actual path on failure.
        String path = ((MyApplication) main.getApplication()).configDownloadPath() + "XMTI4MzYxNjU2/";
        String savePath = DownloadManager.getInstance().getDownloadedData().get("XMTI4MzYxNjU2").savePath;
        assertTrue(savePath, savePath.endsWith(path));
        // The main page's downloads button opens FileManagerPage, which is built here from the
        // recorded intent.
        main.findViewById(R.id.btn_download).performClick();
        FileManagerPage downloads = Robolectric.buildActivity(FileManagerPage.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        ListView list = downloads.findViewById(R.id.list);
        // Exactly one row, the card just downloaded, because setUp cleared earlier entries.
        assertEquals(1, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.video_title);
        assertEquals("雨天的一把伞", row.getText().toString());

        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(downloads).getNextStartedActivity();
        // isFromLocal marks a start from the downloads list; isLocal below confirms the player
        // plays the saved file.
        assertTrue(intent.getBooleanExtra("isFromLocal", false));

        PlayerPage player = Robolectric.buildActivity(PlayerPage.class, intent).setup().get();

        assertEquals("雨天的一把伞", text(player, R.id.movie_title));
        YoukuPlayerView video = player.findViewById(R.id.full_holder);
        assertEquals("XMTI4MzYxNjU2", video.getVid());
        assertTrue(video.isLocal());
    }
}
