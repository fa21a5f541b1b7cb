/*
 * Runs a three-page introduction. Each press of the Next button advances pageNumber and calls
 * loadPage, which swaps the text and image, relabels the button on the last page, and closes the
 * activity after it. onCreate also sends a Google Analytics screen view, and onStart and onStop
 * report the activity's visible lifetime.
 */
package elnoria.android.compass;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class QuickStartActivity extends Activity {


	Button btnNext;
	ImageView ivQuickstartImage;
	TextView tvQuickstartText;
	/**
	 * Starts at 1 and is never reset, so the first press loads page 2 and the third press reaches
	 * 4.
	 */
	int pageNumber = 1;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_start);
		
		btnNext = findViewById(R.id.btnNext);

		tvQuickstartText = findViewById(R.id.tvQuickstartText);
		ivQuickstartImage = findViewById(R.id.ivQuickstartImage);
		
		btnNext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The counter is incremented before loading, so loadPage always receives the page
				// being moved to.
				pageNumber+=1;
				loadPage(pageNumber);
			}
		});
		
		
		((ApplicationController) this.getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
		Tracker tracker = ((ApplicationController)getApplication()).getTracker(
	            ApplicationController.TrackerName.APP_TRACKER);
		tracker.setScreenName(this.getLocalClassName());
		tracker.send(new HitBuilders.AppViewBuilder().build());
		
	}

	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	
	
	void loadPage(int number)
	{
		// Page 3 changes the button label. A further press makes the number 4, which falls to
		// default and finishes the activity.
		switch (number) {
		case 1:
			tvQuickstartText.setText(R.string.quick_start_page_1);
			ivQuickstartImage.setImageResource(R.drawable.quickstart_01);
			break;
		case 2:
			tvQuickstartText.setText(R.string.quick_start_page_2);
			ivQuickstartImage.setImageResource(R.drawable.quickstart_02);
			break;
		case 3:
			tvQuickstartText.setText(R.string.quick_start_page_3);
			ivQuickstartImage.setImageResource(R.drawable.quickstart_03);
			btnNext.setText(R.string.enjoy);
			break;
		default:
			finish();
			break;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.quick_start, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is reported as handled here, and other items fall through to the
			// superclass.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
