/*
 * Gates access to IntetfaceActivity behind a typed command. The confirm button's listener first
 * checks that the box is not empty, then compares the trimmed text with a fixed value. On a match
 * it opens IntetfaceActivity and closes itself; otherwise it shows a retry toast. The back button
 * finishes the screen through the bound no-argument onClick.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.ElseUtil;

/**
 * 口令界面
 */
public class CommandActivity extends BaseActivity {

	@Bind(R.id.headline_text)
	TextView headlineText;
	@Bind(R.id.submit_tv)
	TextView submitTv;
	@Bind(R.id.command_edt)
	EditText commandEdt;
	@Bind(R.id.command_btn)
	Button commandBtn;

	/**
	 * Set only when the box is not empty, and holds the trimmed text of the latest attempt.
	 */
	private String inputCommand;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_command);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		CloseActivityClass.activityList.add(this);
	}

	@Override
	protected void initView() {
		headlineText.setText(getString(R.string.interface_password));
	}

	@Override
	protected void initData() {
		commandBtn.setText("确认");
		commandBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ElseUtil.isEmpty(commandEdt)) {
					ElseUtil.showToast(CommandActivity.this, "口令不能为空！！！");
				} else {
					inputCommand = commandEdt.getText().toString().trim();
					ElseUtil.printMsg(inputCommand, "口令");
					if (inputCommand.equals("123")) {
						ElseUtil.skipActivity(CommandActivity.this,
								IntetfaceActivity.class);
						finish();
					} else
						ElseUtil.showToast(CommandActivity.this, "您输入的口令不对，请重新输入...");
				}
			}
		});
	}

	@Override
	protected void initListener() {

	}

	/**
	 * Does nothing: the shown binder sends back taps to the overload below, and the confirm button
	 * has its own listener.
	 */
	@Override
	public void onClick(View v) {

	}

	@OnClick(R.id.back_ig)
	public void onClick() {
		finish();
	}

}
