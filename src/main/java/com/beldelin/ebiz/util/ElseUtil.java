/*
 * Static helpers for an Android shopping app. They cover input checks, login-gated navigation,
 * toasts, dialogs, popups and keyboards, bitmap, hex and date conversions, money rounding, and two
 * network calls that fill views with a cart count and an update flag. Login state comes from the
 * "userCode" entry of the "User" SharedPreferences file. An empty value there sends the navigation
 * helpers to the login screen instead. State shared across calls includes several
 * SharedPreferences files, two static placeholder views reused by setErrorOrNull, and the Content
 * print flag. printMsg recomputes that flag on each call, and pringErrorMsg only reads it.
 */
package com.beldelin.ebiz.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.CouponActivity;
import com.beldelin.ebiz.activity.ExampleApplication;
import com.beldelin.ebiz.activity.LoginActivity;
import com.beldelin.ebiz.activity.WebViewActivity;
import com.beldelin.ebiz.entity.Content;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.RequestPath;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and is never instantiated here. Its mutable state is the pic/msg
 * placeholder pair plus whatever the SharedPreferences files and Content hold.
 */
@SuppressLint({"SdCardPath", "SimpleDateFormat", "NewApi", "InflateParams", "DefaultLocale"})
public class ElseUtil {

    // Log tag that checkCode passes to pringErrorMsg for every non-success code.
    private static final String ERROR = "MD5 Encrypt Error";
    // Single shared placeholder views for setErrorOrNull, created with the context passed in and
    // reused while that context stays the same.
    private static ImageView pic;
    private static TextView msg;

    /**
     * 获取商品图片地址
     *
     * @param id 商品id
     * @return 返回商品图片url
     */
    public static String itemImg(String id) {
        // The id appears twice, as the folder name and inside the file name with a 160 suffix. It
        // is concatenated without URL encoding, so the caller must pass an id that is already safe
        // in a path.
        return "http://images.store.example/product/" + id + "/A_" + id + "_160.jpg";
    }

    // Returns true as soon as any one listed symbol occurs anywhere in the trimmed text. For
    // example, "abc#" gives true and "abc" gives false. A null argument throws
    // NullPointerException at trim().
    public static boolean compileExChar(String str) {
        String all = str.trim();
        // Inside a character class the repeated ellipsis adds just one member, so order and
        // repetition do not matter here.
        String regEx = "[~!@#$%^&*<>……]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(all);
        return m.find();
    }


    /**
     * 判断是否是合法的手机号码(中国大陆或香港).
     *
     * @param phone 手机号。
     * @return true 如果是合法号码。
     */

    public static boolean isPhoneLegal(String phone) {
        return phoneVerify(phone) || isHKPhoneLegal(phone);
    }

    /***
     * 校验是否符合中国大陆手机号码的验证规则
     *
     * @param phone 手机号
     * @return true,false
     */

    public static boolean phoneVerify(String phone) {
        // The input must be exactly 11 digits: a three-digit prefix from the listed groups, such
        // as 13x, 15x, 18x, 170 to 178, 145 or 147, followed by eight digits. For example,
        // "13800000000" matches, and any leading "+86" or spaces make it fail.
        String regExp = "^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-8])|(14[5,7]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }


    /**
     * 判断是否是香港手机号码
     *
     * @param phone 手机号
     * @return true
     */
    public static boolean isHKPhoneLegal(String phone) {
        // Eight digits whose first digit is 5, 6, 8 or 9. For example, "51234567" matches and
        // "41234567" does not.
        String regExp = "^(5|6|8|9)\\d{7}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }


    public static boolean compileEdit(String edit) {
        String all = edit.trim();

        // matches() needs the whole trimmed string to consist of CJK ideographs in the U+4E00 to
        // U+9FA5 range, ASCII letters, digits or '/'. The '+' means an empty or all-space input
        // returns false, and an inner space such as in "ab 1" also fails.
        String regEx = "[\u4e00-\u9fa5a-zA-Z/0-9]+";

        return all.matches(regEx);
    }


    // Reverses convertIconToString: Base64 text becomes bytes, which become a Bitmap. The result
    // is null when the text is not valid Base64 (the exception is swallowed) or when the bytes are
    // not a decodable image.
    public static Bitmap convertStringToIcon(String string) {
        Bitmap bitmap = null;
        try {

            byte[] bitmapArray;

            bitmapArray = Base64.decode(string, Base64.DEFAULT);

            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

        } catch (Exception e) {
        }
        return bitmap;

    }

    /**
     * 清空用户登录信息,退出登录
     *
     * @param context
     */
    public static void emptyLogin(Context context) {
        // Logs the user out by wiping two preference files synchronously with commit(). Afterwards
        // userCode() returns "", so every intent*Class helper routes to LoginActivity.
        SharedPreferences.Editor editor_personalStores = context.getSharedPreferences("personalStores", Context.MODE_PRIVATE).edit();
        editor_personalStores.clear();
        editor_personalStores.commit();
        SharedPreferences.Editor editor_User = context.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
        editor_User.clear();
        editor_User.commit();
    }

    /**
     * 清空personalStores缓存
     *
     */
    public static void emptyPersonalStores() {
        // Uses the application context, so it can run without an Activity. Only the
        // "personalStores" file is cleared, and the "User" login data stays.
        SharedPreferences.Editor editor_personalStores = ExampleApplication.getAppContext().getSharedPreferences("personalStores", Context.MODE_PRIVATE).edit();
        editor_personalStores.clear();
        editor_personalStores.commit();
    }

    /**
     * 清空token
     *
     */
    public static void emptyToken() {
        // Clears the whole "_ebiz_auth" preference file, not just one key.
        SharedPreferences.Editor editor_em = ExampleApplication.getAppContext().getSharedPreferences("_ebiz_auth", Context.MODE_PRIVATE).edit();
        editor_em.clear();
        editor_em.commit();
    }


    // Encodes the bitmap as PNG, which is lossless, so the quality value of 100 has no effect. The
    // bytes become Base64 text. Base64.DEFAULT inserts line breaks, and convertStringToIcon
    // decodes them fine.
    public static String convertIconToString(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] appicon = baos.toByteArray();

        return Base64.encodeToString(appicon, Base64.DEFAULT);

    }

    // Same PNG encoding as convertIconToString but returns raw bytes. A null bitmap yields null
    // instead of an exception.
    public static byte[] saveIcon(Bitmap bitmap) {

        byte[] appicon = null;

        if (bitmap != null) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            appicon = baos.toByteArray();
        }
        return appicon;
    }


