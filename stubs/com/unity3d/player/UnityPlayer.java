// Stand-in for the Unity engine's UnityPlayer: no game scripts run here, so each message the
// Android side sends to a GameObject is written to the log under the tag "Unity" instead.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String param) {
        Log.i("Unity", gameObject + "." + method + "(" + param + ")");
    }
}
