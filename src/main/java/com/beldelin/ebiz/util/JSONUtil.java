/*
 * Turns a purchase-history JSON response into a list that holds at most one PerchaseHistory,
 * filled only when "code" is "0". The order counts come from top-level fields, and each element of
 * "list" becomes a HistoryItem. A JSONException is printed and whatever was collected so far is
 * returned.
 */
package com.beldelin.ebiz.util;

import com.beldelin.ebiz.entity.HistoryItem;
import com.beldelin.ebiz.entity.PerchaseHistory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

	public static List<PerchaseHistory> toJsonHistory(JSONObject json) {
		List<PerchaseHistory> perchaseHistorys = new ArrayList<PerchaseHistory>();

		try {
			// Any code other than "0" returns an empty list.
			if (json.getString("code").equals("0")) {
				PerchaseHistory perchaseHistory = new PerchaseHistory();

				perchaseHistory.setItemNumber(json.getString("orderNum"));
				perchaseHistory.setBlanketOrder(json.getString("itemTypeNum"));
				perchaseHistory.setTotalNumber(json.getString("itemNum"));
				List<HistoryItem> mItems = new ArrayList<HistoryItem>();
				JSONArray mJsonList = json.getJSONArray("list");
				for (int i = 0; i < mJsonList.length(); i++) {
					JSONObject mJsonObject = mJsonList.getJSONObject(i);
					HistoryItem mHistoryItem = new HistoryItem();
					mHistoryItem.setName(mJsonObject.getString("itemName"));
					mHistoryItem.setTime(mJsonObject.getString("placeNum"));
					// The amount and its unit are joined, so "3" and "kg" give "3kg".
					mHistoryItem.setNumber(mJsonObject.getString("shipQty") + mJsonObject.getString("baseUomName"));
					mItems.add(mHistoryItem);
				}

				perchaseHistory.setList(mItems);

				// The entry is added before "message" is read, so if that field is missing the
				// list still holds the entry.
				perchaseHistorys.add(perchaseHistory);

				ElseUtil.printMsg(json.getString("message"), "成功");
				ElseUtil.printMsg(json.toString(), "打印购买历史返回数据：");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return perchaseHistorys;
	}
}
