/*
 * TV splash screen that shows a progress bar and starts a channel fetch. channelCountData is
 * handed a TvSplashStateObserver built on this activity before fetchChannels is called, so the
 * observer is in place when the fetch begins. Unlike the phone splash, it shows no ads and runs no
 * CountRefresher.
 */
package com.zalvazo.ui.tv;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.zalvazo.R;

import d.n.b.e_2;
import d.r.a0;

import app.ui.handlers.tv.TvSplashStateObserver;
import app.viewmodel.SplashViewModel;

public class SplashActivityTv extends e_2{

    public SplashViewModel splashViewModel;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.tv_splash_screen);

        //get instance of view model
        splashViewModel = new a0(this).a(SplashViewModel.class);
        progressBar = findViewById(R.id.progressBar_channels);

        splashViewModel.channelSync.channelCountData.d(this, new TvSplashStateObserver(this));
        // The progress bar becomes visible just before the fetch starts.
        progressBar.setVisibility(View.VISIBLE);
        splashViewModel.channelSync.fetchChannels();
    }
}
