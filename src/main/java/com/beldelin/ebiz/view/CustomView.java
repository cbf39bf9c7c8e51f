/*
 * Captcha view that picks a fixed 4-character code at construction and draws it over a grey
 * background with random noise lines. The code never changes for the view's lifetime, but the
 * lines get new random positions and colours on every redraw. getCode() returns the code so the
 * caller can compare it with the user's input.
 */
package com.beldelin.ebiz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Graphic captcha: draws a random 4-character code that getCode() returns.
 */
public class CustomView extends View {

    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    private final String code;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
    }

    public String getCode() {
        return code;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(235, 235, 235));
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) { // noise lines
            // Each channel stays under 200, so the lines stand out against the 235 grey
            // background.
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            // The bound is size plus one because nextInt(0) throws when the view has zero width or
            // height; it also lets a line reach the far edge.
            canvas.drawLine(random.nextInt(width + 1), random.nextInt(height + 1),
                    random.nextInt(width + 1), random.nextInt(height + 1), paint);
        }
        paint.setColor(Color.rgb(30, 60, 140));
        paint.setTextSize(height * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Each character is centred in an equal slot. With a width of 200, step is 50 and the
        // centres fall at 25, 75, 125 and 175; the baseline sits at 70% of the height.
        float step = width / (float) code.length();
        for (int i = 0; i < code.length(); i++) {
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), height * 0.7f, paint);
        }
    }
}
