/*
 * Plays one live stream with a channel grid below it and rotates ads that the server supplies for
 * the current channel. onCreate builds the views, picks the banner provider from a remote-config
 * flag, and reads the stream URL and channel name from the intent extras. onResume creates the
 * player when none exists, logs a screen view, requests ads and registers the close receiver.
 * Rotation, focus and picture-in-picture changes go through applyOrientationLayout,
 * applyFullscreenLayout and restoreNormalLayout, which also start or stop the two ad timers.
 * Channel clicks, new intents and the ad callback all change args, streamUri and the ad lists, and
 * each stream switch calls releasePlayer before initializePlayer.
 */
package com.zalvazo.ui;

import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvazo.R;

import d.b.c.j;
import d.r.a0;

import app.ui.adapters.ItemListAdapter;
import app.remote.RemoteConfigApiClient;
import app.remote.model.Advertisement;
import app.remote.model.ChannelInfo;
import app.ui.handlers.AspectRatioClickListener;
import app.ui.handlers.MinimizeClickListener;
import app.ui.handlers.PlaylistObserver;
import app.ui.dialogs.BigAdvVideoDialog;
import app.ui.dialogs.BigOfferDialog;
import app.viewmodel.PlayerViewModel;
import e.b.b.b.b1;
import e.b.b.b.c2.l;
import e.b.b.b.d1;
import e.b.b.b.e1;
import e.b.b.b.f2.k;
import e.b.b.b.h2.c0;
import e.b.b.b.j0;
import e.b.b.b.k0;
import e.b.b.b.n1;
import e.b.b.b.p1;
import e.b.b.b.s0;
import e.b.b.b.y1.f_2;
import e.b.b.c.a.e_2;
import e.d.a.t;
import e.d.a.x;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerActivity extends j implements BigAdvVideoDialog.PlaybackListener, e.b.b.b.f2.j.d_2, e1.a {

    public PlayerViewModel viewModel;
    /**
     * Null until initializePlayer runs and null again after releasePlayer; onResume rebuilds it
     * only when null, and togglePlayback and releasePlayer check for null first.
     */
    public n1 player;
    /**
     * Holds the current channel's extras: onNewIntent replaces the whole bundle, channel clicks
     * overwrite its keys in place, and onResume reads channel_id from it for each ad request.
     */
    public Bundle args;
    /**
     * initializePlayer reads this, so it must hold the wanted stream before each call; every
     * assignment strips backslashes from the URL before parsing.
     */
    public Uri streamUri;
    public RemoteConfigApiClient apiClient;
    public Call<ChannelInfo> adCall;
    public BigOfferDialog bigAdFragment;
    public BigAdvVideoDialog bigVideoAdFragment;
    /**
     * Set by startAdTimers and cleared by stopAdTimers; advCallback starts the timers only while
     * this is false.
     */
    public Boolean adsRunning = false;
    /**
     * bannerHandler only ever carries bannerRotator and adHandler only bigAdRotator, so
     * removeCallbacks on either handler drops just that rotator's pending run.
     */
    public Handler bannerHandler = new Handler(), adHandler = new Handler();

    public AdView bannerAdView;
    public com.facebook.ads.AdView fbAdView;
    public ImageView adBottomImage;
    /**
     * Each successful ad response refills both lists: entries typed Banner go here and every other
     * type goes to bigAds.
     */
    public ArrayList<Advertisement> bannerAds = new ArrayList<>();
    public ArrayList<Advertisement> bigAds = new ArrayList<>();

    /**
     * bannerWidth and bannerHeight stay 0 until the first pre-draw after applyFullscreenLayout
     * records adBottomImage's measured size; spanCount is the number of grid columns.
     */
    public int bannerIndex = 0, bigAdIndex = 0, bannerWidth, bannerHeight, spanCount = 3;
    /**
     * Holds the observer that applyFullscreenLayout adds a one-shot pre-draw listener to for
     * measuring the bottom ad slot.
     */
    public ViewTreeObserver preDrawObserver;
    /**
     * Mirrors the last onPictureInPictureModeChanged value; applyFullscreenLayout and advCallback
     * read it to keep ads and controls off while in picture-in-picture.
     */
    public boolean inPip = false;
    /**
     * Rebuilt on every layout change instead of edited, so each layout starts from fresh margins
     * and rules.
     */
    public RelativeLayout.LayoutParams minimizedLayoutParams, fullLayoutParams;

    public ConstraintLayout scrollView;
    public RecyclerView channelList;
    public GridLayoutManager gridLayoutManager;
    public ItemListAdapter channelAdapter;

    public ImageView aspectRatioButton, minimizeButton;
    public PlayerView playerView;
    public String channelName = "";
    public TextView channelNameView;

    /**
     * Created only when supportsPip holds, which enterPip also checks before building params from
     * it.
     */
    public PictureInPictureParams.Builder pipParamsBuilder;
    public MediaSessionCompat mediaSession;

    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.player_activity);

        e.b.d.v.f_2 mRemoteConfig = e.b.d.v.f_2.c();
        mRemoteConfig.d(R.xml.remote_config_defaults);
        mRemoteConfig.a();

        bannerAdView = findViewById(R.id.adView);
        LinearLayout fbLayout = findViewById(R.id.fb_banner_container);

        // The enable_fb_adv flag picks the banner: a com.facebook.ads banner built at runtime
        // inside fb_banner_container, or the adView from the layout; the other container is
        // hidden.
        if (mRemoteConfig.b("enable_fb_adv")) {
            bannerAdView.setVisibility(View.GONE);
            fbLayout.setVisibility(View.VISIBLE);
            fbAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.player_fb_ad_placement_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            // Add the ad view to your activity layout
            fbLayout.addView(fbAdView);
            // Request an ad
            fbAdView.loadAd();
        } else {
            bannerAdView.setVisibility(View.VISIBLE);
            fbLayout.setVisibility(View.GONE);
            k.l(this);
            e_2 adRequest = new e_2(new e_2.a());
            bannerAdView.a(adRequest);
        }

        if (supportsPip()) {
            pipParamsBuilder = new PictureInPictureParams.Builder();
        }

        channelNameView = findViewById(R.id.channel_name);

        viewModel = new a0(this).a(PlayerViewModel.class);
        args = getIntent().getExtras();
        apiClient = RemoteConfigApiClient.getInstance();

        bigAdFragment = new BigOfferDialog();
        bigVideoAdFragment = new BigAdvVideoDialog();
        analytics = FirebaseAnalytics.getInstance(this);

        channelList = findViewById(R.id.recycleview_player_channel_list);
        // The grid's size does not depend on its contents, so RecyclerView can skip a relayout of
        // the list when items change.
        channelList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(this, spanCount);
        channelList.setLayoutManager(gridLayoutManager);
        adBottomImage = findViewById(R.id.imageview_adv_bottom);
        adBottomImage.setVisibility(View.GONE);

        minimizeButton = findViewById(R.id.player_minimize);
        // The minimize button is shown only where picture-in-picture exists, but it gets its click
        // listener either way.
        if (supportsPip()) {
            minimizeButton.setVisibility(View.VISIBLE);
        } else {
            minimizeButton.setVisibility(View.GONE);
        }
        minimizeButton.setOnClickListener(new MinimizeClickListener(this));

        scrollView = findViewById(R.id.scroll_view_player);

        aspectRatioButton = findViewById(R.id.player_aspect_ratio);
        aspectRatioButton.setOnClickListener(new AspectRatioClickListener(this));

        playerView = findViewById(R.id.player_view);
        // Portrait player height is fixed at 220 dp through dpToPx; applyOrientationLayout and C
        // restore the same height later.
        playerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(220)));
        // Controller show and hide events come back to this activity through s, which moves the
        // minimize button and title in landscape.
        playerView.setControllerVisibilityListener(this);
        playerView.requestFocus();
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
        playerView.setControllerShowTimeoutMs(3000);

        if (args != null) {
            // The extras must carry streaming_url; backslashes are removed before parsing, so an
            // escaped value like a\/b.m3u8 becomes a/b.m3u8.
            streamUri = Uri.parse(args.getString("streaming_url").replace("\\", ""));
            channelName = args.getString("channel_name", "");
            channelNameView.setText(channelName);
        } else {
            // Without extras nothing plays; later reads take their defaults from an empty bundle.
            args = new Bundle();
        }

        // The observer is attached to viewModel.channels before loadChannels runs, so the loaded
        // list reaches PlaylistObserver.
        viewModel.channels.d(this, new PlaylistObserver(this));
        // Missing ids default to 0 here, while onResume's ad request defaults channel_id to 1.
        viewModel.loadChannels(args.getLong("category_id", 0), args.getLong("channel_id", 0));
        channelAdapter = new ItemListAdapter();
        // The listener is set before the adapter is attached, so row clicks go to
        // channelClickListener.
        channelAdapter.clickListener = channelClickListener;
        channelList.setAdapter(channelAdapter);
        // Square size from player_minimize_wh with no margins; s and applyOrientationLayout
        // replace these params later.
        minimizedLayoutParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.player_minimize_wh),
                getResources().getDimensionPixelSize(R.dimen.player_minimize_wh)
        );
        minimizeButton.setLayoutParams(minimizedLayoutParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back enters picture-in-picture where it is supported and not already active, and
        // finishes otherwise; super is not called, so the activity's default key handling does not
        // run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (supportsPip() && !isInPictureInPictureMode()) {
                enterPip();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        i.a.f.t(isInPictureInPictureMode);
        // inPip must be set before applyFullscreenLayout, which branches on it to stop the ads and
        // hide the controller.
        inPip = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            applyFullscreenLayout();
            adBottomImage.setVisibility(View.GONE);
        } else {
            restoreNormalLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pause that kept the player leaves it non-null, so a resume continues the same instance
        // instead of rebuilding it.
        if (player == null) {
            initializePlayer();
        }
        if (playerView != null) {
            playerView.h();
        }
        Bundle bundle = new Bundle();
        // The event bundle's key is the channel name with spaces made underscores and its value
        // the class's simple name, for example News One gives the key News_One with the value
        // PlayerActivity.
        bundle.putString(channelName.replace(" ", "_"), this.getClass().getSimpleName());
        analytics.a("screen_view", bundle);

        // Ads are requested on every resume; the response goes to advCallback, which refills the
        // lists and may start the timers.
        adCall = apiClient.links.advertisements("advertisment", args.getLong("channel_id", 1));
        adCall.enqueue(advCallback);

        // Registered on each resume and unregistered on each stop; an exception is caught and
        // passed on so onResume still completes.
        try {
            IntentFilter closePipFilter = new IntentFilter("CLOSE_PIP");
            registerReceiver(pipCloseReceiver, closePipFilter);
        } catch (Exception exception) {
            e.b.d.m.d_2.a().b(exception);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video dialog is closed with i0 alone, with no togglePlayback, unlike the image
        // dialog below.
        if (bigVideoAdFragment.V()) {
            bigVideoAdFragment.i0();
        }
        // A showing image ad closes here as well, so its 10 s close finds nothing left to do once
        // the user has left; the timers start again when the window regains focus.
        if (bigAdFragment.V()) {
            bigAdFragment.N0(false, false);
            togglePlayback();
        }
        // Both rotators are cancelled before any early return below, so they stop whichever path
        // follows.
        stopAdTimers();
        // When c0.a_4 is above 23, or while in picture-in-picture, the player is kept here and
        // onStop handles it; otherwise playerView.g runs and the player is released now.
        if (supportsPip()) {
            if (isInPictureInPictureMode() || c0.a_4 > 23) {
                return;
            }
            if (playerView != null) {
                playerView.g();
            }
        } else {
            if (c0.a_4 > 23) {
                return;
            }
            if (playerView != null) {
                playerView.g();
            }
        }
        releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Matches the registration in onResume; an exception, for example when nothing was
            // registered, is caught and passed on.
            unregisterReceiver(pipCloseReceiver);
        } catch (Exception exception) {
            e.b.d.m.d_2.a().b(exception);
        }
        // For c0.a_4 above 23 the release that onPause skipped happens here, including after a
        // pause in picture-in-picture.
        if (c0.a_4 > 23) {
            if (playerView != null) {
                playerView.g();
            }
            releasePlayer();
        }
    }

    @Override
    public void s(int visibility) {
        // In landscape, while controls show, the minimize button and the title are pushed down by
        // the status bar height. When the controls hide, the margins drop to 0 and immersive flags
        // are applied.
        if (visibility == View.VISIBLE) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                minimizedLayoutParams = new RelativeLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.player_minimize_wh),
                        getResources().getDimensionPixelSize(R.dimen.player_minimize_wh)
                );
                minimizedLayoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
                minimizeButton.setLayoutParams(minimizedLayoutParams);
                fullLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
                fullLayoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
                // The title sits right of the minimize button and shares its bottom edge, so the
                // top margin moves both by the same status bar height.
                fullLayoutParams.addRule(RelativeLayout.RIGHT_OF, minimizeButton.getId());
                fullLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, minimizeButton.getId());
                channelNameView.setLayoutParams(fullLayoutParams);
                // LAYOUT flags without the HIDE flags let content draw under the system bars while
                // the bars stay visible with the controls.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Adding HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE_STICKY hides the bars along
                // with the controls; a swipe shows them only briefly.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                minimizedLayoutParams = new RelativeLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.player_minimize_wh),
                        getResources().getDimensionPixelSize(R.dimen.player_minimize_wh)
                );
                minimizedLayoutParams.setMargins(0, 0, 0, 0);
                minimizeButton.setLayoutParams(minimizedLayoutParams);
                fullLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
                fullLayoutParams.setMargins(0, 0, 0, 0);
                fullLayoutParams.addRule(RelativeLayout.RIGHT_OF, minimizeButton.getId());
                fullLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, minimizeButton.getId());
                channelNameView.setLayoutParams(fullLayoutParams);
            }
        }
    }

    /**
     * Callback from BigAdvVideoDialog's PlaybackListener when the video ad ends: playback is
     * toggled back and the next big ad is queued 15 minutes out.
     */
    @Override
    public void onPlaybackFinished() {
        togglePlayback();
        adHandler.postDelayed(bigAdRotator, 900000);
    }

    /**
     * Looks up the platform dimen status_bar_height by name and returns 0 when the lookup gives id
     * 0, which removes the landscape margins in s.
     */
    public final int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * These overrides pass their arguments unchanged to d1's static methods, with this as the
     * first argument.
     */
    @Override
    public void c() {
        d1.l(this);
    }

    @Override
    public void K(b1 params) {
        d1.e(this, params);
    }

    @Override
    public void g(int reason) {
        d1.g(this, reason);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new extras replace the old ones entirely. When there are no extras, the old ones stay
        // and the current stream keeps playing unchanged.
        if (intent.getExtras() != null) {
            args = intent.getExtras();
            streamUri = Uri.parse(args.getString("streaming_url").replace("\\", ""));
            channelName = args.getString("channel_name","");
            channelNameView.setText(channelName);
            // Release comes first because initializePlayer overwrites player and mediaSession
            // without releasing the earlier ones.
            releasePlayer();
            initializePlayer();
            viewModel.loadChannels(args.getLong("category_id", 0), args.getLong("channel_id", 0));
        }
    }

    /**
     * Picture-in-picture needs API 26 (Android O) or later; the picture-in-picture paths check
     * this first.
     */
    public boolean supportsPip() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public void enterPip() {
        // Needs the API level, the device feature and the picture-in-picture app op set to
        // MODE_ALLOWED; if any is missing nothing happens, so back does nothing instead of
        // finishing.
        if (supportsPip() && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            try {
                Rational aspect = new Rational(7, 3);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                        ((AppOpsManager) getSystemService(APP_OPS_SERVICE))
                                .checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                                        android.os.Process.myUid(), getPackageName()) ==
                                AppOpsManager.MODE_ALLOWED) {
                    enterPictureInPictureMode(pipParamsBuilder.build());
                }
            } catch (IllegalArgumentException exception) {
                e.b.d.m.d_2.a().b(exception);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change runs the same layout routine, which also starts or stops the
        // ad timers.
        applyOrientationLayout(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus applies the layout again, which restores the immersive flags and
        // restarts the ad timers in landscape.
        if (hasFocus) {
            applyOrientationLayout(getResources().getConfiguration());
        }
    }

    /**
     * Landscape fills the screen with the player, hides the system bars and shows the ad slot
     * before applyFullscreenLayout; any other orientation restores the 220 dp player, fresh
     * minimize params and visible bars before restoreNormalLayout.
     */
    public final void applyOrientationLayout(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // FILL fills the view, cropping or stretching the video; FIT fits it inside.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            // Shown first; applyFullscreenLayout hides it again when bannerAds is empty or
            // picture-in-picture is active.
            adBottomImage.setVisibility(View.VISIBLE);
            playerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            applyFullscreenLayout();
        } else {
            minimizedLayoutParams = new RelativeLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.player_minimize_wh),
                    getResources().getDimensionPixelSize(R.dimen.player_minimize_wh)
            );
            minimizeButton.setLayoutParams(minimizedLayoutParams);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            playerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(220)));
            adBottomImage.setVisibility(View.GONE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            restoreNormalLayout();
        }
    }

    /**
     * Hides the channel list in both modes; picture-in-picture then turns off controls, ad dialogs
     * and timers, while full screen restarts the timers and shows the ad slot only when banners
     * exist.
     */
    public final void applyFullscreenLayout() {
        scrollView.setVisibility(View.GONE);
        if (inPip) {
            adBottomImage.setVisibility(View.GONE);
            playerView.setUseController(false);
            if (bigVideoAdFragment.V()) {
                bigVideoAdFragment.i0();
            }
            if (bigAdFragment.V()) {
                bigAdFragment.N0(false, false);
            }
            stopAdTimers();
        } else {
            // Each call restarts both countdowns from zero, so frequent focus or configuration
            // changes keep pushing the first big ad back.
            startAdTimers();
            if (bannerAds.size() > 0) {
                adBottomImage.setVisibility(View.VISIBLE);
            } else {
                adBottomImage.setVisibility(View.GONE);
            }
            playerView.setUseController(true);
            // The listener removes itself on its first pre-draw, so the slot's laid-out size is
            // recorded once per call and banners after it use that size.
            preDrawObserver = adBottomImage.getViewTreeObserver();
            preDrawObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    adBottomImage.getViewTreeObserver()
                            .removeOnPreDrawListener(this);
                    bannerHeight = adBottomImage.getMeasuredHeight();
                    bannerWidth = adBottomImage.getMeasuredWidth();
                    // Returning true lets this frame draw.
                    return true;
                }
            });
        }
    }

    /**
     * Shows the channel list and controls, stops the timers, and closes any open ad dialog,
     * calling togglePlayback once for each dialog closed.
     */
    public final void restoreNormalLayout() {
        scrollView.setVisibility(View.VISIBLE);
        playerView.setUseController(true);
        stopAdTimers();
        if (bigAdFragment.V()) {
            bigAdFragment.N0(false, false);
            togglePlayback();
        }
        if (bigVideoAdFragment.V()) {
            bigVideoAdFragment.i0();
            togglePlayback();
        }
    }

    /**
     * Builds a new player for streamUri, attaches it to playerView and to a new media session;
     * streamUri must be set and any earlier player released first.
     */
    public final void initializePlayer() {
        j0 renderersFactory = new j0(getApplicationContext());
        renderersFactory.b = 2;
        n1.b builder = new n1.b(this,renderersFactory,new f_2());
        e.b.b.b.h2.d_2.s(!builder.o);
        builder.o = true;
        player = new n1(builder);
        // Registering the activity as a listener routes player callbacks such as m and C to this
        // class.
        player.u(this);
        player.e(true);
        playerView.setPlayer(player);

        s0 mediaItem = s0.b(streamUri);
        player.b0();
        player.c.a(Collections.singletonList(mediaItem));
        player.G();

        // A new session for each player; releasePlayer acts on this session when it drops the
        // player.
        mediaSession = new MediaSessionCompat(this, getPackageName());
        e.b.b.b.x1.a.a mediaSessionConnector = new e.b.b.b.x1.a.a(mediaSession);
        // Hand the player to the session connector, detaching the previous one
        e.b.b.b.h2.d_2.d(player == null || player.c.p == mediaSessionConnector.b);
        e1 previousPlayer = mediaSessionConnector.j;
        if (previousPlayer != null) {
            previousPlayer.D(mediaSessionConnector.c);
        }
        mediaSessionConnector.j = player;
        if (player != null) {
            player.u(mediaSessionConnector.c);
        }
        mediaSessionConnector.c();
        mediaSessionConnector.b();
        // Activate the media session and notify its listeners
        mediaSession.a_4.a(true);
        for (MediaSessionCompat.h_2 listener : mediaSession.c) {
            listener.a();
        }
    }

    /**
     * A second call does nothing because player is already null; mediaSession is only touched when
     * a player existed, and initializePlayer always creates a session with it.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.S();
            player = null;
            // The session made with this player goes with it.
            mediaSession.a_4.b();
        }
    }

    /**
     * Banners rotate every 10 s and the first big ad comes after 15 minutes. Empty lists schedule
     * nothing. Pending runs are dropped first, so repeated starts never stack rotators.
     */
    public final void startAdTimers() {
        stopAdTimers();
        adsRunning = true;
        if (bannerAds.size() > 0) {
            bannerHandler.postDelayed(bannerRotator, 10000);
        }
        if (bigAds.size() > 0) {
            adHandler.postDelayed(bigAdRotator, 900000);
        }
    }

    /**
     * adsRunning drops to false even when nothing was pending, which lets the next ad response
     * start the timers again.
     */
    public final void stopAdTimers() {
        adsRunning = false;
        if (bannerAds.size() > 0) {
            bannerHandler.removeCallbacks(bannerRotator);
        }
        if (bigAds.size() > 0) {
            adHandler.removeCallbacks(bigAdRotator);
        }
    }

    /**
     * Calls player.e with the negation of player.m and does nothing without a player; around ad
     * dialogs these calls come in pairs, one when a dialog opens and one when it closes.
     */
    public final void togglePlayback() {
        if (player != null) {
            player.e(!player.m());
        }
    }

    /**
     * Multiplies by the display density and rounds, for example 220 dp at density 2.75 gives 605
     * px.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    @Override
    public void onDestroy() {
        // fbAdView exists only when enable_fb_adv was on, so in the other branch nothing is
        // destroyed here.
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Switches channels in place: stores the tapped item's fields in args, sets the title,
     * restarts the player on its URL, reloads the list and requests that channel's ads.
     */
    public View.OnClickListener channelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The row view's tag must be a RecyclerView.a0; a position of -1 or an empty item list
            // ignores the click.
            int position = ((RecyclerView.a0) view.getTag()).f();
            if (channelAdapter.items.size() > 0 && position != -1) {
                args.putString("streaming_url", channelAdapter.items.get(position).streamingUrl);
                args.putLong("channel_id", channelAdapter.items.get(position).id);
                args.putString("video_format",channelAdapter.items.get(position).videoFormat);
                args.putString("channel_name", channelAdapter.items.get(position).name);
                args.putString("channel_logo", channelAdapter.items.get(position).logo);

                channelName = channelAdapter.items.get(position).name;
                channelNameView.setText(channelName);
                // Released before streamUri changes and initializePlayer runs, the same order
                // onNewIntent uses.
                releasePlayer();

                streamUri = Uri.parse(channelAdapter.items.get(position).streamingUrl.replace("\\", ""));
                initializePlayer();

                // category_id comes from args and stays as it was; only the channel id changes to
                // the tapped item's.
                viewModel.loadChannels(args.getLong("category_id", 0), channelAdapter.items.get(position).id);
                adCall = apiClient.links.advertisements("advertisment", channelAdapter.items.get(position).id);
                adCall.enqueue(advCallback);
            }
        }
    };

    /**
     * Only HTTP 200 with status 1 replaces the ad lists, resetting both indexes to 0; any other
     * response leaves the earlier lists and timers unchanged.
     */
    public Callback<ChannelInfo> advCallback = new Callback<ChannelInfo>() {
        @Override
        public void onResponse(Call<ChannelInfo> call, Response<ChannelInfo> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    bannerIndex = 0;
                    bigAdIndex = 0;
                    bannerAds.clear();
                    bigAds.clear();
                    for (Advertisement item : response.body().getAdvertisements()) {
                        // Copies only image, type and format into new Advertisement objects.
                        Advertisement ad = new Advertisement();
                        ad.setImage(item.getImage());
                        ad.setType(item.getType());
                        ad.setFormat(item.getFormat());
                        // The type check ignores case, so Banner, banner and BANNER all go to
                        // bannerAds; every other type goes to bigAds.
                        if (item.getType().equalsIgnoreCase("Banner")) {
                            bannerAds.add(ad);
                        } else {
                            bigAds.add(ad);
                        }
                    }
                    // Timers start only when none are running, at least one banner exists, and the
                    // screen is landscape outside picture-in-picture; a response with big ads but
                    // no banners starts nothing, so those ads wait for a later startAdTimers.
                    if (!adsRunning && bannerAds.size() > 0) {
                        if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && !inPip) {
                            startAdTimers();
                            adBottomImage.setVisibility(View.VISIBLE);
                        } else {
                            adBottomImage.setVisibility(View.GONE);
                        }
                    } else {
                        adBottomImage.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<ChannelInfo> call, Throwable throwable) {
            // Failures are only logged; the lists and timers keep their last state.
            Log.v("ADV_API", throwable.getMessage() != null ? throwable.getMessage() : "null");
        }
    };

    public final BroadcastReceiver pipCloseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without close_pip counts as true and finishes this activity and every
            // activity below it in the task; only close_pip set to false is ignored.
            boolean closePIP = intent.getBooleanExtra("close_pip", true);
            if (closePIP) {
                finishAffinity();
            }
        }
    };

    /**
     * Shows the banner at bannerIndex, advances the index, wrapping to 0 after the last entry, and
     * reposts itself every 10 s; with 3 banners the runs show 0, 1, 2, then 0 again.
     */
    public Runnable bannerRotator = new Runnable() {
        @Override
        public void run() {
            // With an empty list, size minus 1 is -1, so index 0 falls to the size check, nothing
            // is shown, and the repost still happens.
            if (bannerIndex == bannerAds.size() - 1) {
                if (URLUtil.isValidUrl(bannerAds.get(bannerIndex).getImage())) {
                    // Entries whose image is not a valid URL are skipped, but the index still
                    // moves on; bannerWidth and bannerHeight are passed on and are 0 before the
                    // first measurement.
                    x creator = t.d().e(bannerAds.get(bannerIndex).getImage().replace("\\", ""));
                    creator.b.a(bannerWidth, bannerHeight);
                    creator.c = true;
                    creator.b(adBottomImage, null);
                }
                bannerIndex = 0;
            } else if (bannerAds.size() > 0) {
                if (URLUtil.isValidUrl(bannerAds.get(bannerIndex).getImage())) {
                    x creator = t.d().e(bannerAds.get(bannerIndex).getImage().replace("\\", ""));
                    creator.b.a(bannerWidth, bannerHeight);
                    creator.c = true;
                    creator.b(adBottomImage, null);
                }
                bannerIndex++;
            }
            // The repost sits outside both branches, so the rotator keeps running until
            // stopAdTimers removes it.
            bannerHandler.postDelayed(bannerRotator, 10000);
        }
    };

    public Runnable bigAdRotator = new Runnable() {
        @Override
        public void run() {
            // A dialog still open from the previous round is closed and playback toggled back
            // before the next one can open.
            if (bigAdFragment.V()) {
                bigAdFragment.N0(false, false);
                togglePlayback();
            }
            if (bigVideoAdFragment.V()) {
                bigVideoAdFragment.N0(false, false);
                togglePlayback();
            }
            // This new Handler is separate from adHandler, so stopAdTimers does not cancel the 10
            // s check; it acts only if the image dialog is still showing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bigAdFragment.V()) {
                        bigAdFragment.N0(false, false);
                        togglePlayback();
                        adHandler.postDelayed(bigAdRotator, 900000);
                    }
                }
            }, 10000);
            // After a dialog is shown, pending rotator callbacks are removed, so the next big ad
            // comes only from the 10 s timer or from onPlaybackFinished. A format other than
            // "image" or "video" shows nothing and queues the next big ad 15 minutes later; the
            // index still advances. With 2 entries, successive runs use index 0, then 1, then wrap
            // to 0.
            if (bigAdIndex == bigAds.size() - 1) {
                // Image and video entries both send the entry's image field as adv_url, with
                // backslashes removed.
                if (bigAds.get(bigAdIndex).getFormat().equalsIgnoreCase("image")) {
                    if (!bigAdFragment.V()) {
                        bigAdFragment.O0(false);
                        Bundle args = new Bundle();
                        args.putString("adv_url", bigAds.get(bigAdIndex).getImage().replace("\\", ""));
                        bigAdFragment.I0(args);
                        bigAdFragment.P0(y(), "Big Advertisement");
                        // Playback is toggled as the dialog opens; the toggle when it closes turns
                        // it back.
                        togglePlayback();
                    }
                    adHandler.removeCallbacks(bigAdRotator);
                } else if (bigAds.get(bigAdIndex).getFormat().equalsIgnoreCase("video")) {
                    if (!bigVideoAdFragment.V()) {
                        bigVideoAdFragment.O0(false);
                        Bundle args = new Bundle();
                        args.putString("adv_url", bigAds.get(bigAdIndex).getImage().replace("\\", ""));
                        bigVideoAdFragment.I0(args);
                        bigVideoAdFragment.P0(y(), "Big Video Advertisement");
                        togglePlayback();
                    }
                    adHandler.removeCallbacks(bigAdRotator);
                } else {
                    adHandler.postDelayed(bigAdRotator, 900000);
                }
                bigAdIndex = 0;
            } else if (bigAds.size() > 0) {
                if (bigAds.get(bigAdIndex).getFormat().equalsIgnoreCase("image")) {
                    if (!bigAdFragment.V()) {
                        bigAdFragment.O0(false);
                        Bundle args = new Bundle();
                        args.putString("adv_url", bigAds.get(bigAdIndex).getImage().replace("\\", ""));
                        bigAdFragment.I0(args);
                        bigAdFragment.P0(y(), "Big Advertisement");
                        togglePlayback();
                    }
                    adHandler.removeCallbacks(bigAdRotator);
                } else if (bigAds.get(bigAdIndex).getFormat().equalsIgnoreCase("video")) {
                    if (!bigVideoAdFragment.V()) {
                        bigVideoAdFragment.O0(false);
                        Bundle args = new Bundle();
                        args.putString("adv_url", bigAds.get(bigAdIndex).getImage().replace("\\", ""));
                        bigVideoAdFragment.I0(args);
                        bigVideoAdFragment.P0(y(), "Big Video Advertisement");
                        togglePlayback();
                    }
                    adHandler.removeCallbacks(bigAdRotator);
                } else {
                    adHandler.postDelayed(bigAdRotator, 900000);
                }
                bigAdIndex++;
            }
        }
    };

    @Override
    public void l(int reason) {
        d1.j(this, reason);
    }

    @Override
    public void k(boolean playWhenReady, int playbackState) {
        d1.i(this, playWhenReady, playbackState);
    }

    @Override
    public void C(boolean playWhenReady, int reason) {
        // Whenever playWhenReady is true in portrait, the player goes back to the 220 dp height;
        // landscape keeps its full-screen layout.
        if (playWhenReady && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            playerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(220)));
        }
    }

    @Override
    public void B(int repeatMode) {
        d1.f(this, repeatMode);
    }

    @Override
    public void q(boolean shuffleModeEnabled) {
        d1.a(this, shuffleModeEnabled);
    }

    @Override
    public void x(p1 timeline, int reason) {
        d1.n(this, timeline, reason);
    }

    @Override
    public void r(s0 mediaItem, int reason) {
        d1.c(this, mediaItem, reason);
    }

    @Override
    public void W(int playbackState) {
        d1.k(this, playbackState);
    }

    @Override
    public void S(boolean isPlaying) {
        d1.b(this, isPlaying);
    }

    @Override
    public void I(boolean isLoading) {
        d1.m(this, isLoading);
    }

    @Override
    public void F(e.b.b.b.c2.s0 trackGroups, e.b.b.b.e2.k trackSelections) {
        d1.o(this, trackGroups, trackSelections);
    }

    /**
     * Turns the error's code in error.c into a toast; a source error whose cause chain contains an
     * l restarts the player on the same streamUri instead, and any other code leaves errorString
     * null so nothing is shown.
     */
    @Override
    public void m(k0 error) {
        String errorString = null;

        switch (error.c) {
            case 0: // source
                boolean isBehindLiveWindow = false;
                if (error.c == 0) {
                    Throwable cause = error.d();
                    // Walks getCause until an l is found or the chain ends with null.
                    while (cause != null) {
                        if (cause instanceof l) {
                            isBehindLiveWindow = true;
                            break;
                        } else {
                            cause = cause.getCause();
                        }
                    }
                }
                if (isBehindLiveWindow) {
                    // The restart reuses streamUri, which still holds the current channel's URL.
                    releasePlayer();
                    initializePlayer();
                } else {
                    errorString = "Source Error";
                }
                break;
            case 1: // renderer
                errorString = "Render Error";
                break;
            case 3: // remote
                errorString = "Remote Error";
                break;
            case 2: // unexpected
                errorString = "Unexpected Error";
                break;
            case 4: // out of memory
                errorString = "OOM Error";
                break;
        }

        if (errorString != null) {
            Toast.makeText(this, errorString, Toast.LENGTH_LONG).show();
        }
    }
}
