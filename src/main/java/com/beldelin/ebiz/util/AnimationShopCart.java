/*
 * Flies a copy of a drawable across the activity's window, from a start point to a target view.
 * The constructor must run first: it puts one ImageView, buyImg, into the window's decor view.
 * Both startAnim and doAnim/setAnim then place that same view at the start point with frame-layout
 * margins. They run an AnimationSet for TIME ms in which X moves at a steady rate and Y
 * accelerates, so the image follows a curve. setAnim also spins and shrinks the image, removes it
 * from the root when it lands, and pops the target with a scale-up.
 */
package com.beldelin.ebiz.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 需要移动的物品的动画
 * ImageView点赞动画效果
 */
public class AnimationShopCart {

    /**
     * Decor view of the activity's window; buyImg is added to it in the constructor, removed from
     * it when a setAnim run ends, and doAnim's second branch clears all its children.
     */
    public ViewGroup root;
    private ImageView buyImg;
    PathMeasure mPathMeasure;
    /**
     * Filled by getLocationInWindow, index 0 is x and index 1 is y in window pixels; each
     * startAnim call overwrites both arrays.
     */
    private int[] start_location = new int[2];
    private int[] end_location = new int[2];//存储按钮坐标
    private float[] mCurrentPosition = new float[2];
    /**
     * Duration in milliseconds; AnimationSet.setDuration pushes it onto every child animation in
     * the set.
     */
    private static final int TIME = 1000;

    public AnimationShopCart(Activity activity, Drawable drawable) {
        buyImg = new ImageView(activity);
        buyImg.setImageDrawable(drawable);
        // The layout params built in addViewFromAnimLayout are FrameLayout params, which the decor
        // view (a FrameLayout) reads, so margins place the image.
        root = (ViewGroup) activity.getWindow().getDecorView();//对应的跟布局
        root.addView(buyImg);
    }

