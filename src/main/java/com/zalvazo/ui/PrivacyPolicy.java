/*
 * Shows a fixed privacy policy page in a WebView under a toolbar. onCreate sets up the toolbar,
 * clears the WebView's cache and history, and installs a client that shows and hides the progress
 * bar. Each onResume either loads the page or, when NetworkHelper reports no connection, shows a
 * dialog whose listener opens the system settings. onPause dismisses that dialog, so a new one is
 * built on the next offline resume.
 */
package com.zalvazo.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.network.NetworkHelper;
import com.zalvazo.R;

import d.b.c.i_2;
import d.b.c.j;

public class PrivacyPolicy extends j {
  public WebView webView;
  public ProgressBar progressBar;
  public Toolbar toolbar;
  public NetworkHelper networkChecker;
  public i_2.a dialogBuilder;
  public i_2 internetDialog;

  @Override
  public void onBackPressed() {
    // Back first walks the WebView's own history and leaves the screen only when none remains.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Offline, the spinner is hidden and the page is not loaded; a later resume with a connection
    // loads it.
    if (!networkChecker.isConnected()) {
      progressBar.setVisibility(View.GONE);
      dialogBuilder = new i_2.a(new ContextThemeWrapper(PrivacyPolicy.this, R.style.progressDialgTheme));
      dialogBuilder.setTitle(getResources().getString(R.string.internet_title));
      dialogBuilder.a.f = getResources().getString(R.string.internet_message);

      dialogBuilder.a.g = "Okay";
      // The listener stored in a.h opens the system Settings screen and then dismisses the dialog.
      dialogBuilder.a.h =
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  Intent intent = new Intent(Settings.ACTION_SETTINGS);
                  startActivity(intent);
                  dialog.dismiss();
                }
              };
      dialogBuilder.a.k = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {

          dialog.dismiss();
        }
      };

      internetDialog = dialogBuilder.create();
      internetDialog.show();

    } else {
      // The page is loaded again on every resume, not only the first.
      progressBar.setVisibility(View.VISIBLE);
      webView.loadUrl("https://app-host.example/privacy_policy.html");
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The next resume shows the dialog again while still offline, so none stacks or outlives
    // the screen.
    if (internetDialog != null) {
      internetDialog.dismiss();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.privacy_policy);
    // toolBar Code Here
    toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(getResources().getString(R.string.title_privacy_policy));
    M(toolbar);
    G().m(true);
    G().q(true);
    // The toolbar's navigation icon finishes the activity directly and skips the WebView history,
    // unlike the back key.
    toolbar.setNavigationOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
    progressBar = findViewById(R.id.progress);
    networkChecker = new NetworkHelper(this);
    webView = findViewById(R.id.privacyPolicyWebView);

    // Clean all Cache from the Web View
    webView.clearCache(true);
    webView.clearHistory();

    // Enable JavaScript
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setWebViewClient(
        new WebViewClient() {
          @Override
          public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
          }

          @Override
          public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
          }

          @Override
          public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(PrivacyPolicy.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
          }
        });
  }
}
