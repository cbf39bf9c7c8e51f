/*
 * Tests the name search screen and its history of past terms. The search helper opens the input,
 * types a term and presses search; found reads the product names from the result list's adapter,
 * and history reads the terms panel only while it is visible. The test checks an empty term,
 * matching and unmatched terms, reusing a past term and clearing the history.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.entity.RecentBuy;

import org.junit.Test;

import java.time.Duration;

/** B4: search by name, with the history of past searches. */
public class BrowseSearchTest extends ShopTestSupport {

    /**
     * With no adapter set, the loop never runs and the result is an empty string.
     */
    private static String found(SearchClassifyActivity search) {
        StringBuilder names = new StringBuilder();
        ListAdapter adapter = ((ListView) search.findViewById(R.id.sear_list)).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.append(names.length() == 0 ? "" : ",").append(((RecentBuy) adapter.getItem(i)).getItemName());
        }
        return names.toString();
    }

    /** The search terms the history panel shows, newest first. */
    private static String history(SearchClassifyActivity search) {
        // Lets the recycler view lay out first; a hidden panel counts as no history, giving "".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView grid = search.findViewById(R.id.sear_recent_search_recy);
        StringBuilder terms = new StringBuilder();
        boolean shown = search.findViewById(R.id.sear_recent_search_liner).getVisibility() == View.VISIBLE;
        for (int i = 0; shown && i < grid.getChildCount(); i++) {
            terms.append(terms.length() == 0 ? "" : ",").append(((TextView) grid.getChildAt(i).findViewById(R.id.recent_item)).getText());
        }
        return terms.toString();
    }

    private static void search(SearchClassifyActivity search, String term) {
        search.findViewById(R.id.sear_classify_tv).performClick();
        type(search, R.id.setach_classify_editText, term);
        search.findViewById(R.id.dzgl2_search).performClick();
    }

    @Test
    public void searchFindsProductsByNameAndKeepsTheTerms() {
        SearchClassifyActivity search = start(SearchClassifyActivity.class);
        // Clears any history left in the app's storage so later history checks start from empty.
        search.findViewById(R.id.sear_empty_search_btn).performClick();

        search.findViewById(R.id.dzgl2_search).performClick();
        assertEquals("搜索不能为空，请输入您所需要的食材!!!", toast());

        // The leading space is trimmed: both meat products match and the history stores the term
        // as "肉" without it.
        search(search, " 肉");
        waitUntil(() -> found(search).equals("猪五花肉,鸡胸肉"));
        search(search, "油");
        waitUntil(() -> found(search).equals("花生油"));
        // A term with no match shows a toast and is not added to history, which keeps only the two
        // earlier terms.
        search(search, "鸡 蛋");
        waitUntil(() -> "抱歉，暂无您所需的商品".equals(toast()));

        search.findViewById(R.id.sear_classify_tv).performClick();
        assertEquals("油,肉", history(search));
        ((RecyclerView) search.findViewById(R.id.sear_recent_search_recy)).getChildAt(1).findViewById(R.id.recent_item).performClick();
        waitUntil(() -> found(search).equals("猪五花肉,鸡胸肉"));
        search.findViewById(R.id.sear_classify_tv).performClick();
        assertEquals("肉,油", history(search));

        // Clearing removes the terms and the result list's adapter, leaving both empty.
        search.findViewById(R.id.sear_empty_search_btn).performClick();
        search.findViewById(R.id.sear_classify_tv).performClick();
        assertEquals("", history(search));
        assertNull(((ListView) search.findViewById(R.id.sear_list)).getAdapter());
    }
}
