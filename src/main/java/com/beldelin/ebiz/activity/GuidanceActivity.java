/*
 * Guide screen shown full screen without a title bar, with the soft keyboard kept hidden. It loads
 * its layout and registers itself with AppManager; init is empty.
 */
package com.beldelin.ebiz.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.AppManager;

/**
 * 引导页
 */

@SuppressLint("NewApi")
public class GuidanceActivity extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
 		// Window features must be requested before content is set, which is why these window calls
 		// come before super.onCreate and setContentView.
 		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
 		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
 				WindowManager.LayoutParams.FLAG_FULLSCREEN);
 		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);// 始终隐藏软键盘
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guidance);
		AppManager.getApp().addActivity(this); // 添加Activity方法
		init();
	}
	private void init () {
	}

}
