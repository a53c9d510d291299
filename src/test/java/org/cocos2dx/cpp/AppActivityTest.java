/*
 * Robolectric tests that use the shared SDKUtil flag to check two cases: starting AppActivity
 * alone sets the flag, and a granted answer sets it only when it carries request code 1.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startingTheActivityGrantsWhenNothingIsListed() {
        // The flag is static and survives from one test to the next, so each test resets it first.
        SDKUtil.hasPermission = false;
        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(SDKUtil.hasPermission);
    }

    @Test
    public void onlyAnAnswerToCodeOneIsHandled() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The reset comes after setup, because setup itself sets the flag, as the first test
        // expects.
        SDKUtil.hasPermission = false;
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(2, new String[] {"p"}, granted);
        assertFalse(SDKUtil.hasPermission);
        activity.onRequestPermissionsResult(1, new String[] {"p"}, granted);
        assertTrue(SDKUtil.hasPermission);
    }
}
