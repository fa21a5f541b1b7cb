// Stand-in for the Google Analytics tracker: each hit it is sent is recorded in the log with the
// tracker's id and current screen name, and goes nowhere else.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	/**
	 * The hit is only logged here, whereas the real tracker dispatches it to the analytics
	 * service.
	 */
	public void send(Map<String, String> params) {
		Log.i(GoogleAnalytics.TAG, "hit " + params + " to " + trackingId + " screen " + screenName);
	}
}
