/*
 * Checks the launch path end to end. The manifest must use ApplicationController and resolve the
 * launcher intent to MainActivity. One setup counts one launch, and the two buttons start
 * QuickStartActivity and then HelpActivity.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherStartsMainActivityWhichCountsTheLaunchAndOpensQuickStartAndHelp() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof ApplicationController);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// Guards that the hard-coded constant, which is used in the rating dialog title, stays
		// equal to the app_name resource.
		assertEquals(app.getString(R.string.app_name), MainActivity.APP_NAME);
		// Robolectric starts each test with empty preferences, so one setup gives a count of
		// exactly 1.
		assertEquals(1, app.getSharedPreferences("apprater", 0).getLong("launch_count", 0));

		activity.findViewById(R.id.btnQuickStart).performClick();
		assertEquals(QuickStartActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.btnHelp).performClick();
		assertEquals(HelpActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
