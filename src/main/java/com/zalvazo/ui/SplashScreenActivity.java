/*
 * Splash screen that shows one banner ad and starts a channel count refresh. The remote config
 * flag enable_fb_adv picks the ad: false shows the AdView and loads it with a new request, while
 * true adds a Facebook banner to its container and loads that. A CountRefresher for the view
 * model's channelSync runs on NOTRoomDatabase.databaseWriteExecutor, and channelCountData is
 * handed a SplashStateObserver built on this activity. onPause cancels splashTimer if one is set,
 * and onDestroy releases the Facebook banner.
 */
package com.zalvazo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalvazo.R;
import com.zalvazo.roomdb.NOTRoomDatabase;

import d.b.c.i_2;
import d.b.c.j;
import d.r.a0;

import e.b.b.b.f2.k;
import e.b.b.c.a.e_2;
import e.b.d.v.f_2;

import app.channel.ChannelSync;
import app.channel.CountRefresher;
import app.network.NetworkHelper;
import app.ui.handlers.SplashStateObserver;
import app.viewmodel.SplashViewModel;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends j{

    public Timer splashTimer;
    public SplashTimerTask splashTimerTask;
    /**
     * The delay is six seconds, given in milliseconds.
     */
    public long delayMillis = 6000L;
    public ProgressBar progressBar;

    public AdView adView;

    public com.facebook.ads.AdView facebookAdView;

    public SplashViewModel splashViewModel;
    public NetworkHelper networkHelper;
    public i_2.a dialogBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.splash_screen);

        final f_2 remoteConfig = f_2.c();
        remoteConfig.d(R.xml.remote_config_defaults);
        remoteConfig.a();

        adView = findViewById(R.id.adView);
        LinearLayout facebookBannerContainer = findViewById(R.id.fb_banner_container);

        // Only one banner is shown, because the other one's view is set to GONE; the Facebook
        // banner is created only in the true branch.
        if(!remoteConfig.b("enable_fb_adv")){
            facebookBannerContainer.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);
            k.l(this);
            final e_2.a builder = new e_2.a();
            final e_2 adRequest = new e_2(builder);
            adView.a(adRequest);
        }else{
            facebookBannerContainer.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            facebookAdView = new com.facebook.ads.AdView(this, this.getResources().getString(R.string.splash_fb_ad_placement_id), AdSize.BANNER_HEIGHT_50);
            facebookBannerContainer.addView(facebookAdView);
            facebookAdView.loadAd();
        }

        //get instance of view model
        splashViewModel = new a0(this).a(SplashViewModel.class);
        networkHelper = new NetworkHelper(this);

        progressBar = findViewById(R.id.progressBar_channels);
        progressBar.setVisibility(View.GONE);

        splashViewModel.channelSync.channelCountData.d(this, new SplashStateObserver(this));

        ChannelSync channelSync = splashViewModel.channelSync;

        NOTRoomDatabase.databaseWriteExecutor.execute(new CountRefresher(channelSync));
    }

    @Override
    public void onPause(){
        super.onPause();
        // Cancelling discards a pending SplashTimerTask, so it cannot start MainActivity after
        // this screen has left the foreground.
        if(splashTimer != null){
            splashTimer.cancel();
        }
    }

    @Override
    public void onDestroy(){
        // facebookAdView stays null when enable_fb_adv was false, since it is only created in the
        // other branch.
        if(facebookAdView != null){
            facebookAdView.destroy();
        }
        super.onDestroy();
    }

    public class SplashTimerTask extends TimerTask {

        @Override
        public void run() {
            // finishAffinity closes this activity and the ones below it in the task with the same
            // affinity before MainActivity opens, so going back does not return to the splash.
            finishAffinity();
            startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));

        }
    }
}
