/*
 * Checks under Robolectric that LuoboAppConfig formats the manifest's version name with its build
 * number, either split by a CRLF before the build part or on one line, and that both forms come
 * back empty when the package has an empty version name.
 */
package com.ab.global;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LuoboAppConfigTest {

    @Test
    public void givesTheManifestsVersionOnTwoLinesOrOnOne() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("1.0\r\n (Build:1)", LuoboAppConfig.getAppVersionName(app));
        assertEquals("1.0 (Build:1)", LuoboAppConfig.getAppVersionNameH(app));
    }

    @Test
    public void givesNothingWithoutAVersionName() {
        Application app = RuntimeEnvironment.getApplication();
        // Empties the version name in the PackageInfo that the shadow package manager keeps for
        // this package, so both getters see an empty name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "";
        assertEquals("", LuoboAppConfig.getAppVersionName(app));
        assertEquals("", LuoboAppConfig.getAppVersionNameH(app));
    }
}
