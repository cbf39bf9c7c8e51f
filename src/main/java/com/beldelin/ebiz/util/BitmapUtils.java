/*
 * Loads an image file scaled down by a power of two, using two decode passes.
 */
package com.beldelin.ebiz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片压缩
 */
public class BitmapUtils {

    /**
     * 按目标宽高缩小采样读取图片
     */
    public static Bitmap compressBySize(String imagePath, int targetWidth, int targetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;
        // Doubles the sample size while halving again would still leave either side at least the
        // target. For 4000x3000 into 800x600: 2000 and 1000 pass, 500 and 375 fail, so the size
        // ends at 4 and the result is 1000x750.
        while (options.outWidth / (sampleSize * 2) >= targetWidth
                || options.outHeight / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }
}
