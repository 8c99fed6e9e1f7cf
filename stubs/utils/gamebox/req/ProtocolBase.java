// Stand-in for the channel's request plug-in, which is not to be had here: it sends nothing and only
// logs that a request was posted.
package utils.gamebox.req;

import android.content.Context;
import android.util.Log;

public class ProtocolBase {
    public static void postRequest(Context context) {
        Log.i("ProtocolBase", "postRequest " + context.getPackageName());
    }
}
