/*
 * A title-less dialog built in code, with a spinner over white loading text in a box that is 80%
 * opaque black with rounded corners. show() ignores BadTokenException, so calling it with a
 * context that cannot host a window simply shows nothing.
 */
package com.beldelin.ebiz.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner and "加载中..." on a dark rounded box.
 */
public class CommProgressDialog extends Dialog {

    public CommProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels, used for padding; half of it is the corner radius. At density 2 this
        // gives 32 px of padding and a 16 px radius.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 204 out of 255 is about 80% opacity.
        background.setColor(Color.argb(204, 0, 0, 0));
        background.setCornerRadius(pad / 2f);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        box.addView(text);
        setContentView(box);
        // A transparent window background leaves only the rounded box visible, without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A plain factory that has the same effect as the constructor.
     */
    public static CommProgressDialog createDialog(Context context) {
        return new CommProgressDialog(context);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            // A context that is not a running Activity (e.g. during auto-login) cannot show a dialog.
        }
    }
}
