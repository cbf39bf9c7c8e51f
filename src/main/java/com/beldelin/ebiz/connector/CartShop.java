/*
 * Declares a single callback, onHolderClick, that receives a Drawable and an ImageView.
 */
package com.beldelin.ebiz.connector;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface CartShop {
    void onHolderClick(Drawable drawable, ImageView imageView);
}
