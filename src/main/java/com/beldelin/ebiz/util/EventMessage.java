/*
 * Holds an int tag, one of the EventMessageAction TAG_GO_* codes, together with an optional Bundle
 * payload.
 */
package com.beldelin.ebiz.util;

import android.os.Bundle;

public class EventMessage {
	int tag;
	Bundle mBundle;

	public static class EventMessageAction {

		public static final int TAG_GO_MAIN = 1;
		public static final int TAG_GO_SHOPCART = 2;
		public static final int TAG_GO_MESSAGE = 3;
		public static final int TAG_GO_MY = 4;
	}

	public Bundle getBundle() {
		return mBundle;
	}
	public void setBundle(Bundle mBundle) {
		this.mBundle = mBundle;
	}
	public int getTag() {
		return tag;
	}
	public void setTag(int tag) {
		this.tag = tag;
	}
}
