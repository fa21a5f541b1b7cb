/*
 * Checks which help page HelpActivity loads for the device language, and that the asset really
 * exists in that language. It also checks the order of analytics calls. The log order (new
 * tracker, screen hit, activity start, activity stop) shows the hit is sent before onStart.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import elnoria.android.compass.ApplicationController.TrackerName;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

	@Test
	@Config(qualifiers = "fr")
	public void frenchDeviceLoadsTheFrenchPage() throws Exception {
		// With the fr qualifier set, the French asset is chosen.
		assertLoads(Robolectric.buildActivity(HelpActivity.class).setup().get(), "help_fr.html", "lang=\"fr\"");
	}

	@Test
	@Config(qualifiers = "ja")
	public void unlistedLanguageLoadsTheEnglishPageAndReportsToAnalytics() throws Exception {
		ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).setup();
		HelpActivity activity = controller.get();
		assertLoads(activity, "help.html", "lang=\"en\"");
		// Stopping the controller is what produces the "activity stop" log that is checked below.
		controller.stop();

		ApplicationController app = (ApplicationController) activity.getApplication();
		// The activity already asked for the tracker, and these two further calls must return that
		// same instance.
		assertSame(app.getTracker(TrackerName.APP_TRACKER), app.getTracker(TrackerName.APP_TRACKER));
		List<String> logged = ShadowLog.getLogsForTag("GoogleAnalytics").stream()
				.map(log -> log.msg).collect(Collectors.toList());
		// Only one tracker was ever created across all three requests.
		assertEquals(1, logged.stream().filter(msg -> msg.startsWith("new tracker")).count());
		// Index 0 is the "new tracker" line, so the screen hit comes next, before start. This
		// means the hit is sent during onCreate.
		assertTrue(logged.get(1).endsWith("screen HelpActivity"));
		assertEquals("activity start HelpActivity", logged.get(2));
		assertEquals("activity stop HelpActivity", logged.get(3));
	}

	private void assertLoads(HelpActivity activity, String page, String language) throws Exception {
		// The WebView is loaded from the asset folder, not by rendering a string.
		assertEquals("file:///android_asset/" + page, shadowOf(activity.wvHelp).getLastLoadedUrl());
		try (InputStream in = activity.getAssets().open(page)) {
			// The lang attribute shows that the asset file is the right translation, not just a
			// file with the right name.
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(language));
		}
	}
}
