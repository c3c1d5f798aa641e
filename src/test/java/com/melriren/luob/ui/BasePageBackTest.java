/*
 * Checks that the first back press on the main BasePage is not consumed, shows a toast asking for
 * a second press and leaves the activity running.
 */
package com.melriren.luob.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import com.melriren.luob.AppFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BasePageBackTest {

    @Test
    public void firstBackPressOnlyAsksForASecondOne() throws Exception {
        AppFixture.loadCards();
        BasePage page = Robolectric.buildActivity(BasePage.class).setup().get();

        // onKeyDown is called directly rather than through key dispatch so its return value can be
        // asserted; false means the key was not consumed.
        boolean handled = page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertFalse(handled);
        assertEquals("再按一次退回到桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
}
