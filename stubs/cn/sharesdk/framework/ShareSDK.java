/* Stand-in for the share SDK, which no registry serves: sharing goes through Android's own share intent (see OnekeyShare). */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
