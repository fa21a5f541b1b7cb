/*
 * Builds the launcher screen from activity_main and wires its two buttons to start
 * QuickStartActivity and HelpActivity. Each creation also reports a launch to AppRater, which
 * counts launches in the "apprater" preferences and can show the rating dialog.
 */
package elnoria.android.compass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen. It counts the launch for the rating prompt and opens the quick start and
 * the help.
 */
public class MainActivity extends Activity {

	// The display name, the same text as the app_name string.
	public static final String APP_NAME = "Compass";
	// The market listing opens the id the app is published under.
	public static final String PACKAGE_NAME = BuildConfig.APPLICATION_ID;

	/**
	 * MainActivityTest checks that the manifest's launch intent resolves to this class.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		findViewById(R.id.btnQuickStart).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, QuickStartActivity.class));
			}
		});

		findViewById(R.id.btnHelp).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, HelpActivity.class));
			}
		});

		// This runs on every onCreate. The tests show that launch_count rises by one each time and
		// that the rating dialog first appears on the fifth call.
		AppRater.app_launched(this);
	}
}