    public static Bitmap imageToBitmap(ImageView iv) {

        // Works only when the view currently holds a BitmapDrawable. Any other drawable type
        // throws ClassCastException, and an empty view throws NullPointerException.
        return ((BitmapDrawable) iv.getDrawable()).getBitmap();
    }

    /**
     * 从字符串转换成日期
     *
     * @param strDateTime
     * @return Date
     */
    public static Date converToDate(String strDateTime) {
        Date dt = null;
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // input must look like "yyyy-MM-dd HH:mm:ss", and on a parse failure the method returns
        // null.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            dt = sdf.parse(strDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dt;
    }

    /**
     * 判断是否为空
     *
     * @param editText
     * @return
     */
    public static boolean isEmpty(EditText editText) {

        // TextUtils.isEmpty treats both null and zero-length text as empty. Whitespace-only text
        // counts as not empty.
        return TextUtils.isEmpty(editText.getText());
    }

    /**
     * 显示Toast
     *
     * @param context
     * @param str
     */
    public static void showToast(Context context, String str) {
        // Inflates the custom message layout and puts the text into its msg_layout_msg view. The
        // result is shown briefly in the centre of the screen.
        View v = LayoutInflater.from(context).inflate(R.layout.msg_layout, null);
        RelativeLayout top = (RelativeLayout) v.findViewById(R.id.msg_layout_top);
        // The top container is drawn at 75% opacity, so the content behind the toast shows
        // through.
        top.setAlpha(0.75f);
        TextView msgTextview = (TextView) v.findViewById(R.id.msg_layout_msg);
        msgTextview.setText(str);

        // A custom view needs a Toast built with its constructor; makeText only supports the
        // default look.
        Toast mToast = new Toast(context);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(v);
        mToast.show();
    }

    /**
     * 显示Toast
     *
     * @param context
     * @param str
     */
    public static void showToastMsg(Context context, String str) {
        View v = LayoutInflater.from(context).inflate(R.layout.msg_tos_layout, null);
        RelativeLayout top = (RelativeLayout) v.findViewById(R.id.msg_layout_top);
        top.setAlpha(0.75f);
        TextView msgTextview = (TextView) v.findViewById(R.id.msg_layout_msg);
        msgTextview.setText(str);

        Toast mToast = new Toast(context);
        // Same as showToast(Context, String) except that it uses the msg_tos_layout layout and the
        // long duration.
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(v);
        mToast.show();
    }


    public static void showToast(String msg) {
        // Uses the platform's default toast style with the application context, so any code
        // without an Activity reference can call it.
        Toast toast = Toast.makeText(ExampleApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics in place. widthPixels reflects the current orientation, so
        // the value changes when the device rotates.
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display.getHeight() is the older API. Unlike getScreenWidth it does not go through
        // DisplayMetrics, though both read the default display.
        return wm.getDefaultDisplay().getHeight();  //获取屏幕高
    }


    /*读取缓存名*/
    public static String getCacheName(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("User", Context.MODE_PRIVATE);
        // Returns "default" when no "Code" entry has been saved.
        return preferences.getString("Code", "default");

    }


    /**
     * 跳转Activity
     *
     * @param context
     * @param cls
     */
    public static void skipActivity(Context context, Class<?> cls) {

        Intent intent = new Intent(context, cls);

        context.startActivity(intent);

    }

    /**
     * 跳转携带详情信息
     *
     * @param order
     * @param mAct
     */
    public static void intentDataClass(Class<?> cl, String order, String orderName, Activity mAct, String userCode) {

        // An empty userCode, which is what userCode() returns when nobody is logged in, sends the
        // user to LoginActivity instead of cl.
        if (userCode.equals("")) {
            ElseUtil.skipActivity(mAct, LoginActivity.class);
            // Finishing the current Activity means Back from the login screen does not come back
            // here.
            mAct.finish();
        } else {
            Intent intent = new Intent(mAct, cl);
            intent.putExtra("order", order);
            intent.putExtra("orderName", orderName);
            mAct.startActivity(intent);
        }
    }


    /**
     * 跳转web页面
     *
     * @param path
     * @param mAct
     * @param userCode
     */

    public static void intentWebClass(String path, Activity mAct, String userCode) {
        if (!userCode.equals("")) {
            Intent intent = new Intent(mAct, WebViewActivity.class);
            // The full page URL is the base from BaseHttpUtil.getWebPath() with path appended
            // directly, so path must carry any needed leading separator.
            intent.putExtra("loadUrl", BaseHttpUtil.getWebPath() + path);
            mAct.startActivity(intent);
        } else {
            ElseUtil.skipActivity(mAct, LoginActivity.class);
            mAct.finish();
        }
    }

    /**
     * 跳转优惠券页面
     *
     * @param path
     * @param mAct
     * @param userCode
     */

    public static void intentCouponClass(String path, Activity mAct, String userCode) {

        if (!userCode.equals("")) {
            Intent intent = new Intent(mAct, CouponActivity.class);
            // Same login gate and URL building as intentWebClass, but the page opens in
            // CouponActivity.
            intent.putExtra("loadUrl", BaseHttpUtil.getWebPath() + path);
            mAct.startActivity(intent);
        } else {
            ElseUtil.skipActivity(mAct, LoginActivity.class);
            mAct.finish();
        }

    }

    /**
     * 根据是否登录判断跳转页面
     *
     * @param cl
     * @param mAct
     * @param userCode
     */

    public static void intentClass(Class<?> cl, Activity mAct, String userCode) {
        // Plain navigation behind the login gate: cl opens without extras once userCode is
        // non-empty.
        if (userCode.equals("")) {
            ElseUtil.skipActivity(mAct, LoginActivity.class);
            mAct.finish();
        } else {
            ElseUtil.skipActivity(mAct, cl);
        }
    }

    /**
     * Puts the content in the popup at that width over a dimmed background. Focusable plus
     * outside-touchable lets a touch outside close it; older Android versions need the background
     * drawable for that too.
     */
    public static void setDimmedPopup(PopupWindow popup, View content, int width) {
        popup.setContentView(content);
        popup.setWidth(width);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        // The colour is ARGB: alpha 0xB0, which is 176 of 255, over black, giving a partly
        // transparent dark backdrop.
        popup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    /**
     * 设置背景透明模式
     *
     * @param context
     * @param value
     */
    public static void setBackgroundAlpha(Context context, float value) {

        // The context must be an Activity, or the cast throws ClassCastException. Changing the
        // window attributes dims or restores the whole window.
        final WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();

        // Window alpha ranges from 0 (fully transparent) to 1 (opaque). Callers typically pass a
        // value below 1 while a popup shows and 1 to restore.
        layoutParams.alpha = value;

        ((Activity) context).getWindow().setAttributes(layoutParams);

    }

    /**
     * jpush设置别名
     *
     * @param context
     * @param alias
     */
    public static void jpushName(Context context, final String alias) {

        // Registers alias as the JPush alias of this device. The callback arrives asynchronously,
        // after this method has returned.
        JPushInterface.setAlias(context, alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                // Only a zero result code is logged; any other result code passes silently.
                if (i == 0) {

                    printMsg("jpush alias@@@@@" + "别名设置成功", "设置别名");
                    printMsg(alias, "设置别名");

                }
            }
        });
    }

