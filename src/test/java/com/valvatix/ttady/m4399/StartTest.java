/*
 * Starts MainActivity from the package manager's launch intent for this package, under a Chinese
 * (China) locale, and checks the start-up steps by searching Robolectric's captured log. The other
 * test classes use the static logged helper to see messages sent to Unity and the operate center.
 */
package com.valvatix.ttady.m4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Starts the program as the launcher does: README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Matches on exact tag but substring of message, so a fragment of a longer message counts.
     */
    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(tag) && item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void launcherStartsMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertTrue(logged("protocol", "r " + MainActivity.class.getName()));
        assertTrue(logged("ProtocolBase", "postRequest"));
        assertEquals(LogoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The operate center logs the game name of the config last built, so this shows
        // MainActivity set it to app_name.
        assertTrue(logged("SingleOperateCenter", "init " + activity.getString(R.string.app_name)));
        JSONObject data = new JSONObject(activity.GetCustomData());
        assertEquals("4399", data.getString("Channel"));
        assertEquals("zh-CN", data.getString("Language"));
    }
}
