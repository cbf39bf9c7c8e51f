/*
 * Common start for the app's screens. Before super.onCreate, onCreate locks portrait, hides the
 * keyboard, reads the display size and tints the status bar. Afterwards it hands six permissions
 * to AppPermissionUtil with request code 2, registers with AbActivityManager and calls initView,
 * initData and initListener in that order. A down-touch outside a focused EditText closes the soft
 * keyboard.
 */
package com.beldelin.ebiz.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.govern.AbActivityManager;
import com.beldelin.ebiz.govern.SystemBarTintManager;
import com.beldelin.ebiz.util.AppManager;
import com.beldelin.ebiz.util.AppPermissionUtil;

/**
 * @类说明 这是一个公共父类 。提取了很多共同的方法
 */

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    //状态栏着色管理
    private SystemBarTintManager tintManager;
    private DisplayMetrics displayMetrics;

    //检查权限
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,//读文件获取
            Manifest.permission.ACCESS_COARSE_LOCATION, //访问粗略位置
            Manifest.permission.READ_PHONE_STATE,//访问电话状态
            Manifest.permission.READ_CONTACTS,//获取通讯录
            Manifest.permission.CALL_PHONE,//拨打电话
            Manifest.permission.CAMERA //相机
    };
    //公共上下文
    protected Context context;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置不自动切换屏幕。保持竖屏不改变
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);// 隐藏键盘

        //得到分辨率对象
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Runs before super.onCreate and before any subclass layout, so the translucent window
        // flags are already set when content is added.
        setStatusBarTint(null);//设置手机状态栏的颜色

        super.onCreate(savedInstanceState);

        // Request code 2 is the code onRequestPermissionsResult treats as this start's own
        // request.
        AppPermissionUtil.checkPermissionArray(this, permissions, 2);//检查权限

        // context is null until this line, so code that runs before super.onCreate returns must
        // not use it; the hooks below may.
        context = this;
        //将新new出来的Activity添加到集合
        AbActivityManager.getInstance().addActivity(this);
        // The three hooks run in this fixed order after registration, so initData and initListener
        // can use views found in initView.
        initView();//初始化View
        initData();//初始化数据
        initListener();//初始化监听
    }


    /**
     * 设置状态栏颜色
     *
     * @param color 为 null 时设置默认颜色
     */
    @SuppressLint("InlinedApi")
    protected void setStatusBarTint(String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Each call builds a new SystemBarTintManager and replaces the one kept in
            // tintManager.
            tintManager = new SystemBarTintManager(this);
            if (color == null) {
                tintManager.setStatusBarTintColor(getResources().getColor(R.color.ultramarine));
            }
            tintManager.setStatusBarTintEnabled(true);
        }
    }


    /**
     * 屏幕触摸 事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so moves and lifts leave the keyboard as
        // it is.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                // v is non-null here, because shouldHideKeyboard returns false for a null focus.
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so the tap that closes the keyboard still goes through
        // normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 键盘是否应该 隐藏
     */
    private boolean shouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // rectangle in window coordinates.
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The test is strict. An EditText at left 0, top 200, 1080 wide and 120 high covers
            // 200 < y < 320, so a tap at y 400, or exactly at y 320, counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    //  初始化View
    protected abstract void initView();

    //  初始化数据
    protected abstract void initData();

    //  初始化监听
    protected abstract void initListener();

    /**
     * Adds the given activity to AppManager, a second registry besides the AbActivityManager one
     * used in onCreate.
     */
    protected void addActivity2(Activity activity) {
        AppManager.getApp().addActivity(activity);
    }

    /**
     * 权限返回code
     *
     * @param requestCode  请求结果码
     * @param permissions  权限数组
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call lets FragmentActivity pass answers for fragment requests on to those
        // fragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answer to the start's own request (2) is final: what was refused there is not asked again at once.
        if (requestCode != 2)
            AppPermissionUtil.checkPermissionArray(this, this.permissions, 2);
    }

}
