/*
 * Shares the app itself through ShareSDK's OnekeyShare panel, with a title taken from string
 * resources plus fixed text, image and link. The panel opens on the given Context.
 */
package com.beldelin.ebiz.util;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.beldelin.ebiz.R;

/**
 * 分享工具类
 */
public class ShareAppUtil {
    public static void showShare(Context context, String platform, boolean silent) {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(context.getString(R.string.share));
        // text是分享文本，所有平台都需要这个字段
        oks.setText("分享app");
        // url在微信、微博，Facebook等平台中使用
        oks.setImageUrl("http://images.store.example/share/dimension.png");
        // The link the shared message opens.
        oks.setUrl("http://www.store.example/appcode.html");
        // venueName是分享社区名称，仅在Foursquare使用
        oks.setVenueName("ShareSDK");
        // venueDescription是分享社区描述，仅在Foursquare使用
        oks.setVenueDescription("This is a beautiful place!");
        // Opens the share panel; the user picks the target platform there.
        oks.show(context);
    }
}
