/*
 * Checks that the about button on the main page starts a web page activity, that this activity
 * loads the about address into its WebView, and that its back button finishes it.
 */
package com.melriren.luob.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.melriren.luob.AppFixture;
import com.melriren.luob.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewPageTest {

    @Test
    public void aboutPageLoadsTheTargetUrlAndBackFinishes() throws Exception {
        AppFixture.loadCards();
        BasePage main = Robolectric.buildActivity(BasePage.class).setup().get();
        main.findViewById(R.id.btn_about).performClick();
        // Robolectric records started activities without launching them, so the intent is taken
        // from the shadow and WebViewPage is built from it by hand, carrying whatever extras
        // BasePage put in.
        Intent intent = shadowOf(main).getNextStartedActivity();

        WebViewPage page = Robolectric.buildActivity(WebViewPage.class, intent).setup().get();

        WebView webView = page.findViewById(R.id.web_feedback);
        // Robolectric's WebView shadow only records the URL given to loadUrl, so this compares
        // that recorded address.
        assertEquals("http://app-host.example/about.html", shadowOf(webView).getLastLoadedUrl());

        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }
}
