/*
 * Parses sample server replies into EbizEntity through DataFactory. It checks how the data field
 * becomes a list and how failed replies reach the user. getJsonDate must return an ArrayList that
 * can grow and shrink, and an empty one for null data. getJsonDateFailed must toast the server's
 * message, whether data is an object with a message field or a bare string.
 */
package com.beldelin.ebiz.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.MyTracks;
import com.beldelin.ebiz.entity.Reason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataFactoryTest {

    private static EbizEntity parse(String json) {
        return DataFactory.getInstanceByJson(EbizEntity.class, json);
    }

    @Test
    public void listDataBecomesMutableList() {
        EbizEntity e = parse("{\"status\":\"success\",\"data\":[{\"code\":\"10\",\"name\":\"缺货\"},"
                + "{\"code\":\"20\",\"name\":\"不想要了\"}],\"count\":2}");
        // remove(0) below would throw UnsupportedOperationException on a fixed-size list such as
        // Arrays.asList returns.
        ArrayList<Reason> reasons = DataFactory.getJsonDate(e.getData(), Reason[].class);
        assertEquals(2, reasons.size());
        assertEquals("20", reasons.get(1).getCode());
        assertEquals("不想要了", reasons.get(1).getName());
        reasons.remove(0);
        assertEquals(1, reasons.size());
    }

    @Test
    public void aBrowsingRecordTakesTheSamplesLargeStandardItemId() {
        // 9000000199 is above Integer.MAX_VALUE (2147483647), so StdItemID must be parsed as a
        // long without loss.
        EbizEntity e = parse("{\"status\":\"success\",\"data\":[{\"ItemCode\":\"9000000199\",\"StdItemID\":9000000199}]}");
        ArrayList<MyTracks> tracks = DataFactory.getJsonDate(e.getData(), MyTracks[].class);
        assertEquals(9000000199L, tracks.get(0).getStdItemID());
    }

    @Test
    public void nullDataGivesEmptyMutableList() {
        EbizEntity e = parse("{\"status\":\"success\",\"data\":null,\"count\":0}");
        ArrayList<Reason> reasons = DataFactory.getJsonDate(e.getData(), Reason[].class);
        assertTrue(reasons.isEmpty());
        // Adding checks that the null-data result is a mutable list, not an immutable empty one.
        reasons.add(new Reason());
        assertEquals(1, reasons.size());
    }

    @Test
    public void failedStatusShowsServerMessage() {
        DataFactory.getJsonDateFailed(parse("{\"status\":\"failed\",\"type\":\"error\","
                + "\"data\":{\"code\":\"E1\",\"Name\":\"E1\",\"message\":\"库存不足\"}}"));
        // From the object form, the toast shows the message field, not code or Name.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // When data is a plain string, that string itself is the toast text.
        DataFactory.getJsonDateFailed(parse("{\"status\":\"failed\",\"data\":\"订单不存在\"}"));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }
}
