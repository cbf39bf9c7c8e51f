/*
 * Shows a full-width popup for editing a remark. The text is copied from a caller's TextView into
 * an EditText, and the keyboard opens when that field gains focus. Confirming writes the edited
 * text back to the same TextView. The constructor inflates the layout before configuring the
 * window and listeners, because that configuration uses the views found during inflation.
 * Cancelling, confirming or lifting a finger above the panel each hide the keyboard and dismiss
 * the popup.
 */
package com.beldelin.ebiz.popupwind;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldelin.ebiz.R;

public class RemarkPopupwind extends PopupWindow implements OnClickListener {
	private Activity context;
	private View mMenuView;// 主要控件
	private EditText remarkEdt;
	private Button remarkExit, remarkOk;
	private InputMethodManager imm;
	private TextView textView;

	public RemarkPopupwind(Activity context, TextView textView) {
		super(context);
		this.context = context;
		this.textView = textView;
		initView();
		initDate();
	}

	private void initView() {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = mInflater.inflate(R.layout.popupwind_remark, null);

		remarkEdt = (EditText) mMenuView.findViewById(R.id.remark_edt);
		remarkExit = (Button) mMenuView.findViewById(R.id.remark_exit);
		remarkOk = (Button) mMenuView.findViewById(R.id.remark_ok);
	}

	private void initDate() {
		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Window focus is needed for the EditText inside the popup to receive keyboard input.
		this.setFocusable(true);
		// The ColorDrawable gives the popup a translucent black background behind its content.
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// 让编辑框获得焦点
		remarkEdt.setFocusable(true);
		imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		isFocus();

		remarkEdt.setText(textView.getText().toString());
		// Puts the cursor after the copied text, for example at index 3 for "abc".
		remarkEdt.setSelection(remarkEdt.getText().toString().length());

		// mMenuView添加OnTouchListener监听判断获取触屏位置,如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				int panelTop = mMenuView.findViewById(R.id.remark_move).getTop();
				int touchY = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Only a finger lift above the top edge of the inner panel closes the popup.
					// With the panel top at 600 px, a lift at y=400 dismisses and one at y=700
					// does not. Returning true consumes every touch on the root view.
					if (touchY < panelTop) {
						imm.hideSoftInputFromWindow(remarkEdt.getWindowToken(),
								0);
						dismiss();
					}
				}
				return true;
			}
		});
		remarkExit.setOnClickListener(this);
		remarkOk.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.remark_exit:
			imm.hideSoftInputFromWindow(remarkEdt.getWindowToken(), 0);
			dismiss();
			break;

		// Unlike the exit case, this case copies the edited text back into the caller's TextView
		// before dismissing.
		case R.id.remark_ok:
			imm.hideSoftInputFromWindow(remarkEdt.getWindowToken(), 0);
			textView.setText(remarkEdt.getText().toString());
			dismiss();
			break;

		default:
			break;
		}
	}

	private void isFocus() {
		remarkEdt.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// toggleSoftInput flips the keyboard state, so gaining focus opens the
					// keyboard when it is hidden. Losing focus always hides it.
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				} else {
					imm.hideSoftInputFromWindow(remarkEdt.getWindowToken(), 0);
				}
			}
		});
	}

}
