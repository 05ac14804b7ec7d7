/*
 * Shows a titled web page whose URL and title come from intent extras, with JavaScript on and link
 * clicks kept inside the same WebView. The start button opens a lantern intro when the "type"
 * extra is 2 and a craft intro otherwise, passing the "id" extra and the title, then closes this
 * screen.
 */
package com.sytarel.timeprints.editbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.utils.MyOpenActivityManager;

public class BookIntroActivity extends BaseActivity implements View.OnClickListener {


    private WebView webView;
    private TextView tv;
    String url = "";
    String titleName = "";

    int id;
    int type;

    TextView tvStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_intro);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the title and URL are put, so a screen started here reads id and type as -1, and its
     * start button opens the craft intro.
     */
    public static void startSelf(Context context,String titleName,String loadUrl){
        Intent intent=new Intent(context,BookIntroActivity.class);
        intent.putExtra("titleName",titleName);
        intent.putExtra("loadUrl",loadUrl);
        context.startActivity(intent);
    }

    private void initView() {
         url = getIntent().getStringExtra("loadUrl");
         titleName = getIntent().getStringExtra("titleName");
        id = getIntent().getIntExtra("id", -1);
        type = getIntent().getIntExtra("type", -1);

        MyTitle myTitle = findViewById(R.id.my_title);
        myTitle.setAllNoRight(this, titleName);

        webView = (WebView) findViewById(R.id.webView);

        tvStart = findViewById(R.id.tv_start);
        tvStart.setOnClickListener(this);
        //链接在当前WebView内打开
        webView.setWebViewClient(new WebViewClient() {
            // Loading the link here and returning true keeps navigation in this WebView instead of
            // handing the link to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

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
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //不显示缩放控件
        webSettings.setBuiltInZoomControls(false);

        webView.loadUrl(url);

    }

    @Override
    public void onClick(View v) {
        // Example: type 2 with id 7 opens the lantern intro for 7; type -1 or any other value
        // opens the craft intro with false as its last argument.
        if (type == 2) {
            MyOpenActivityManager.openLunarLanternIntroActivity(this, id, titleName, "");

            finish();
            return;
        }
        MyOpenActivityManager.openCraftIntroActivity(this, id, titleName, "", false);
        finish();

    }
}
