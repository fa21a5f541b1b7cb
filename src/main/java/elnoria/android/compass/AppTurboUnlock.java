/*
 * Decides whether a promotional unlock applies. It scans the installed packages for either of two
 * specific package names, and if one is found it returns true only when today falls strictly
 * inside a fixed date window checked by between.
 */
package elnoria.android.compass;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppTurboUnlock {

	
	
	

	// app turbo
	public static boolean isAppTurboUnlockable(Context context)
	{
		boolean appturbo = false;
		
		{
		        List<PackageInfo> arrApps = context.getPackageManager().getInstalledPackages(0);

		        for (PackageInfo temp: arrApps) {

		          // get package name like :“com.google.android.apps.maps”, “com.google.android.Dialer” etc.
		          String tempPackage = temp.packageName;
		        
		          if (tempPackage.equalsIgnoreCase("com.appturbo.appturboCA2015") || tempPackage.equalsIgnoreCase("com.appturbo.appoftheday2015"))
		          {
		        	  if (between("2015-07-28","2015-08-05"))
		        	  {
		        		  appturbo = true;
		        	  }
		        	// The loop stops at the first matching package whether or not the date test
		        	// passed.
		        	break;  
		          }
		         
		        }
		}
		
		return appturbo;
	}
	
	
	public static boolean between(String time1,String time2)
	{ //time1 start time       time2 end time

	    boolean validity=false;
	    // Both bounds parse to midnight in the default time zone, and after and before compare
	    // strictly, so the end date itself is excluded. On a parse error the exception is printed
	    // and false is returned.
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    Date dt1 = null;
		try {
			dt1 = sdf.parse(time1);
		    Date dt2= sdf.parse(time2);
		    Date dt3 = Calendar.getInstance().getTime();
		    if (dt1 != null && dt2 != null && dt3 != null)
		    	validity=dt3.after(dt1) && dt3.before(dt2);
		} catch (ParseException e) {
			
			e.printStackTrace();
		}
	   	    
	    return validity;
	}
	 
	 
}
