/* Small working replacement of the swipe-menu list library, which no registry serves: fills a row's menu. */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
