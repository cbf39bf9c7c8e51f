/*
 * Shares one product through ShareSDK's OnekeyShare panel, using the caller's title and text. It
 * builds the image URL with ElseUtil.itemImg and the detail-page link from BaseHttpUtil.getWebPath
 * plus the item id. randomPic separately builds a product thumbnail URL from a product id.
 */
package com.beldelin.ebiz.util;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 分享工具类
 */
public class ShareUtil {
    public static void showShare(Context context, String platform, boolean silent, String image, String title, String content, String itemId) {
        // ShareSDK is initialised before the OnekeyShare object is built.
        ShareSDK.initSDK(context);
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(content);
        // url在微信、微博，Facebook等平台中使用
        oks.setImageUrl(ElseUtil.itemImg(image));
        // For itemId "42" the link is the web path followed by html/sharedetails.html?itemID=42.
        oks.setUrl(BaseHttpUtil.getWebPath() + "html/sharedetails.html?itemID=" + itemId);
        // venueName是分享社区名称，仅在Foursquare使用
        oks.setVenueName("ShareSDK");
        // venueDescription是分享社区描述，仅在Foursquare使用
        oks.setVenueDescription("This is a beautiful place!");
// 启动分享GUI
        oks.show(context);
    }

    //根据商品ID拼接图片地址
    public static String randomPic(String productId) {
        // For productId "123" the path ends in /product/123/A_123_160.jpg.
        return "http://images.store.example/product/" + productId + "/A_" + productId + "_160.jpg";
    }
}
