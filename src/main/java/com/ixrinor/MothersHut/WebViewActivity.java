/*
 * Shows one WebView that loads the "url" intent extra, or Config.URL_HOST when that extra is
 * absent.
 */
package com.ixrinor.MothersHut;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixrinor.webservice.Config;

public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);

        WebView webView = findViewById(R.id.webView);
        // Without a client set, WebView hands clicked links to an outside browser, so a default
        // client keeps them here.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url != null ? url : Config.URL_HOST);
    }
}
