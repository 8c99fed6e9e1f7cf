// Stand-in for the channel's protocol plug-in, which is not to be had here: it only logs that the
// activity handed it ran.
package com.game.plugin;

import android.app.Activity;
import android.util.Log;

public class protocol {
    public static void r(Activity activity) {
        Log.i("protocol", "r " + activity.getClass().getName());
    }
}
