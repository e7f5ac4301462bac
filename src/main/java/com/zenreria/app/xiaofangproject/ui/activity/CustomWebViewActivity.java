/*
 * Shows a web page in a WebView, taking the URL and the header title from the launching intent's
 * "url" and "title" extras. initView reads both extras and then calls setupWebView. setupWebView
 * configures the settings and attaches a chrome client that drives the progress bar and the header
 * title. It also attaches a view client that handles load errors and routes links, and finally
 * loads the URL. On a load error the WebView is hidden and the empty-state panel is shown, while
 * the header back button just calls onBackPressed.
 */
package com.zenreria.app.xiaofangproject.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenreria.app.xiaofangproject.R;
import com.zenreria.app.xiaofangproject.base.BaseActivity;

import app.util.ResourceUtil;

public class CustomWebViewActivity extends BaseActivity {

    /**
     * Page to load, taken from the "url" extra; it stays null when the extra is absent, and then
     * nothing is loaded.
     */
    protected String url;
    /**
     * Header text supplied by the caller; when non-empty it takes priority over the page's own
     * title in onReceivedTitle.
     */
    private String title;

    @BindView(R.id.head_title)
    TextView customHeadTitle;
    @BindView(R.id.web_progress_bar)
    ProgressBar webProgressBar;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.no_liner)
    LinearLayout noLiner;
    @BindView(R.id.no_iv)
    ImageView noImage;
    @BindView(R.id.no_tv)
    TextView noTips;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_webview;
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage and file access are turned on, all zoom is turned off, and text
        // zoom is fixed at 100 percent.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDefaultFontSize(20);
        webSettings.setMinimumFontSize(8);
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar once progress reaches 100 and otherwise shows it at the current
                // value, so 40 shows a 40 percent bar; the null check covers callbacks that arrive
                // while the field is unbound.
                if (webProgressBar != null) {
                    if (newProgress == 100) {
                        webProgressBar.setVisibility(View.GONE);
                    } else {
                        webProgressBar.setVisibility(View.VISIBLE);
                        webProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onReceivedTitle(WebView view, String rTitle) {
                super.onReceivedTitle(view, rTitle);
                try {
                    // With a non-empty title extra and a non-null page title, the header shows the
                    // extra, unless the page title equals the literal below, which gets a fixed
                    // error heading instead. With no extra, or with a null page title, the header
                    // falls back to view.getTitle(). Exceptions are only printed.
                    if (!TextUtils.isEmpty(title)) {
                        if (rTitle != null && !TextUtils.isEmpty(title)) {
                            if ("网页无法打开".equals(rTitle)) {
                                customHeadTitle.setText("连接错误");
                            } else {
                                if (!TextUtils.isEmpty(title)) {
                                    customHeadTitle.setText(title);
                                } else {
                                    customHeadTitle.setText(rTitle);
                                }
                            }
                        } else {
                            customHeadTitle.setText(view.getTitle());
                        }
                    } else {
                        customHeadTitle.setText(view.getTitle());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, CustomWebViewActivity.this.url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("erroe", errorCode + description);
                // Any reported load error swaps the WebView for the empty-state panel with an
                // error message and image, and nothing in this class shows the WebView again.
                webView.setVisibility(View.GONE);
                noLiner.setVisibility(View.VISIBLE);
                noTips.setText(ResourceUtil.getString(R.string.wei_error));
                noImage.setImageResource(R.mipmap.wei_data_error);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the WebView abort the load on every certificate error rather
                // than proceed.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs with the listed prefixes go to the system through ACTION_VIEW and are
                // reported as handled. If starting that activity throws, for instance when no
                // installed app handles the scheme, false lets the WebView deal with the URL
                // itself. Every other URL is loaded in this same WebView.
                try {
                    if (url == null) {
                        return false;
                    }
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("tel:") //拨号
                            || url.startsWith("baiduboxapp//") //手机百度
                    ) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
                view.loadUrl(url);
                return true;
            }
        });
        if (url != null)
            webView.loadUrl(url);
    }


    @Override
    protected void initView() {
        // The extras must be read before setupWebView, because it loads url as its last step.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        setupWebView();
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        onBackPressed();
    }
}
