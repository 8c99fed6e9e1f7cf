/*
 * Loads a web page into the activity_web layout's WebView, taking the address from the starting
 * intent's URL extra.
 */
package com.lorbevel.sdk.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorbevel.sdk.R;

/**
 * Shows the page passed under the "URL" extra by LGameActivity.StartWebView.
 */
public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setContentView must come first, or findViewById finds no webView.
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
