/*
 * Opens NoInternet_activity when a broadcast arrives, the app is in the foreground and no
 * connection is available. isAppForground looks at the top running task and compares its package
 * with the app's own.
 */
package com.ixrinor.webservice;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixrinor.MothersHut.NoInternet_activity;

import java.util.List;

public class MyBroadcastReceiver extends BroadcastReceiver {


        String strintentName = "";
        public CheckInternetConnection objCheckInternet;

        @Override
        public void onReceive(Context context, Intent intent) {

            if (isAppForground(context) == true) {
                objCheckInternet = new CheckInternetConnection(context);
                if (objCheckInternet.isConnectingToInternet() == false) {
                    Intent i = new Intent(context.getApplicationContext(), NoInternet_activity.class);
                    // NEW_TASK is required because the receiver's context is not an activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }

        }

        public boolean isAppForground(Context mContext) {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            // At most one task is requested, and it is the most recent one, i.e. the one in front.
            List<ActivityManager.RunningTaskInfo> l = am.getRunningTasks(1);
            // An empty task list counts as foreground, so in that case the check leans toward
            // showing the no-internet screen.
            if (l.isEmpty()) {
                return true;
            }
            ComponentName c = l.get(0).topActivity;
            return c.getPackageName().equals(mContext.getPackageName());
        }


}
