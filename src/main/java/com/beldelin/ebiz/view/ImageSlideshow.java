/*
 * Carousel that shows one image page per link in a ViewPager, with a row of dot views on top at
 * the bottom centre. commit() rebuilds the dots and the adapter from the current fields, so the
 * setters take effect at the next commit. It starts the turn Runnable only when there are at least
 * two links, and the Runnable advances one page every delay ms, wraps to the first page and posts
 * itself again. The page listener repaints the dots so that the selected one is white.
 * releaseResource() removes the pending Runnable, which would otherwise keep reposting.
 */
package com.beldelin.ebiz.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beldelin.ebiz.entity.CmsLink;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: pages of the links' images with a row of dots, turning every delay ms.
 * Set the links, sizes and delay, then commit(); releaseResource() stops the turning.
 */
public class ImageSlideshow extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private List<CmsLink> cmsLinks = new ArrayList<>();
    /**
     * Dot size and spacing go straight into layout params, so they are in pixels; the delay is in
     * milliseconds.
     */
    private int dotSpace = 12, dotSize = 12, delay = 3000;
    private OnItemClickListener onItemClickListener;

    /**
     * With 3 links, page 2 turns to (2+1) % 3 = 0. delay is read on each run, so setDelay changes
     * the next interval even without a new commit.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % cmsLinks.size());
            postDelayed(this, delay);
        }
    };

    public ImageSlideshow(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(dots, dotsParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is repainted, so exactly one stays white whatever page the pager jumps
                // to.
                for (int i = 0; i < dots.getChildCount(); i++) {
                    dots.getChildAt(i).setBackground(dot(i == position));
                }
            }
        });
    }

    public void setCmsLinkList(List<CmsLink> cmsLinks) {
        this.cmsLinks = cmsLinks;
    }

    public void setDotSpace(int dotSpace) {
        this.dotSpace = dotSpace;
    }

    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Builds the pages and dots from the links and starts turning them. */
    public void commit() {
        // Removing any pending turn first keeps repeated commits from running two chains at once.
        releaseResource();
        dots.removeAllViews();
        // Bottom padding equal to one dot size lifts the dots off the bottom edge.
        dots.setPadding(0, 0, 0, dotSize);
        for (int i = 0; i < cmsLinks.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Only the gaps between dots get spacing, so the row stays centred.
            params.leftMargin = i == 0 ? 0 : dotSpace;
            // The first dot starts selected, to match the pager's first page.
            dot.setBackground(dot(i == 0));
            dots.addView(dot, params);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return cmsLinks.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own ImageView.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ElseUtil.getImag(cmsLinks.get(position).getImageAddress(), image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pager calls this for pages it no longer keeps nearby, and they are rebuilt
                // when needed.
                container.removeView((View) object);
            }
        });
        // One link or none shows a still page and never turns.
        if (cmsLinks.size() > 1) {
            postDelayed(turn, delay);
        }
    }

    /** Stops turning the pages. */
    public void releaseResource() {
        removeCallbacks(turn);
    }

    private GradientDrawable dot(boolean selected) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        // Unselected dots are black at an alpha of 120 out of 255.
        dot.setColor(selected ? Color.WHITE : Color.argb(120, 0, 0, 0));
        return dot;
    }
}
