/*
 * Checks the AppTurbo unlock rules: having a listed promotion package installed does not unlock
 * once today falls outside its 2015 window, and between is true only strictly inside a parsable
 * date range.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTurboUnlockTest {

	@Test
	public void listedPackageOutsideThe2015WindowStaysLocked() {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo promotion = new PackageInfo();
		promotion.packageName = "com.appturbo.appturboCA2015";
		shadowOf(app.getPackageManager()).installPackage(promotion);
		// The package is present, so the false result can only come from the date check.
		assertFalse(AppTurboUnlock.isAppTurboUnlockable(app));
	}

	@Test
	public void betweenHoldsOnlyStrictlyInsideAParsedWindow() {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		long now = System.currentTimeMillis();
		// 86400000 ms is one day, so the window runs from yesterday to tomorrow and today falls
		// strictly inside it.
		String yesterday = day.format(new Date(now - 86400000L));
		String tomorrow = day.format(new Date(now + 86400000L));
		assertTrue(AppTurboUnlock.between(yesterday, tomorrow));
		assertFalse(AppTurboUnlock.between("2015-07-28", "2015-08-05"));
		// An unparsable bound gives false rather than an exception.
		assertFalse(AppTurboUnlock.between("not a date", tomorrow));
	}
}
