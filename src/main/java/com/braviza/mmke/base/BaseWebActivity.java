package com.braviza.mmke.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braviza.mmke.R;

/**
 * 网页基类: shows the page whose address comes in the extras under "url" in a WebView placed in
 * coordinator; the title bar shows the page's title and its left button closes the screen.
 */
public class BaseWebActivity extends BaseActivity {

    @BindView(R.id.coordinator)
    LinearLayout coordinator;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    protected WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void initView() {
        mWebView = new WebView(this);
        coordinator.addView(mWebView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @OnClick(R.id.ibtn_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            coordinator.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

}
