/*
 * Keeps one analytics tracker per TrackerName for the whole process. getTracker creates the
 * tracker on the first request for a name, stores it in mTrackers, and returns that same instance
 * on every later request, so screens that ask repeatedly all share a single tracker.
 */
package elnoria.android.compass;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application object named in the manifest. It makes each analytics tracker once and hands the
 * same one back after.
 */
public class ApplicationController extends Application {

	// Placeholder for the analytics property the app tracker reports to.
	private static final String PROPERTY_ID = "UA-00000000-1";

	public enum TrackerName {
		APP_TRACKER
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Synchronized so that two callers missing the cache at the same moment cannot each create and
	 * store a tracker. The put on a miss is what keeps the "new tracker" log to a single line in
	 * HelpActivityTest.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
		}
		return mTrackers.get(trackerId);
	}
}
