/*
 * TextSwitcher whose two child views come from makeView as single-line, ellipsized dark grey
 * texts. Until next() is called there are no animations and setText just swaps the text. After
 * next(), the incoming text slides up from one view height below while the outgoing one slides up
 * out of view, each over 500 ms.
 */
package com.beldelin.ebiz.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * News ticker: setText shows a text; after next(), each setText scrolls the new text up from below.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls makeView here to build both of its child views.
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.DKGRAY);
        return textView;
    }

    /** Turns on the scroll-up animation for the texts that follow. */
    public void next() {
        // The guard installs the animations only once, so repeated next() calls add no new
        // objects.
        if (getInAnimation() == null) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
        }
    }

    private Animation slide(float fromY, float toY) {
        // Offsets are fractions of the view's own height: 1 to 0 moves in from below, and 0 to -1
        // moves out above.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
