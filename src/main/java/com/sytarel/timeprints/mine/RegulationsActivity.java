/*
 * Shows a web page in a WebView under a title bar. The page address and the title come from intent
 * extras that startSelf puts in, and links clicked on the page open in the same WebView.
 */
package com.sytarel.timeprints.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public class RegulationsActivity extends BaseActivity {
    private WebView webView;
    String url = "";
    String titleName = "";
    private TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regulations);
        initView();
    }

    /**
     * Builds the intent under the keys "titleName" and "loadUrl", which initView reads back.
     */
    public static void startSelf(Context context, String title, String url) {
        Intent in = new Intent(context, RegulationsActivity.class);
        in.putExtra("titleName", title);
        in.putExtra("loadUrl", url);
        context.startActivity(in);
    }

    private void initView() {
        // Both extras are read without fallbacks, so callers should start this activity through
        // startSelf.
        url = getIntent().getStringExtra("loadUrl");
        titleName = getIntent().getStringExtra("titleName");

        MyTitle my_title = ((MyTitle) findViewById(R.id.my_title));
        my_title.setAllNoRight(this, titleName);

        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this WebView and returns true, so navigation stays inside the
                // activity and is not passed on.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        WebSettings settings = webView.getSettings();
        // JavaScript is enabled so that pages relying on scripts render. Built-in zoom controls
        // are disabled.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        webView.loadUrl(url);

    }


}
