/*
 * Throttles repeated clicks through one static timestamp shared by every caller: isFastDoubleClick
 * returns true when called less than timeDifference milliseconds after the last accepted call, and
 * only an accepted call moves that timestamp.
 */
package com.beldelin.ebiz.util;

public class CheckUtil {
	private static long lastClickTime;

	public static boolean isFastDoubleClick(int timeDifference) {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// A zero or negative gap, for example when the clock moves backwards, counts as an
		// accepted click.
		if (0 < timeD && timeD < timeDifference) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
