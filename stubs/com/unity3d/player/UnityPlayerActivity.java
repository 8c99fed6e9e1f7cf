// Stand-in for the Unity engine's UnityPlayerActivity, which is not rebuilt here: a plain Activity
// with no player view, so that LGameActivity and MainActivity can run.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
