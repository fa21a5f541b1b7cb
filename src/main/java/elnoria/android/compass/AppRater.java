/*
 * Counts app launches in the "apprater" shared preferences and, once enough launches have passed,
 * shows a dialog built in code that offers rating the app, sending feedback by email, or closing.
 * app_launched must be called on each launch. It passes its own preferences editor into
 * showRateDialog, and each of the three buttons writes the "dontshowagain" flag through that
 * editor, which makes later app_launched calls return at once.
 */
package elnoria.android.compass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater extends Activity {
	

	/**
	 * Zero days means the time test in app_launched passes as soon as the launch count is reached.
	 */
	private final static int DAYS_UNTIL_PROMPT = 0;
	/**
	 * The prompt starts from the fifth counted launch: launch 5 stores count 5 and shows the
	 * dialog, and so does every later launch until a button sets the opt-out flag.
	 */
	private final static int LAUNCHES_UNTIL_PROMPT = 5;
    private static final String APP_TITLE = MainActivity.APP_NAME;
    private static final String PACKAGE_NAME = MainActivity.PACKAGE_NAME;

    public static void app_launched(Context mContext) {
    	
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        // Once the flag is set by any dialog button, launches are no longer counted.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }
        
        SharedPreferences.Editor editor = prefs.edit();
        
        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first-launch time exists yet, so the current time is recorded only
        // on the first call.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // The (long) cast keeps the product in long arithmetic: with 30 days it would be
            // 2,592,000,000 ms, which overflows an int (max 2,147,483,647).
            if (System.currentTimeMillis() >= date_firstLaunch + 
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * (long)1000)) {
            	// The dialog is shown without blocking, so the commit below runs right away and
            	// saves the counter before any button is pressed.
            	showRateDialog(mContext, editor);
            }
        }
        
        // Commits the new launch count and, on the first call, the first-launch time.
        editor.commit();
    }   
    
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext,R.style.Dialog);
        dialog.setTitle("Rate " + APP_TITLE);
        
        float scale = mContext.getResources().getDisplayMetrics().density;

        // Converts a density-independent height to pixels, so at density 2.0 the buttons are 280
        // px tall.
        int button_height = (int)(scale * 140);
        
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setPadding(10, 10, 10, 30);
        
        TextView tv = new TextView(mContext);
        tv.setText(R.string.app_rater_1);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.large_text));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(40, 40, 40, 40);
        
        ll.addView(tv);

        LinearLayout ll2 = new LinearLayout(mContext);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll2.setWeightSum(3);
        // All three buttons share one LayoutParams object. Each has weight 1 out of the sum 3, so
        // the row is split into equal thirds.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT,  
        		button_height, 1f
        		);
        params.setMargins(5, 5, 5, 5);
        params.gravity = Gravity.CENTER;

        Button rateButton = new Button(mContext);
        rateButton.setText(R.string.app_rater_2);
        rateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.medium_text));
        rateButton.setTextColor(mContext.getResources().getColor(R.color.color1));
        rateButton.setBackgroundColor(mContext.getResources().getColor(R.color.color2));
        rateButton.setLayoutParams(params);
        rateButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                // Opens the store listing for PACKAGE_NAME, then stores the opt-out flag so the
                // dialog is not offered again.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
			}
		});
        ll2.addView(rateButton);
        
        Button sendFeedback = new Button(mContext);
        sendFeedback.setText(R.string.app_rater_3);
        sendFeedback.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.medium_text));
        sendFeedback.setTextColor(mContext.getResources().getColor(R.color.color1));
        sendFeedback.setBackgroundColor(mContext.getResources().getColor(R.color.color2));
        sendFeedback.setLayoutParams(params);

        sendFeedback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                // Builds a mailto URI whose subject is the URI-encoded app_rater_5 string and
                // whose body is empty, so an email app opens with them prefilled.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse( "mailto:" + "feedback@contact.example" + "?subject=" + Uri.encode(mContext.getText(R.string.app_rater_5).toString())  +"&body=" + Uri.encode("")  ));                 

	                mContext.startActivity(emailIntent); 
	                editor.putBoolean("dontshowagain", true);
	                editor.commit();
	                dialog.dismiss();
			}
		});
        ll2.addView(sendFeedback);
        
        Button cancelButton = new Button(mContext);
        cancelButton.setText(R.string.app_rater_4);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.medium_text));
        cancelButton.setTextColor(mContext.getResources().getColor(R.color.color1));
        cancelButton.setBackgroundColor(mContext.getResources().getColor(R.color.color2));
        cancelButton.setLayoutParams(params);
        cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                // Closing the dialog this way still sets the opt-out flag, so cancelling also
                // stops future prompts.
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
			}
		});
        ll2.addView(cancelButton);
        
        ll.addView(ll2);
        
        dialog.setContentView(ll);
        

        dialog.show();
    }
    
	void test()
	{
		float scale = this.getResources().getDisplayMetrics().density;

        GradientDrawable shape =  new GradientDrawable();
        shape.setCornerRadius( 5*scale );
	}
}