    /**
     * 设置动画布局及坐标位置
     */
    private View addViewFromAnimLayout(View view, int[] start_location) {
        // Margins move the view's top-left corner to the given window point, e.g. {120, 300} puts
        // it 120 px from the left and 300 px from the top; the same view instance is returned.
        int x = start_location[0];
        int y = start_location[1];
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 开启关联动画效果
     */
    public void startAnim(View start_view, View end_view) {
        start_view.getLocationInWindow(start_location);
        end_view.getLocationInWindow(end_location);

        View view = addViewFromAnimLayout(buyImg, start_location);

        //利用TranslateAnimation制作平移动画，计算X轴、Y轴的移动距离
        int x_distance = end_location[0] - start_location[0];
        // Example: start (100, 200) and end (500, 50) give x_distance 400 and y_distance -150, so
        // the image travels 400 px right and 150 px up.
        int y_distance = end_location[1] - start_location[1];

        //X轴匀速平移
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, x_distance, 0, 0);
        // Steady X motion combined with accelerating Y motion bends the path into a curve instead
        // of a straight line.
        translateAnimationX.setInterpolator(new LinearInterpolator());//匀速执行
        translateAnimationX.setRepeatCount(0);//不重复执行平移
        translateAnimationX.setFillAfter(true);

        //Y轴先慢后快
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, y_distance);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);//不重复执行平移
        translateAnimationX.setFillAfter(true);

        // Passing false keeps each child's own interpolator, so the linear X and accelerating Y
        // both apply.
        AnimationSet set = new AnimationSet(false);
        // Without fill-after the image would snap back to its start margins at the end, but
        // onAnimationEnd hides it anyway.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(TIME);//动画的执行时间

        // An earlier run leaves the image GONE from its end callback, so it is made visible before
        // each new run.
        buyImg.setVisibility(View.VISIBLE);

        // The listener is attached after startAnimation; it still receives onAnimationStart
        // because the animation begins on the next drawn frame.
        view.startAnimation(set);
        //动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                number++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // Hides the image and starts the static thread, whose run posts message 0 to
            // mThreadHandler.
            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束后的一些操作
                buyImg.setVisibility(View.GONE);
                //开启线程，由handler中断该线程
                new Thread(thread).start();
            }
        });
    }

    /**
     * Selects doAnim's branch: false animates at once; true first clears every child of root and
     * then animates, and the finally block leaves it true.
     */
    private boolean isClean = false;

    /**
     * imageViewLocationXY is the start point in window pixels; imgBtn must be a TextView because
     * the end callback casts it to one.
     */
    public void doAnim(int[] imageViewLocationXY, View imgBtn, Context context) {
        if (!isClean) {
            setAnim(imageViewLocationXY, imgBtn, context);
        } else {
            // Any exception from clearing the root or building the animation is printed and
            // swallowed.
            try {
                root.removeAllViews();//清空动画
                isClean = false;
                setAnim(imageViewLocationXY, imgBtn, context);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                isClean = true;
            }
        }

    }

    private void setAnim(int[] imageViewLocationXY, View imgBtn, final Context context) {
        //动画集合：旋转、缩小、轨迹式平移
        //缩小
        Animation scaleAnimation = new ScaleAnimation(1.5f, 0f, 1.5f, 0f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        scaleAnimation.setFillAfter(true);

        View view = addViewFromAnimLayout(buyImg, imageViewLocationXY);
        // Alpha is set on the view itself, not through an animation, so it stays at 0.6 after the
        // run.
        view.setAlpha(0.6f);
        //这里视图坐标为X轴顶部正中 最后移动到购物车图标
        int[] getLocationXY = new int[2];
        imgBtn.getLocationInWindow(getLocationXY);
        //利用TranslateAnimation制作平移动画，计算X轴、Y轴的移动距离
        int x_distance = getLocationXY[0] - imageViewLocationXY[0];//获取购物车的横坐标
        // Example: start y 800 and target y 100 give 100 - 800 + 40 = -660, so the image ends 40
        // px below the target's top edge.
        int y_distance = getLocationXY[1] - imageViewLocationXY[1] + 40;//手机图标距离顶部 40.----正常应该由购物车图标的纵坐标-图标的纵坐标+图标的高度

        //X轴匀速平移
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, x_distance, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());//匀速执行
        translateAnimationX.setRepeatCount(0);//不重复执行平移
        translateAnimationX.setFillAfter(true);

        //Y轴先慢后快
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, y_distance);
        // A factor below 1.0 makes the vertical speed-up gentler than the default factor.
        translateAnimationY.setInterpolator(new AccelerateInterpolator(0.8f));
        translateAnimationY.setRepeatCount(0);//不重复执行平移
        translateAnimationX.setFillAfter(true);

        //旋转
        Animation rotateAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//0-180度,中心X,Y=0.5
        AnimationSet set = new AnimationSet(true);
        // Fill-after keeps the image at its shrunken end state until onAnimationEnd removes it.
        set.setFillAfter(true);
        set.addAnimation(rotateAnimation);
        set.addAnimation(scaleAnimation);
        set.addAnimation(translateAnimationX);
        set.addAnimation(translateAnimationY);
        set.setDuration(TIME);//动画的执行时间

        //结束时移除动画
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //开始的一些操作
                number++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束后的一些操作
                number--;
                // After this removal buyImg is no longer in root.
                root.removeView(buyImg);//购物车点赞动画时移除视图
                // Pop of the target: scales from 0 to 1.5x about its centre over 500 ms; without
                // fill-after it returns to normal size afterwards.
                Animation scaleAnimation = new ScaleAnimation(0, 1.5f, 0, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(500);

                // Cancels any pop still running from an earlier landing, so rapid taps restart it
                // from the beginning.
                imgBtn.clearAnimation();
                imgBtn.startAnimation(scaleAnimation);
                //设置图标上的数值
                ElseUtil.loadCart(context, (TextView) imgBtn);
            }
        });
        view.startAnimation(set);
    }

    /**
     * One static thread shared by every instance; its run only sends message 0 to mThreadHandler.
     */
    private static Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            mThreadHandler.sendEmptyMessage(0);
        }
    });

    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class, and
     * handling message 0 interrupts the shared thread.
     */
    private static Handler mThreadHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0:
                    thread.interrupt();
                    break;
            }
        }
    };

    /**
     * Incremented when either animation set starts; decremented only when a setAnim run ends.
     */
    private int number = 0;

}
