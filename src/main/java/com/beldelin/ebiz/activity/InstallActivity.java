/*
 * Settings screen that routes taps to other screens and actions. These include password and
 * address changes, version info, the account page, app sharing, a version check, FAQ and about
 * pages in a web view, and logout. Five labels are bound by ButterKnife, and eight more views are
 * looked up with findViewById in initView. initListener then makes the activity the click listener
 * of eleven of them, and onClick dispatches on the view id. The back view is handled separately
 * through the binder and the no-argument onClick.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DownloadUtil;
import com.beldelin.ebiz.util.EbizDialog;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.ShareAppUtil;

/**
 * 设置
 * 
 */
public class InstallActivity extends BaseActivity {
    /** 账号 */
    @Bind(R.id.install_account_tv)
    TextView installAccountTv;
    /** 版本更新 */
    @Bind(R.id.install_versionsUp_tv)
    TextView installVersionsUpTv;
    /** 版本当前版本 */
    @Bind(R.id.install_versions_code_tv)
    TextView installVersionsCodeTv;
    /** 标题 */
    @Bind(R.id.headline_text)
    TextView headlineText;
    /** 常见问题 */
    @Bind(R.id.install_faq_tv)
    TextView installFaqTv;
    /** 版本信息 */
    private TextView          versionsTv;
    /** 分享应用 */
    private TextView          appTv;
    private TextView          issueTv;
    /** 修改地址 */
    private TextView          addressTv;
    private TextView          messageTv;
    /** 修改密码 */
    private TextView          passwordTv;
    /** 关于我们 */
    private TextView          aboutMeTv;
    /** 退出登陆 */
    private Button            exitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // As in the invoice screen, the content view and binding come before super.onCreate, so
        // headlineText is set before any base-class startup code runs.
        setContentView(R.layout.activity_install);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView()
    {
        headlineText.setText(getString(R.string.install_label));
        // These eight views are plain fields assigned here, so they stay null until initView has
        // run.
        versionsTv = (TextView) findViewById(R.id.install_versions_tv);
        appTv = (TextView) findViewById(R.id.install_app_tv);
        issueTv = (TextView) findViewById(R.id.install_issue_tv);
        addressTv = (TextView) findViewById(R.id.install_address_tv);
        messageTv = (TextView) findViewById(R.id.install_message_tv);
        passwordTv = (TextView) findViewById(R.id.install_pwd_tv);
        aboutMeTv = (TextView) findViewById(R.id.install_aboutMe_tv);
        exitBtn = (Button) findViewById(R.id.install_exit_btn);
    }

    @Override
    protected void initData()
    {
        ElseUtil.checkDM(installVersionsCodeTv);
    }

    @Override
    protected void initListener()
    {
        // Must run after initView, which assigns versionsTv and the other looked-up views; calling
        // it earlier would throw on the null fields. The back view is not registered here.
        versionsTv.setOnClickListener(this);
        appTv.setOnClickListener(this);
        issueTv.setOnClickListener(this);
        addressTv.setOnClickListener(this);
        messageTv.setOnClickListener(this);
        passwordTv.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
        installAccountTv.setOnClickListener(this);
        installVersionsUpTv.setOnClickListener(this);
        aboutMeTv.setOnClickListener(this);
        installFaqTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.install_pwd_tv:
                ElseUtil.skipActivity(this, ChangePassword1Activity.class);
                break;
            case R.id.install_message_tv:
                // The message and issue entries both open the same ElseUtil.imgDialog.
                ElseUtil.imgDialog(this);
                break;
            case R.id.install_address_tv:
                ElseUtil.skipActivity(this, ChangeAddressActivity.class);
                break;
            case R.id.install_issue_tv:
                ElseUtil.imgDialog(this);
                break;
            case R.id.install_app_tv:
                // ShareSDK is initialised on each tap, right before the share UI is shown.
                ShareSDK.initSDK(this);
                ShareAppUtil.showShare(this, null, false);
                break;
            case R.id.install_versions_tv:
                ElseUtil.skipActivity(this, VersionsActivity.class);
                break;
            case R.id.install_account_tv:
                ElseUtil.skipActivity(this, UserTestingActivity.class);
                break;
            case R.id.install_versionsUp_tv:
                checkUpdate();
                break;
            case R.id.install_faq_tv:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                // FAQ and about both open WebViewActivity, passing in "loadUrl" a page path
                // appended to BaseHttpUtil.getWebPath().
                intent2.putExtra("loadUrl", BaseHttpUtil.getWebPath() + "html/FAQ.html");
                startActivity(intent2);
                break;
            case R.id.install_aboutMe_tv:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("loadUrl", BaseHttpUtil.getWebPath() + "html/abouts.html");
                startActivity(intent);
                break;
            case R.id.install_exit_btn:
                confirmLogout();
                break;
        }
    }

    /**
     * 确认注销用户
     */
    private void confirmLogout()
    {
        // Logout happens only when the dialog is confirmed; the cancel listener is empty and
        // leaves the session as it was.
        new EbizDialog(this, getString(R.string.confirmLogOff), new EbizDialog.ConfirmListener() {

            @Override
            public void confirm()
            {
                // Stored login data, token and personal stores are cleared first; then
                // LoginActivity is started and exitClient is called with this activity.
                ElseUtil.emptyLogin(context);
                ElseUtil.emptyToken();
                ElseUtil.emptyPersonalStores();
                ElseUtil.skipActivity(InstallActivity.this, LoginActivity.class);
                CloseActivityClass.exitClient(InstallActivity.this);
            }
        }, new EbizDialog.CancelListener() {

            @Override
            public void cancel()
            {
                
            }
        }).show();
    }

    /**
     * 执行更新
     */
    private void checkUpdate()
    {
        // The update check runs only when ElseUtil.isWifi returns true; otherwise the tap does
        // nothing and no message is shown.
        if (ElseUtil.isWifi(this)) {
            final DownloadUtil mDownloadUtil = new DownloadUtil(this);
            mDownloadUtil.checkDM();
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.back_ig)
    public void onClick()
    {
        // Reached through the binder's back listener, since onClick(View) has no case for the back
        // id.
        finish();
    }
}
