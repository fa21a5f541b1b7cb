/*
 * Shows a help page in a WebView, choosing a bundled HTML asset by the device language, and
 * reports the screen to Google Analytics. onCreate loads the layout and calls init to pick and
 * load the page. It then sends a screen view named by the activity's local class name. onStart and
 * onStop report the activity's visible lifetime to the analytics instance.
 */
package elnoria.android.compass;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

public class HelpActivity extends Activity {

	WebView wvHelp = null;
	
	String TAG = "HelpActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		
		// Get tracker.
	    ((ApplicationController) this.getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
		
		init();
		
		
		// Set screen name.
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
	
	private void init() {
		
		wvHelp = this.findViewById(R.id.wvHelp);
		// UTF-8 becomes the fallback encoding, so the localized pages' non-ASCII text decodes even
		// when a page declares none itself.
		wvHelp.getSettings().setDefaultTextEncodingName("utf-8");
		
	    // getLanguage returns only the language part, so for example both fr_FR and fr_CA load the
	    // French page. Any language not listed falls back to help.html.
	    if (Locale.getDefault().getLanguage().equals("fr") ) {
	        wvHelp.loadUrl("file:///android_asset/help_fr.html");
	    }
	    else if (Locale.getDefault().getLanguage().equals("ro") ) {
	        wvHelp.loadUrl("file:///android_asset/help_ro.html");
	    }
	    else if (Locale.getDefault().getLanguage().equals("es") ) {
	        wvHelp.loadUrl("file:///android_asset/help_es.html");
	    }
	    else if (Locale.getDefault().getLanguage().equals("pt") ) {
	        wvHelp.loadUrl("file:///android_asset/help_pt.html");
	    }
	    else if (Locale.getDefault().getLanguage().equals("de") ) {
	        wvHelp.loadUrl("file:///android_asset/help_de.html");
	    }
	    else if (Locale.getDefault().getLanguage().equals("ru") ) {
	        wvHelp.loadUrl("file:///android_asset/help_ru.html");
	    }
	    else {
	        wvHelp.loadUrl("file:///android_asset/help.html");
	    }
	    
	}

}
