/*
 * Turns server JSON into entities with one shared Gson. A reply string is parsed through
 * HttpClient.getPerson. Its untyped data is written back to JSON and read again as the wanted
 * class or array. A failed reply becomes a toast.
 */
package com.beldelin.ebiz.util;

import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.Failed;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * Json 解析：服务器返回的字符串及 EbizEntity.getData() 转为实体
 */
public final class DataFactory {

    private static final Gson gson = new Gson();

    private DataFactory() {
    }

    /**
     * 解析单个对象
     */
    public static <T> T getInstanceByJson(Class<T> clazz, String json) {
        return HttpClient.getPerson(json, clazz);
    }

    /**
     * EbizEntity 的 data 转为对象
     */
    public static <T> T getJsonEntityDate(Object data, Class<T> clazz) {
        // Gson first read data as maps, lists and doubles, so it is written out and parsed again
        // as clazz. For example, a map {id=3.0} becomes an object whose int id is 3.
        return gson.fromJson(gson.toJson(data), clazz);
    }

    /**
     * EbizEntity 的 data 转为 List，data 为空时返回空 List
     */
    public static <T> ArrayList<T> getJsonDate(Object data, Class<T[]> clazz) {
        return jsonToList(gson.toJson(data), clazz);
    }

    /**
     * Json 数组字符串转为 List
     */
    public static <T> ArrayList<T> jsonToList(String json, Class<T[]> clazz) {
        T[] array = gson.fromJson(json, clazz);
        // Null data serializes to null, which gives a null array and so an empty list. The result
        // is a new ArrayList, so callers may add to it.
        return array == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(array));
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    /**
     * 请求失败（status 为 failed）时提示服务器返回的信息
     */
    public static void getJsonDateFailed(EbizEntity entity) {
        Object data = entity.getData();
        String msg = entity.getType();
        // Text is picked in this order: data itself if it is a string, else the map's message,
        // else its msg, else type. For example, {"data":{"msg":"x"}} shows x.
        if (data instanceof String) {
            msg = (String) data;
        } else if (data instanceof Map) {
            Failed failed = getJsonEntityDate(data, Failed.class);
            if (failed.getMessage() != null) {
                msg = failed.getMessage();
            } else if (failed.getMsg() != null) {
                msg = failed.getMsg();
            }
        }
        // Nothing is shown when no non-empty text was found.
        if (msg != null && !msg.isEmpty()) {
            ElseUtil.showToast(msg);
        }
    }
}
