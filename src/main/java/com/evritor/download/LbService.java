/*
 * Tells whether a service with the given fully qualified class name is among the services
 * ActivityManager reports as running. The loop stops at the first match, and the method returns
 * false when nothing matches.
 */
package com.evritor.download;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class LbService {
	   private Context m_Context;

	    public LbService(Context context) {
	        m_Context = context;
	    }

	    // check service running
	    public final boolean isServiceRunning(final String service) {
	        boolean isRunning = false;
	        ActivityManager activitymanager = (ActivityManager) m_Context
	                .getSystemService(Context.ACTIVITY_SERVICE);
	        // Integer.MAX_VALUE asks for every reported service instead of a capped count.
	        List<ActivityManager.RunningServiceInfo> servicelist = activitymanager.getRunningServices(Integer.MAX_VALUE);
	        for (ActivityManager.RunningServiceInfo runningserviceinfo : servicelist) {
	            if (service.equals(runningserviceinfo.service.getClassName())){
	                isRunning = true;
	                break;
	            }
	        }
	        return isRunning;
	    }
}
