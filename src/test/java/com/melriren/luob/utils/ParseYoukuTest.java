/*
 * Checks that ParseYouku.getVid takes the video id out of page, rss-page, flash-player and embed
 * URLs, even inside an iframe tag, and that it gives an empty string for a URL of none of these
 * forms.
 */
package com.melriren.luob.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ParseYoukuTest {

    @Test
    public void readsTheVidOfEachYoukuUrlForm() {
        assertEquals("XMTI4MzYxNjU2", ParseYouku.getVid("http://v.youku.com/v_show/id_XMTI4MzYxNjU2.html"));
        // The _rss suffix is not taken as part of the id.
        assertEquals("XMTI4MzYxNjU2", ParseYouku.getVid("http://v.youku.com/v_show/id_XMTI4MzYxNjU2_rss.html"));
        assertEquals("XNDk2MTQ0", ParseYouku.getVid("http://player.youku.com/player.php/sid/XNDk2MTQ0/v.swf"));
        assertEquals("XNDk2MTQ0", ParseYouku.getVid("<iframe src=\"http://player.youku.com/embed/XNDk2MTQ0\">"));
        assertEquals("XNDk2MTQ0", ParseYouku.getVid("http://player.youku.com/embed/XNDk2MTQ0"));
    }

    @Test
    public void givesAnEmptyVidForAUrlItCannotRead() {
        assertEquals("", ParseYouku.getVid("http://example.com/video.mp4"));
    }
}