    /**
     * 打印输出
     *
     * @param msg
     * @param operate
     */
    public static void printMsg(String msg, String operate) {
        // Recomputes the global print flag on every call. Logging is switched on only when the
        // "path" saved in the "url" preferences differs from Content.getPATH(). A missing entry
        // defaults to that same value and so keeps logging off.
        SharedPreferences sp = ExampleApplication.getAppContext().getSharedPreferences("url", Context.MODE_PRIVATE);
        String path = sp.getString("path", Content.getPATH());
        if (!path.equals(Content.getPATH())) {
            Content.setAllPrintState(true);
        } else {
            Content.setAllPrintState(false);
        }


        if (Content.isAllPrintState()) {
            try {
                // The message is URL-decoded before logging, so "a+b%20c" is logged as "a b c".
                Log.d(operate, URLDecoder.decode(msg, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }


    public static String transMapToString(Map map) {
        Set<String> keys = map.keySet();

        System.out.print("Map键：");
        for (String key : keys) {
            System.out.print(key + " ");

        }
        return "";
    }

    /**
     * 加法
     *
     * @param v1
     * @param v2
     * @return
     */
    public static double transform(double v1, double v2) {

        // BigDecimal(double) keeps the exact binary value. The sum is then rounded half-up to two
        // decimals: transform(0.1, 0.2) gives 0.30000000000000001665... before scaling and returns
        // 0.3.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        return b1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    /**
     * 减法
     *
     * @param v1
     * @param v2
     * @return
     */
    public static double sub(double v1, double v2) {

        // No rounding is applied, so the binary error survives: sub(0.3, 0.1) returns
        // 0.19999999999999998, not 0.2.
        BigDecimal b1 = new BigDecimal(v1);

        BigDecimal b2 = new BigDecimal(v2);

        return b1.subtract(b2).doubleValue();

    }

    public static void pringErrorMsg(String operate, String error) {
        // Reads the flag last set by printMsg without refreshing it. Error logs therefore follow
        // whatever the most recent printMsg call decided.
        if (Content.isAllPrintState()) {
            try {
                Log.e(operate, URLDecoder.decode(error, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 检测网络是否可用
     */
    public static boolean isWifi(Context context) {
        // Checks whichever network is active, whether Wi-Fi or mobile, through the application
        // context.
        ConnectivityManager connManager = (ConnectivityManager) ExampleApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when there is no default network, and that case
        // falls through to the toast and false.
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            return true;
        } else {
            // The user sees the warning on every failed check, so callers need not show their own
            // message.
            showToast(ExampleApplication.getAppContext(), "当前网络不可用,请检查网络连接");
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param context
     */
    public static void autoInputMethed(Context context) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard from the window of the currently focused view. The context must be an
        // Activity, and a view must hold focus, because getCurrentFocus() returns null otherwise.
        if (imm.isActive()) {
            View currentFocusView = ((Activity) context).getCurrentFocus();
            imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //移动光标至末端
    public static void autoSkipEnd(EditText editText) {
        CharSequence text = editText.getText();
        // An EditText normally returns an Editable, which is Spannable, so the cursor is placed
        // after the last character, at index text.length().
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 选择单个分类
     */

    public static void checkClassifyItem(List<Integer> syc_classifyChecked, int position) {
        // Clears every entry equal to 1 except the one at position, and leaves position itself
        // untouched. For example, [1, 0, 1] with position 2 becomes [0, 0, 1], and the caller sets
        // the chosen entry.
        for (int i = 0; i < syc_classifyChecked.size(); i++) {
            if (syc_classifyChecked.get(i) == 1 && i != position) {
                syc_classifyChecked.set(i, 0);
            }
        }
    }

    //获取ImageView
    private static ImageView getImageView(Context context) {
        // The cached view is reused only while it belongs to the same Context object. A different
        // Context gets a fresh ImageView, which replaces the static pic.
        if (pic == null || pic.getContext() != context) {
            pic = new ImageView(context);
        }
        return pic;
    }

    //获取TextView
    private static TextView getTextView(Context context) {
        if (msg == null || msg.getContext() != context) {
            msg = new TextView(context);
        }
        return msg;
    }

    /**
     * 适配器中数据为空或者出现错误情况
     *
     * @param context
     * @param isNull
     */
    public static void setErrorOrNull(Context context,
                                      LinearLayout linearLayout,
                                      boolean isNull) {
        linearLayout.setVisibility(View.VISIBLE);
        // A View can have only one parent, and addView throws IllegalStateException otherwise. The
        // shared views are therefore detached from wherever they were last shown before being
        // added again.
        if (pic != null && pic.getParent() != null) {
            ((ViewGroup) pic.getParent()).removeView(pic);
        }
        if (msg != null && msg.getParent() != null) {
            ((ViewGroup) msg.getParent()).removeView(msg);
        }

        // When the Context matches the last call, the same objects return here, so their old text
        // and background are simply overwritten below.
        pic = getImageView(context);
        msg = getTextView(context);

        ViewGroup.LayoutParams lp =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        pic.setLayoutParams(lp);
        msg.setGravity(Gravity.CENTER);
        if (isNull) {
            // isNull=true shows the empty-data image and text, and false shows the network-error
            // pair. Context.getDrawable(int) needs API 21 or higher.
            pic.setBackground(context.getDrawable(R.mipmap.order_null));
            msg.setText("暂无信息");
        } else {
            pic.setBackground(context.getDrawable(R.mipmap.network_error));
            msg.setText("网络错误");
        }

        // Appends to the layout's existing children: the image first, then the text under or
        // beside it, depending on the layout's orientation.
        linearLayout.addView(pic);
        linearLayout.addView(msg);
    }

    /**
     * 判断日期是否合法
     */
    public static boolean dateIsCorrect(Context context, int year, int month, int day) {
        // Returns true when the given date is today or later. month is 1-based, matching MONTH+1
        // below.
        final Calendar calendarc = Calendar.getInstance();
        int yearc = calendarc.get(Calendar.YEAR);
        int monthc = calendarc.get(Calendar.MONTH) + 1;
        int dayc = calendarc.get(Calendar.DAY_OF_MONTH);
        // The check compares year, then month, then day. With today as month 6, day 10 of this
        // year: (this year, 6, 10) gives true, (this year, 5, 30) gives false, and any later year
        // gives true.
        if (year >= yearc) {
            if (year == yearc) {
                if (month >= monthc) {
                    if (month == monthc) {
                        if (day >= dayc) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return true;
                    }
                } else {

                    return false;
                }
            } else {

                return true;
            }
        } else {

            return false;
        }
    }

    /**
     * 判断是否大于半个月
     */
    public static boolean dateIsCorrect2(Context context, int year, int month, int day) {
        final Calendar calendarc = Calendar.getInstance();
        int yearc = calendarc.get(Calendar.YEAR);
        int monthc = calendarc.get(Calendar.MONTH);
        int dayc = calendarc.get(Calendar.DAY_OF_MONTH);

        String date = "";
        String datec = "";
        // Builds "year-month-day" with the day zero-padded. month is expected 1-based, like the
        // current month built below.
        if (day < 10) {
            date = year + "-" + month + "-0" + day;
        } else {
            date = year + "-" + month + "-" + day;
        }
        // The current date uses monthc+1 because Calendar.MONTH is 0-based. Day and month are not
        // padded, but SimpleDateFormat's default lenient parse accepts "5" for "MM".
        datec = yearc + "-" + (monthc + 1) + "-" + (dayc);

        // A parse failure leaves the Date null, and setTime(null) below then throws
        // NullPointerException.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dateNow = null;
        Date dateNew = null;
        try {
            dateNow = df.parse(datec);
            dateNew = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar dateNowc = new GregorianCalendar();
        Calendar dateNewc = new GregorianCalendar();
        dateNowc.setTime(dateNow);
        dateNewc.setTime(dateNew);

        // Integer division on the long difference truncates to whole days before the float cast. A
        // date 20 days ahead gives 20, and 15 days 23 hours gives 15.
        float time = (float) (((dateNewc.getTimeInMillis() - dateNowc.getTimeInMillis()) / (1000 * 3600 * 24)));
        // Dates in the past give a negative difference, so they also count as within the
        // half-month window.
        if (time <= 15) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 释放ImageView占用的内存
     */
    public static void cleanImageViewCache(ImageView[] imageViews) {
        for (ImageView imageView : imageViews) {
            // The cast assumes each view holds a BitmapDrawable or nothing. Any other drawable
            // type throws ClassCastException.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
            imageView.setImageDrawable(null);
            if (bitmapDrawable != null) {
                bitmapDrawable.setCallback(null);
                if (bitmapDrawable.getBitmap() != null) {
                    // After recycle() the bitmap can no longer be drawn. The drawable is detached
                    // from the view first, so it is no longer drawn by that view.
                    bitmapDrawable.getBitmap().recycle();
                }
                System.gc();
            }
        }
    }

    public static Integer getSDKVersions() {
        // The string round trip returns the same number as Build.VERSION.SDK_INT.
        String str = Build.VERSION.SDK_INT + "";
        return Integer.parseInt(str);
    }

    public static String getSystemVersions() {
        return Build.VERSION.RELEASE + "";
    }

    public static String parseByte2HexStr(byte buf[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF stops sign extension: byte -1 becomes 255 and then "ff", not
            // "ffffffff".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            // Single hex digits get a leading zero, so each byte makes exactly two characters. For
            // example, {10, -1} gives "0AFF".
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    public static byte[] parseHexStr2Byte(String hexStr) {
        byte b[];
        // An empty string yields null, not an empty array.
        if (hexStr.length() < 1) {
            b = null;
        } else {
            // Each byte takes two characters, so an odd trailing character is ignored: "ABC" gives
            // a single byte from "AB".
            b = new byte[hexStr.length() / 2];
            for (int i = 0; i < hexStr.length() / 2; i++) {
                // The high digit is multiplied by 16 and added to the low digit, and the byte cast
                // wraps values above 127. For example, "0aFF" gives {10, -1}. A non-hex digit
                // throws NumberFormatException.
                b[i] = (byte) (Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16) * 16 + Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16));
            }
        }
        return b;
    }

    /**
     * 校验返回参数是否合法
     *
     * @param code 返回值
     * @return true 成功，否则为false
     */
    public static boolean checkCode(int code) {
        // Only code 0 returns true. Code 1 logs through printMsg, and every other code, listed or
        // not, logs a message through pringErrorMsg and returns false.
        boolean success = false;
        switch (code) {
            case 0:  //成功
                printMsg("Success !!!", "MD5 Encrypt");
                success = true;
                break;
            case 1:
                printMsg("查询数据为空或服务器返回值不恰当 !!!", "MD5 Encrypt");
                break;
            case 201: //密钥为空
                pringErrorMsg(ERROR, "密钥为空");
                break;
            case 202: //密钥错误
                pringErrorMsg(ERROR, "密钥错误");
                break;
            case 203: //证书为空
                pringErrorMsg(ERROR, "证书为空");
                break;
            case 204: //证书错误
                pringErrorMsg(ERROR, "证书错误");
                break;
            case 205: //用户名为空
                pringErrorMsg(ERROR, "用户名为空");
                break;
            case 206: //原始字符串为空
                pringErrorMsg(ERROR, "原始字符串为空");
                break;
            case 207: //MD5为空
                pringErrorMsg(ERROR, "MD5为空");
                break;
            case 208: //非法操作
                pringErrorMsg(ERROR, "非法操作");
                break;
            case 503: //登录超时，请重新登录
                pringErrorMsg(ERROR, "登录超时，请重新登录");
                break;
            default:
                pringErrorMsg(ERROR, "未知错误，非法操作");
                break;
        }
        return success;
    }

    /**
     * 振动
     *
     * @param activity
     */
    public static void setVibrate(Activity activity) {
        // Default pattern: wait 100 ms, then vibrate 500 ms, once.
        setVibrate(activity, new long[]{100, 500});
    }

    /**
     * 设置震动效果（将会把已经存在的震动方式覆盖）
     *
     * @param activity
     * @param pattern  数组中第奇数个元素代表停止的时间，第偶数个元素代表震动的时间。
     */
    public static void setVibrate(Activity activity, long[] pattern) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Repeat index -1 plays the pattern once. A new call replaces any vibration already
        // running.
        vibrator.vibrate(pattern, -1);
    }

    /**
     * 放大动画效果
     *
     * @param view
     */
    public static void setCatCountAnim(View view) {
        // Grows the view from nothing to 125% around its centre in 300 ms. No fill-after is set,
        // so the view returns to its normal size when the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.25f, 0, 1.25f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        view.startAnimation(scaleAnimation);
    }

    public static void setRotateAnim(Context context, View view) {
        setAnim(context, view, R.anim.myrotate);
    }

    public static void setTranstaleAnim(Context context, View view) {
        setAnim(context, view, R.anim.mytranstale);
    }

    public static void setScaleAnim(Context context, View view) {
        setAnim(context, view, R.anim.myscale);
    }

    public static void setAlphaAnim(Context context, View view) {
        setAnim(context, view, R.anim.myalpha);
    }

    public static void setAnim(Context context, View view, Integer animRes) {
        // Loads the animation resource and starts it immediately on view. The four set*Anim
        // wrappers differ only in the resource they pass.
        Animation s = AnimationUtils.loadAnimation(context, animRes);
        view.startAnimation(s);
    }

    public static void setTextColor(TextView[] tvs, String[] colorStr) {
        for (int i = 0; i < tvs.length; i++) {
            // colorStr must have at least as many entries as tvs, each in a form Color.parseColor
            // accepts, such as "#RRGGBB" or "#AARRGGBB". Anything else throws
            // IllegalArgumentException.
            tvs[i].setTextColor(Color.parseColor(colorStr[i]));
        }
    }

    public static void setImageState(ImageView[] ivs, Integer[] states) {
        for (int i = 0; i < ivs.length; i++) {
            // Pairs views and values by index. Each value should be View.VISIBLE, INVISIBLE or
            // GONE, and states must be at least as long as ivs.
            ivs[i].setVisibility(states[i]);
        }
    }

    public static Bitmap readBitMap(int resId, Context context) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel, so transparent
        // areas lose their transparency.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // The purgeable and input-shareable options let older platforms drop and re-decode pixel
        // data under memory pressure. Newer releases ignore them.
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }

    public static DisplayImageOptions getOptions() {
        // Images are cached on disk but not in memory, decoded as RGB_565 and downsampled by
        // integer factors. They are drawn with 5 px rounded corners, and the error image covers
        // both empty URLs and failures.
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.image_error)
                .showImageOnFail(R.mipmap.image_error)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .displayer(new RoundedBitmapDisplayer(5)).build();
    }

    /**
     * 清空内部存储缓存
     *
     * @param context
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清空所有数据库
     *
     * @param context
     */
    public static void cleanDatabase(Context context) {
        // Deletes the files in the app's databases folder, built from the package name under
        // /data/data.
        deleteFilesByDirectory(new File("/data/data/" + context.getPackageName() + "/databases"));
    }


    /**
     * 删除该目录下的文件
     *
     * @param directory
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            // Only direct children are removed. File.delete() fails without notice on non-empty
            // subfolders, so nested content stays.
            for (File item : directory.listFiles()) {
                item.delete();
            }
        }
    }


    public static void compareDate(String dateEdit, Context context, String msg, TextView edit) {
        // If the parsed date lies after the current moment, the user is warned with msg and the
        // field is reset to today's date. The parsed date is midnight, so today itself never
        // triggers this.
        Date nowTime = new Date();//先取当前系统时间
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date sTime = df.parse(dateEdit);//这里对输入的时间进行解析
            if (sTime.getTime() > nowTime.getTime()) {//如果输入时间比系统时间大，给予提示
                showToast(context, msg);
                // Formatting the current time with the same "yyyy-MM-dd" pattern keeps the field
                // in the format this method parses.
                edit.setText(df.format(nowTime) + "");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    public static void main(View view) {
        try {
            //通过类名获取Reflect这个类
            Class<?> cls = Class.forName("com.zzj.test.reflect.Reflect");

            //获取Reflect中带一个int类型参数的run()方法
            Method method = cls.getMethod("run", int.class);
            //创建对象
            Object obj = cls.newInstance();
            //通过反射机制调用方法
            method.invoke(obj, -1);

        } catch (ClassNotFoundException | Fragment.InstantiationException | InstantiationException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            System.out.println("此处接收被调用方法内部未被捕获的异常");
            e.printStackTrace();
        }
    }

    public static void compareDateEnd(String dateBegin, String dateEdit, Context context, String msg, TextView edit) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Both strings must be "yyyy-MM-dd". On a parse failure the trace is printed and the
            // field is left alone.
            Date bTime = df.parse(dateBegin);//这里对输入的时间进行解析
            Date eTime = df.parse(dateEdit);//这里对输入的时间进行解析
            // When dateEdit is later than dateBegin, the user sees msg and the field is set to
            // dateBegin's date. Equal dates pass unchanged.
            if (bTime.getTime() < eTime.getTime()) {//如果开始时间比输入时间小，给予提示
                showToast(context, msg);
                edit.setText(df.format(bTime) + "");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    public static String dateData() {

        Calendar c = Calendar.getInstance();
        String intTime = "";

        // Year, month, day, hour, minute, second and millisecond are appended as plain numbers
        // with no padding or separators, so the length of the result varies.
        intTime = intTime + c.get(c.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to get the calendar month.
        intTime = intTime + (c.get(c.MONTH) + 1);
        intTime = intTime + c.get(c.DAY_OF_MONTH);
        intTime = intTime + c.get(c.HOUR_OF_DAY);
        intTime = intTime + c.get(c.MINUTE);
        intTime = intTime + c.get(c.SECOND);
        intTime = intTime + c.get(c.MILLISECOND);

        return intTime;
    }

    public static void showMsg(String msg, Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setTitle("提示");
        // A null listener makes the OK button just close the dialog.
        builder.setPositiveButton("确定", null);
        builder.create().show();
    }

    public static String getVersion() {
        // Reads versionName for the app's own package through the application context.
        // getVersionCode does the same for versionCode.
        return getPackageInfo(ExampleApplication.getAppContext()).versionName;
    }

    public static int getVersionCode() {
        return getPackageInfo(ExampleApplication.getAppContext()).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // If the lookup throws, pi stays null and null is returned.
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);


            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;

    }

    /**
     * 图片对话框
     *
     * @param context
     */
    public static void imgDialog(Context context){
        View v = LayoutInflater.from(context).inflate(R.layout.image_dialog, null);

        // Shows the image_dialog layout with the add_dialog style and no title. A touch outside
        // closes it.
        final Dialog cameraDialog = new Dialog(context, R.style.add_dialog);

        cameraDialog.setContentView(v);

        cameraDialog.setTitle(null);

        cameraDialog.setCanceledOnTouchOutside(true);

        cameraDialog.show();

    }

    /**
     * 导入对话框，确认后把输入内容写回textView
     */
    public static void importDialog(Context context, final TextView textView){

        // The dialog edits textView's text: the field opens pre-filled with it, Cancel discards
        // edits, and Confirm writes the trimmed input back.
        final View v = LayoutInflater.from(context).inflate(R.layout.import_dialog, null);

        final EditText cance_edt =(EditText)v.findViewById(R.id.import_dialog_remark_edt);

        Button cance_btn =(Button)v.findViewById(R.id.import_dialog_cancel_btn);

        Button confirm_btn =(Button)v.findViewById(R.id.import_dialog_confirm_btn);

        final Dialog cameraDialog = new Dialog(context, R.style.add_dialog);

        cameraDialog.setContentView(v);

        cameraDialog.setTitle(null);

        //弹出自动开启软键盘
        showKeyboard(v);
        // The cursor goes to the end of the pre-filled text so typing appends to it.
        cance_edt.setText(textView.getText().toString());
        cance_edt.setSelection(cance_edt.getText().length());

        cameraDialog.setCanceledOnTouchOutside(true);

        cance_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ElseUtil.hideKeyboard(v);
                // cancel() closes the dialog and fires any cancel listener. The dismiss() that
                // follows on an already closed dialog has no further effect.
                cameraDialog.cancel();
                cameraDialog.dismiss();
            }
        });

        confirm_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Leading and trailing spaces are dropped before writing back, so "  abc " becomes
                // "abc".
                textView.setText(cance_edt.getText().toString().trim());

                ElseUtil.hideKeyboard(v);
                cameraDialog.cancel();
                cameraDialog.dismiss();
            }
        });

        cameraDialog.show();

    }

    /**
     * 隐藏键盘
     * @param view
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 是否打开
        if (imm.isActive()) {

            // Uses the window token of view's window, so any view inside the dialog is enough to
            // close the keyboard.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 打开软键盘
     * @param view
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which is why both
        // dialog buttons call hideKeyboard.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 客服电话
     * @param mAct
     */
    public static void getTel(final Activity mAct) {

        SharedPreferences telSp = ExampleApplication.getAppContext().getSharedPreferences("tel", Context.MODE_PRIVATE);
        // Dashes are removed for dialling, while telText keeps them for display. For example,
        // "12-34" is dialled as "1234". The fallback applies when no "serviceTel" was saved.
        final String tel = telSp.getString("serviceTel","400-000-0000").replace("-", "");
        final String telText = telSp.getString("serviceTel","400-000-0000");
        ElseUtil.printMsg(telSp.getString("serviceTel",""), "客服电话");
        SpannableStringBuilder builder = new SpannableStringBuilder(telText);
        builder.setSpan(new ForegroundColorSpan(R.color.ultramarine), 0, telText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        EbizDialog ebizDialog = new EbizDialog(mAct, "联系客服\n"+builder, new EbizDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // ACTION_CALL dials at once with no extra confirmation, which is why the dialog
                // asks first. It needs the CALL_PHONE permission.
                Intent phoneIntent = new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + tel));

                mAct.startActivity(phoneIntent);

            }
        }, new EbizDialog.CancelListener() {
            // Cancel does nothing beyond what EbizDialog does itself.
            @Override
            public void cancel() {

            }
        });

        ebizDialog.show();

    }

    /**
     * 物流客服电话
     * @param mAct
     */
    public static void getTelTrack(final Activity mAct) {
        SharedPreferences telSp = ExampleApplication.getAppContext().getSharedPreferences("tel", Context.MODE_PRIVATE);
        // Same flow as getTel, but with the "logisticsPhone" entry and a different title.
        final String tel = telSp.getString("logisticsPhone","400-000-0000").replace("-", "");
        final String telText = telSp.getString("logisticsPhone","400-000-0000");
        ElseUtil.printMsg(telSp.getString("logisticsPhone",""), "物流投诉");
        SpannableStringBuilder builder = new SpannableStringBuilder(telText);
        builder.setSpan(new ForegroundColorSpan(R.color.ultramarine), 0, telText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        EbizDialog ebizDialog = new EbizDialog(mAct, "物流投诉\n"+builder, new EbizDialog.ConfirmListener() {
            @Override
            public void confirm() {
                Intent phoneIntent = new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + tel));

                mAct.startActivity(phoneIntent);

            }
        }, new EbizDialog.CancelListener() {
            @Override
            public void cancel() {

            }
        });

        ebizDialog.show();
    }

    /**
     * 获取购物车数量
     * @param context
     * @return
     */
    public static int cartDB(Context context){
        // The cart size is the number of rows the cart query returns, and the same count is also
        // stored in StaticTextUtil.
        DatabaseContext mDbContext = new DatabaseContext(context);
        CartSQLHelpe dbHelper = new CartSQLHelpe(mDbContext);
        Cursor c = dbHelper.query();
        int number = c.getCount();
        StaticTextUtil.setNumber(c.getCount());
        ElseUtil.printMsg(StaticTextUtil.getNumber()+"", "购物车数量》》》");
        ElseUtil.printMsg(number+"", "购物车数量》》》");
        // The cursor is closed only after both counts have been read from it.
        c.close();

        return number;
    }

    /**
     * 震动
     * @param repeate
     */
    public static void vibratorShow(int repeate){
        Context context = ExampleApplication.getAppContext();
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // The pattern alternates waiting and vibrating, starting with a 100 ms wait. repeate is
        // the index to loop from: -1 plays once, and 0 repeats the whole pattern.
        vib.vibrate(new long[]{100,500,100,500},repeate);//数组第二位为震动时间，第三位为暂停时间。

    }

    /**
     * 版本更新
     * @param installVersionsCodeTv
     */
    public static void checkDM(final View installVersionsCodeTv){
        // Asks for the update JSON and shows installVersionsCodeTv only when the server reports a
        // higher versionCode than the installed one. Failures leave the view as it was.
        HttpClient.getUpdate(RequestPath.APP_JSON, new BaseJsonHttpResponseHandler<Object>() {

            @Override
            protected Object parseResponse(final String rawJsonData, boolean isFailure) throws Throwable {
                // No parsed object is produced, so onSuccess works from the raw text and its
                // response argument is null.
                return null;
            }

            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final String rawJsonResponse,
                                  final Object response) {
                int myVersionCode = getVersionCode();
                int newVersionCode = 0;
                try {

                    // The body is URL-decoded before JSON parsing. Any parsing or missing-key
                    // exception is caught below and leaves the view unchanged.
                    JSONObject json = new JSONObject(URLDecoder.decode(rawJsonResponse,"UTF-8"));

                    newVersionCode = Integer.valueOf(json.getInt("versionCode"));

                    // For example, installed 5 and server 6 makes the view visible, while
                    // installed 6 and server 6 hides it.
                    if (myVersionCode<newVersionCode){
                        installVersionsCodeTv.setVisibility(View.VISIBLE);
                    }else {
                        installVersionsCodeTv.setVisibility(View.GONE);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable,
                                  final String rawJsonData, final Object errorResponse) {

            }
        });
    }

    /**
     * 注册协议
     */
    public static void agreementHttp(final TextView t){
        // Loads the agreement JSON, passing null as the third argument, and puts its "agreement"
        // string into t once the request succeeds.
        BaseHttpUtil.getUpdateJson(RequestPath.AGREEMENT_JSON, "获取注册协议", null, new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String json) {
                try {
                    JSONObject obj = new JSONObject(json);

                    // A missing "agreement" key throws JSONException, which is caught, so t keeps
                    // its previous text.
                    t.setText(obj.getString("agreement"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // Reads one object written by Java serialization from bytes. Returns null on an I/O error or
    // when the class is not on the classpath, and the caller must cast the result.
    public static Object toObject(byte[] bytes) {
        Object obj = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bis);
            obj = ois.readObject();
            ois.close();
            bis.close();
        } catch (IOException ex) {

            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {

            ex.printStackTrace();
        }
        return obj;
    }


    public static String getImei() {
        TelephonyManager tm = (TelephonyManager)ExampleApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the READ_PHONE_STATE permission.
        return tm.getDeviceId();
    }

    /**获取用户名*/
    public static String userCode(){
        SharedPreferences preferences = ExampleApplication.getAppContext().getSharedPreferences("User", Context.MODE_PRIVATE);
        // "" means no logged-in user, and the intent*Class helpers and loadCart rely on exactly
        // that empty value.
        return preferences.getString("userCode", "");
    }

    /**获取餐厅名称*/
    public static String userOrg(){
        String userOrg = "";
        SharedPreferences preferences = ExampleApplication.getAppContext().getSharedPreferences("User", Context.MODE_PRIVATE);
        // Returns "" when nothing is saved, and logs the value through printMsg on every call.
        userOrg = preferences.getString("userOrg", "");
        printMsg(userOrg, "餐厅名称》》》");
        return userOrg;
    }


    //得到SDCard目录--拼接
    public static String getSDPath() {

        File sdcard;
        // Uses external storage when it is mounted and falls back to the app's internal cache
        // folder. Either way an "xss" child path is returned, and the folder is not created here.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            sdcard = Environment.getExternalStorageDirectory();

        }else{
            sdcard = ExampleApplication.getAppContext().getCacheDir();
        }
        assert sdcard != null;
        //得到这个目录的路径--File.separator --->  "/"
        return sdcard.toString()+File.separator+"xss";


    }

    public static void loadCart(Context mContext, final TextView tv){
        String userCode = ElseUtil.userCode();
        // Nothing happens for a logged-out user, so tv keeps whatever it showed.
        if (!userCode.equals("")){

            // The progress dialog is switched off for this background count request and switched
            // on again right after getsuccess returns, so later requests keep their dialog.
            BaseHttpUtil.setProgressDialogSwitch(false);
            BaseHttpUtil.getsuccess(mContext,"cart/itemNum","加载购物车",new BaseHttpUtil.OnRequestSuccesstListener() {
                @Override
                public void onRequesSuccess(String json) {

                    EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, json);
                    // cartCount stays 0 when the status is "failed" or anything other than "success",
                    // which leads to the hide branch below when getCount() is 1.
                    int cartCount = 0;
                    if (ebizEntity.getStatus().equals("success")){
                        // On success the data field is read as an Integer and shown immediately. A
                        // count of 0 may still be hidden below.
                        cartCount = DataFactory.getJsonEntityDate(ebizEntity.getData(), Integer.class);
                        tv.setText(cartCount +"");


                    }else if (ebizEntity.getStatus().equals("failed")){
                        DataFactory.getJsonDateFailed(ebizEntity);
                    }

                    if (cartCount==0&&ebizEntity.getCount()==1){
                        tv.setText(0+"");
                        tv.setVisibility(View.GONE);
                    }else {
                        tv.setVisibility(View.VISIBLE);
                    }

                }
            });

            // Restores the default so other BaseHttpUtil requests show their progress dialog
            // again.
            BaseHttpUtil.setProgressDialogSwitch(true);

        }
    }

    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Multiplies by the screen density and adds 0.5 so the int cast rounds to nearest. For
        // example, 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // The reverse of dip2px with the same rounding. For example, 30 px at density 3 gives 10 +
        // 0.5, which truncates to 10 dp.
        return (int) (pxValue / scale + 0.5f);

    }

    //获取网络图片
    public static void getImag (String url,ImageView iv){
        // Picasso loads asynchronously and uses the same image both while loading and on failure.
        // The application context means the request is not tied to an Activity's lifecycle.
        Picasso.with(ExampleApplication.getAppContext()) //传入Context
                .load(url)   //设置图片路径，支持网络/项目和工程
                .placeholder(R.mipmap.image_error0_85)  //顶替图
                .error(R.mipmap.image_error0_85)    //错误顶替图
                .into(iv);

    }

    /**
     * 支付方式图标
     * @param payCode
     * @param textView
     * @param context
     */
    public static void getPayImg(int payCode, TextView textView, Context context){
        // Codes 100 and 110 map to one icon and label, 200 and 210 to another. 400 has its own
        // label, and 500 or any unknown code gets the offline-payment label.
        switch (payCode){
            case 100:
                setDrawable(R.mipmap.zhifubao_06, context, textView, "支付宝");
                break;
            case 110:
                setDrawable(R.mipmap.zhifubao_06, context, textView, "支付宝");
                break;
            case 200:
                setDrawable(R.mipmap.weixin_03, context, textView, "微信");
                break;
            case 210:
                setDrawable(R.mipmap.weixin_03, context, textView, "微信");
                break;
            case 400:
                setDrawable(R.mipmap.remit, context, textView, "信用付款");
                break;
            case 500:
                setDrawable(R.mipmap.remit, context, textView, "线下支付");
                break;
            default:
                setDrawable(R.mipmap.remit, context, textView, "线下支付");
                break;

        }
    }

    private static void setDrawable(int drawableInt ,Context context, TextView textView, String str){
        // setCompoundDrawables draws nothing unless the bounds are set. The drawable is therefore
        // sized to its own minimum width and height before it is attached on the left.
        Drawable aliDrawable = context.getResources().getDrawable(drawableInt);
        aliDrawable.setBounds(0, 0, aliDrawable.getMinimumWidth(), aliDrawable.getMinimumHeight());
        textView.setCompoundDrawables(aliDrawable, null, null, null);
        textView.setText(str);
    }

    /**
     * 比较月份差，d1早于d2时返回0，否则返回相差的月数
     */
    public static int getMonthDiff(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(d1);
        c2.setTime(d2);
        // Returns 0 whenever d1 is earlier than d2. The result counts whole months from d2 up to
        // d1.
        if (c1.getTimeInMillis() < c2.getTimeInMillis())
            return 0;
        int year1 = c1.get(Calendar.YEAR);
        int year2 = c2.get(Calendar.YEAR);
        int month1 = c1.get(Calendar.MONTH);
        int month2 = c2.get(Calendar.MONTH);
        int day1 = c1.get(Calendar.DAY_OF_MONTH);
        int day2 = c2.get(Calendar.DAY_OF_MONTH);
        // 获取年的差值
        int yearInterval = year1 - year2;
        // 如果 d1的 月-日 小于 d2的 月-日 那么 yearInterval-- 这样就得到了相差的年数
        if (month1 < month2 || month1 == month2 && day1 < day2)
            yearInterval--;
        // 获取月数差值
        int monthInterval = (month1 + 12) - month2;
        //如果 d1的 日 小于 d2 的 日 那么 monthInterval-- 这样就得到了相差的月数
        if (day1 < day2)
            monthInterval--;
        monthInterval %= 12;
        // For example, d1 at month index 2, day 10 of year Y+1 and d2 at month index 0, day 15 of
        // year Y give yearInterval 1. monthInterval is 14, drops to 13 because day 10 < 15, and
        // becomes 1 after %12, so the result is 13.
        return yearInterval * 12 + monthInterval;
    }


    public static String convertDate(long date, String formatStr) {
        // date is milliseconds since the epoch, formatted in the device's default time zone.
        // formatStr must be a valid SimpleDateFormat pattern, or the constructor throws
        // IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);

        return format.format(new Date(date));

    }

    /**
     * double转为字符串形式
     * @param value
     * @return
     */
    public static String convertDate(double value) {
        // Uses no grouping and keeps up to 11 decimals, dropping trailing zeros. For example, 2.50
        // gives "2.5" and 3.0 gives "3". DecimalFormat rounds half-even by default.
        DecimalFormat format = new DecimalFormat("###################.###########");

        return format.format(value);

    }

    /**
     * double保留2位小数，并转为字符串形式
     * @param value
     * @return
     */
    public static String reserveDate(double value) {
        // Always shows exactly two decimals with half-even rounding: 2.5 gives "2.50", and 0.125,
        // which is exact in binary, gives "0.12".
        DecimalFormat format = new DecimalFormat("0.00");

        return format.format(value);

    }
}
