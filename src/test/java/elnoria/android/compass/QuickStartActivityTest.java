/*
 * Walks QuickStartActivity through its three pages using the Next button, and checks that the
 * third press finishes the activity and that a screen hit was logged. It also checks that the
 * settings menu item is consumed without doing anything.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuickStartActivityTest {

	/**
	 * JUnit creates a new test instance for each test, so every test gets a freshly set-up
	 * activity.
	 */
	QuickStartActivity activity = Robolectric.buildActivity(QuickStartActivity.class).setup().get();

	@Test
	public void nextShowsThreePagesThenCloses() {
		assertPage(R.string.quick_start_page_1, R.drawable.quickstart_01, R.string.next);
		activity.btnNext.performClick();
		assertPage(R.string.quick_start_page_2, R.drawable.quickstart_02, R.string.next);
		activity.btnNext.performClick();
		// The last page changes the button label to "enjoy", which signals that the next press
		// closes the activity.
		assertPage(R.string.quick_start_page_3, R.drawable.quickstart_03, R.string.enjoy);
		// The activity is not yet finishing on page three, so only the third press ends it.
		assertFalse(activity.isFinishing());
		activity.btnNext.performClick();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").stream()
				.anyMatch(log -> log.msg.endsWith("screen QuickStartActivity")));
	}

	@Test
	public void settingsItemIsConsumedWithNoAction() {
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		MenuItem settings = menu.findItem(R.id.action_settings);
		assertEquals(activity.getString(R.string.action_settings), settings.getTitle());
		// Returning true marks the item as handled, yet nothing is finished or started.
		assertTrue(activity.onOptionsItemSelected(settings));
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private void assertPage(int text, int image, int button) {
		assertEquals(activity.getString(text), activity.tvQuickstartText.getText().toString());
		// getCreatedFromResId confirms that the drawable came from the expected resource id rather
		// than merely being some image.
		assertEquals(image, shadowOf(activity.ivQuickstartImage.getDrawable()).getCreatedFromResId());
		assertEquals(activity.getString(button), activity.btnNext.getText().toString());
	}
}
