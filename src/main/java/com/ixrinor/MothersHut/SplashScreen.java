/*
 * Shows the splash layout for a fixed delay, then opens WebViewActivity. Before that it copies any
 * order-boy id and tables from the launching intent's extras into the App object, then finishes so
 * that Back does not return to the splash.
 */
package com.ixrinor.MothersHut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixrinor.user.App;

public class SplashScreen extends Activity {

    /**
     * Delay in milliseconds before the splash hands over to WebViewActivity.
     */
    private static int SPLASH_TIME_OUT = 3000; // 3sec
    App objUser_Details; String  GCM_registrationId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        getActionBar().hide();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                Bundle  extras=getIntent().getExtras();
                if(extras!=null){

                    String orderBoyId=extras.getString("orderboy_Id");
                    String orderBoyTables=extras.getString("orderboy_Tables");
                    // Tables are saved only when an id is present, and they may still be null if
                    // that extra is missing.
                    if(orderBoyId!=null){
                        // The cast needs the application class to be App; with any other class it
                        // throws ClassCastException.
                        objUser_Details=((App)getApplicationContext());
                        objUser_Details.setOrderBoy_id(orderBoyId);
                        objUser_Details.setOrderBoy_tables(orderBoyTables);
                    }

                }

                Intent i = new Intent(SplashScreen.this, WebViewActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

}
