/*
 * Shows a blocking screen while the device has no connection. The retry button asks
 * CheckInternetConnection again and closes this screen only when a connection is reported;
 * otherwise it shows a toast and stays open.
 */
package com.ixrinor.MothersHut;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixrinor.webservice.CheckInternetConnection;

public class NoInternet_activity extends Activity {

    private Button btnRefresh;
    CheckInternetConnection ObjIntState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_internet_activity);


        ObjIntState = new CheckInternetConnection(NoInternet_activity.this);

        getActionBar().hide();

        ImageView imageView1 = findViewById(R.id.menu_back_button);
        // The back image in the shared header is hidden, so the retry button is the only control
        // on this screen that dismisses it.
        imageView1.setVisibility(View.INVISIBLE);

        btnRefresh = findViewById(R.id.btnRetry);

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjIntState.isConnectingToInternet()) {
                    // Finishing brings back whatever activity was under this screen in the task.
                    NoInternet_activity.this.finish();
                } else {
                    Toast.makeText(NoInternet_activity.this, "No Internet Connection.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


}
