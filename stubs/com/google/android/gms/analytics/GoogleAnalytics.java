// Stand-in for the Google Analytics client, which no registry reachable here serves. It sends
// nothing: it makes trackers and records activity starts and stops in the log.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {

	static final String TAG = "GoogleAnalytics";

	private static GoogleAnalytics instance;

	/**
	 * The context is ignored here, while the real client is built from it.
	 */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		Log.i(TAG, "new tracker " + trackingId);
		return new Tracker(trackingId);
	}

	/**
	 * This only logs, while the real call drives automatic screen reporting.
	 */
	public void reportActivityStart(Activity activity) {
		Log.i(TAG, "activity start " + activity.getLocalClassName());
	}

	public void reportActivityStop(Activity activity) {
		Log.i(TAG, "activity stop " + activity.getLocalClassName());
	}
}
