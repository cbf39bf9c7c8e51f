/*
 * Shows a confirm dialog built from the msg_confirm layout with the EbizDialog style. The
 * four-argument constructor supplies the message and both listeners, and onCreate binds them to
 * the text and button views. Pressing confirm or cancel calls the matching listener first and then
 * dismisses the dialog.
 */
package com.beldelin.ebiz.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldelin.ebiz.R;

public class EbizDialog extends Dialog {
	
	private ConfirmListener confirmListener;
	
	private CancelListener cancelListener;
	
	private String msg;
	
	/**
	 * Only the four-argument constructor sets the listeners, so the other constructors leave them
	 * null for these handlers.
	 */
	private View.OnClickListener confirmClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			confirmListener.confirm();
			dismiss();
		}
	};
	
	private View.OnClickListener cancelClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			cancelListener.cancel();
			dismiss();
		}
	};

	public EbizDialog(Context context) {
		super(context);
	}
	public EbizDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public EbizDialog(Context context, String msg, ConfirmListener confirmListener, CancelListener cancelListener) {
		super(context, R.style.EbizDialog);
		this.msg = msg;
		this.confirmListener = confirmListener;
		this.cancelListener = cancelListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.msg_confirm);
		((TextView)findViewById(R.id.msg_tv_msg)).setText(msg);
		((TextView)findViewById(R.id.msg_tv_confirm)).setOnClickListener(confirmClickListener);
		((TextView)findViewById(R.id.msg_tv_cancel)).setOnClickListener(cancelClickListener);
	}
	
	/**确定监听器*/
	public interface ConfirmListener{
		/**执行确定*/
		public void confirm();
	}
	
	/**取消监听器*/
	public interface CancelListener{
		/**执行取消*/
		public void cancel();
	}
}
