/*
 * Drives AppRater through MainActivity launches under Robolectric. Each test starts from empty
 * preferences, launches four times with no dialog, then finds the dialog on the fifth launch and
 * presses one button. It then checks which intent, if any, was started. A sixth launch afterwards
 * must leave both the count and the dialogs untouched.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	Application app = RuntimeEnvironment.getApplication();
	/**
	 * These are the same preferences AppRater writes, so the test can read launch_count and
	 * dontshowagain directly. Mode 0 is MODE_PRIVATE.
	 */
	SharedPreferences prefs = app.getSharedPreferences("apprater", 0);

	@Test
	public void rateOpensTheMarketListing() {
		Intent started = pressOnTheFifthLaunch(R.string.app_rater_2);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The expected id ends in .paid, so this passes only when AppRater builds the link from an
		// application id equal to that.
		assertEquals("market://details?id=elnoria.android.compass.paid", started.getDataString());
	}

	@Test
	public void feedbackWritesAMailWithTheSubject() {
		Intent started = pressOnTheFifthLaunch(R.string.app_rater_3);
		assertEquals(Intent.ACTION_SENDTO, started.getAction());
		assertTrue(started.getDataString().startsWith("mailto:"));
		// The subject is compared in its Uri-encoded form, because spaces and other reserved
		// characters in the string are escaped inside the mailto data.
		assertTrue(started.getDataString().contains("?subject=" + Uri.encode(app.getString(R.string.app_rater_5))));
	}

	@Test
	public void noThanksOnlyCloses() {
		// No intent was queued, so getNextStartedActivity returns null.
		assertNull(pressOnTheFifthLaunch(R.string.app_rater_4));
	}

	private Intent pressOnTheFifthLaunch(int label) {
		// Launches one to four must show nothing, so the dialog's threshold is exactly the fifth
		// launch.
		for (int launch = 1; launch < 5; launch++) {
			Robolectric.buildActivity(MainActivity.class).setup();
			assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		}
		Robolectric.buildActivity(MainActivity.class).setup();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Rate " + MainActivity.APP_NAME, shadowOf(dialog).getTitle());
		View content = dialog.getWindow().getDecorView();
		ArrayList<View> found = new ArrayList<View>();
		// The message must appear exactly once in the dialog's view tree.
		content.findViewsWithText(found, app.getString(R.string.app_rater_1), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());

		found.clear();
		content.findViewsWithText(found, app.getString(label), View.FIND_VIEWS_WITH_TEXT);
		// The label text can also match views that are not buttons, so only Buttons are kept. This
		// leaves exactly one view to click.
		found.removeIf(view -> !(view instanceof Button));
		assertEquals(1, found.size());
		found.get(0).performClick();
		assertFalse(dialog.isShowing());
		// The intent is taken before the sixth launch, so it is the one started by the click.
		Intent started = shadowOf(app).getNextStartedActivity();

		// Once a button was pressed, launches are neither counted nor prompted.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(prefs.getBoolean("dontshowagain", false));
		assertEquals(5, prefs.getLong("launch_count", 0));
		// The list still holds only the fifth-launch dialog, which proves the sixth launch showed
		// no new one.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		return started;
	}
}
