/*
 * Shows a web page in a WebView under a custom toolbar. startAct packs the url and title into
 * Intent extras. onCreate sets up the toolbar and status bar, builds a loading dialog, configures
 * the WebView and finally loads the URL through iniData. The chrome client replaces the toolbar
 * title with the page title only when the caller gave no title extra. Every WebViewClient override
 * defers to the default behaviour.
 */
package com.ralrerix.chargingpile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.ralrerix.chargingpile.R;
import com.kunminx.architecture.utils.BarUtils;

public class WebViewActivity extends AppCompatActivity {
    private WebView webView;
    private AppCompatTextView tvTitle;
    /**
     * A transparent, undimmed dialog holding the box_loading layout, built once in onCreate.
     */
    private AlertDialog loadingDialog;

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title passed by the caller wins. For example, startAct(ctx, null, url) leaves the
            // extra empty, so the page's own title is shown.
            if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                // Titles that start with "http", such as a URL reported in place of a real title,
                // are skipped so the current text stays.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    tvTitle.setText(title);
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


    };
    /**
     * Each override calls super, so loading, navigation and error handling keep the WebView
     * defaults.
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The default returns false, so the WebView opens clicked links itself instead of
            // handing them to another app.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default implementation cancels the load
            super.onReceivedSslError(view, handler, error);
        }


    };

    /**
     * Builds the intent that onCreate and iniData read back through the "url" and "title" keys.
     */
    public static void startAct(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null after setSupportActionBar; the built-in title is hidden
        // so that only tv_title shows text.
        actionBar.setDisplayShowTitleEnabled(false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFF5F5F5"));
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarHeight(toolbar);

        // tvTitle must be set before iniData and before any chrome callback writes to it, and
        // webView must be set up before iniData loads the URL.
        tvTitle = findViewById(R.id.tv_title);
        initLoadingView();
        initWebView();
        iniData();

    }

    private void initWebView() {
        webView = findViewById(R.id.web_view);
        webView.setWebChromeClient(mWebChromeClient);
        webView.setWebViewClient(mWebViewClient);

        // JavaScript and DOM storage are turned on for pages that rely on scripts and local
        // storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // Compatibility mode lets some plain-http content load inside an https page.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
    }

    private void iniData() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // A missing title extra gives null here, which shows empty text until the page title
        // arrives.
        tvTitle.setText(title);
        webView.loadUrl(url);
    }

    private void initLoadingView() {
        loadingDialog = new AlertDialog.Builder(this).create();
        // Inflated with no parent because the dialog provides the container when setView attaches
        // it.
        View view = LayoutInflater.from(this).inflate(R.layout.box_loading, null);
        loadingDialog.setView(view);

        Window window = loadingDialog.getWindow();
        // A transparent window and a zero dim amount show only the loading content, without
        // darkening the page behind it.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
    }
}
