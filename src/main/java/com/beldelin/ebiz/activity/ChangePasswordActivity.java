/*
 * Lets the user change a password. The screen reuses the forget-password layout, reveals its
 * old-password row, and on submit checks the three fields before posting the old and new password
 * to losepwd/resetpwd. initView looks up the edit fields, and initData depends on them already
 * being found. If the reply reports success, the screen calls ElseUtil.emptyLogin, opens
 * LoginActivity, calls CloseActivityClass.exitClient and closes itself; otherwise it only shows
 * the server's message.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.Message;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.MD5;

/*
 *
 *  功能：重置密码
 */
public class ChangePasswordActivity extends BaseActivity {

	@Bind(R.id.headline_text)
	TextView headlineText;
	/**
	 * These are found by id in initView rather than bound, so they stay null until that method has
	 * run.
	 */
	private EditText oldPwdEdit ;
	private EditText newPwdEdit ;
	private EditText confirmPwdEdit ;
	private View oldPwdLine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set and bound before super.onCreate, so the views already exist for
		// whatever BaseActivity.onCreate does with them.
		setContentView(R.layout.activity_forget_pwd2);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		// Registers this screen in the shared static list kept by CloseActivityClass.
		CloseActivityClass.activityList.add(this);
	}

	@Override
	protected void initView() {
		headlineText.setText(getString(R.string.resetPassword));
		confirmPwdEdit = (EditText) findViewById(R.id.forget_pwd2_pwd2);
		newPwdEdit = (EditText) findViewById(R.id.forget_pwd2_pwd1);
		oldPwdEdit = (EditText)findViewById(R.id.forget_ped2_pwd1);
		oldPwdLine = findViewById(R.id.forget_ped2_line);

	}

	@Override
	protected void initData() {
		oldPwdLine.setVisibility(View.VISIBLE);
		oldPwdEdit.setVisibility(View.VISIBLE);

	}

	@Override
	protected void initListener() {

	}
	
	 private void resetPassword()
	    {
	        RequestParams reqParam = new RequestParams();
	        // Each password is trimmed, given the same fixed suffix and passed through
	        // MD5.md5Encrypt before it is put in the request.
	        reqParam.put("password", MD5.md5Encrypt(newPwdEdit.getText().toString().trim()+"{chuan}"));
	        reqParam.put("oldPassword", MD5.md5Encrypt(oldPwdEdit.getText().toString().trim()+"{chuan}"));
	        BaseHttpUtil.success(this, "losepwd/resetpwd", reqParam, "重置密码", new BaseHttpUtil.OnRequestSuccesstListener(){

	            @Override
	            public void onRequesSuccess(String jsonString)
	            {
	                try
	                {
	                    Gson g = new Gson();
	                    Message message = g.fromJson(jsonString, Message.class);
	                    if (message.isSuccess())
	                    {
							ElseUtil.emptyLogin(context);
	
	                        ElseUtil.skipActivity(ChangePasswordActivity.this,LoginActivity.class);
	                        CloseActivityClass.exitClient(ChangePasswordActivity.this);
	                        ElseUtil.showToast(ChangePasswordActivity.this, message.getMsg());
	                        finish();
	                    }
	                    else
	                    {
	                        ElseUtil.showToast(ChangePasswordActivity.this, message.getMsg());
	                    }
	                }
	                catch (Exception e)
	                {
	                    // If Gson cannot parse the reply, or parses it to null, the error is only
	                    // printed and the user sees no toast.
	                    e.printStackTrace();
	                }
	            }
	        });
	    }
	    private boolean validateInput()
	    {
	        // Every rule is checked with no early return, so each failing rule shows its own
	        // toast, and ret only ever goes from true to false. Example: an empty old password,
	        // new 'ab' and confirm 'ac' give two toasts and a result of false.
	        boolean ret = true;
            if(ElseUtil.isEmpty(oldPwdEdit)) {
                ElseUtil.showToast(ChangePasswordActivity.this, "原密码不能为空");
                ret = false;
            }
	        if(ElseUtil.isEmpty(newPwdEdit))
	        {
	            ElseUtil.showToast(ChangePasswordActivity.this, "新密码不能为空");
	            ret = false;
	        }
	        if(ElseUtil.isEmpty(confirmPwdEdit))
	        {
	            ElseUtil.showToast(ChangePasswordActivity.this, "确认密码不能为空");
	            ret = false;
	        }
	        if(!newPwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString()))
	        {
	            ElseUtil.showToast(ChangePasswordActivity.this, "两次密码不正确");
	            ret = false;
	        }
            // Old is compared with new here and with confirm below. With all three set to 'abc',
            // both checks fail and the same message appears twice.
            if(oldPwdEdit.getText().toString().equals(newPwdEdit.getText().toString())){
                ElseUtil.showToast(ChangePasswordActivity.this, "原密码与新密码不能一样");
                ret = false;
            }
            if(oldPwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())){
                ElseUtil.showToast(ChangePasswordActivity.this, "原密码与新密码不能一样");
                ret = false;
            }

	        return ret;
	    }


	@Override
	@OnClick({R.id.back_ig,R.id.forget_pwd2_button})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ig:
			finish();
			break;
		case R.id.forget_pwd2_button:
            // The request is sent only when validateInput returns true; otherwise the toasts it
            // showed are the only feedback.
            if(validateInput())
                resetPassword();
			break;
		default:
			break;
		}
	}

}
