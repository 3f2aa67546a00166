/*
 * Plays one stream full screen and rotates ads over it. onResume builds a player through
 * preparePlayer, which picks the HLS path or the k0 path from the "video_format" extra, and then
 * requests the channel's ads. The callback splits them into a banner list and a big list and
 * starts two Handler loops: a banner swap into the bottom ImageView every 10 s, and a dialog ad
 * every 15 min that calls togglePlayback when it opens and when it closes. onPause stops both
 * loops and clears adsLoaded so that the next response starts them again. The player is released
 * in onPause or onStop, depending on c0.a_4.
 */
package com.zalvazo.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvazo.R;

import d.b.c.j;

import e.b.b.b.b1;
import e.b.b.b.c1;
import e.b.b.b.c2.k0;
import e.b.b.b.c2.l;
import e.b.b.b.c2.x0.g_2;
import e.b.b.b.d1;
import e.b.b.b.e1;
import e.b.b.b.e2.k;
import e.b.b.b.g2.u;
import e.b.b.b.h2.c0;
import e.b.b.b.n1;
import e.b.b.b.p1;
import e.b.b.b.s0;
import e.b.b.b.t0;
import e.b.b.b.y1.f_2;
import app.ui.dialogs.BigAdvVideoDialog;
import app.ui.dialogs.BigOfferDialog;
import app.remote.RemoteConfigApiClient;
import app.remote.model.Advertisement;
import app.remote.model.ChannelInfo;
import e.d.a.t;
import e.d.a.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to player.u and to PlayerView as the controller-visibility listener and playback
 * preparer. It also implements BigAdvVideoDialog.PlaybackListener, whose onPlaybackFinished keeps
 * the big ad cycle going after a video ad.
 */
public class PlayerActivityOld extends j implements BigAdvVideoDialog.PlaybackListener, c1, e.b.b.b.f2.j.d_2, e1.a {

  public PlayerView playerView;
  public Uri streamingUri;
  public n1 player;
  public Bundle extras;
  public ImageView aspectRatioButton;
  public ImageView bottomAdView;
  public ViewTreeObserver preDrawObserver;
  /**
   * Measured size of bottomAdView, filled once by the pre-draw listener in onCreate and used in
   * every banner image request; both stay 0 until that first pre-draw.
   */
  public int bottomAdHeight, bottomAdWidth;
  /**
   * Two separate handlers, created on the activity's thread, so onPause can cancel the banner loop
   * and the big ad loop independently.
   */
  public Handler bannerHandler = new Handler();
  public Handler adHandler = new Handler();
  /**
   * False after creation and after each onPause; only a response that finds it false schedules the
   * two loops, so a second response cannot queue them twice.
   */
  public Boolean adsLoaded = false;
  public ArrayList<Advertisement> bannerAds = new ArrayList<>();
  public ArrayList<Advertisement> bigAds = new ArrayList<>();
  /**
   * Next banner to show, reset to 0 whenever a new ad list arrives and wrapped to 0 by
   * bannerRotator after the last entry.
   */
  public int bannerIndex = 0;
  /**
   * Next big ad to show, reset and wrapped the same way by bigAdRotator.
   */
  public int bigAdIndex = 0;
  /**
   * Starts at 3 to match the RESIZE_MODE_FILL (3) that onCreate sets, so the first tap moves
   * to 4.
   */
  public int resizeModeIndex = 3;
  public BigOfferDialog bigAdFragment;
  public BigAdvVideoDialog bigVideoAdFragment;
  public FirebaseAnalytics analytics;
  public RemoteConfigApiClient adApiClient;
  public Call<ChannelInfo> advertisementCall;
  /**
   * Only an HTTP 200 whose body status is 1 replaces the lists; any other response leaves the
   * lists and the running loops untouched.
   */
  public Callback<ChannelInfo> advertisementCallback = new Callback<ChannelInfo>() {
    @Override
    public void onResponse(Call<ChannelInfo> call, Response<ChannelInfo> response) {
      if (response.code() == 200) {
        if (response.body().getStatus() == 1) {
          bannerIndex = 0;
          bigAdIndex = 0;
          bannerAds.clear();
          bigAds.clear();

          // Each ad is copied with only its image, type and format. Type "Banner" in any case goes
          // to bannerAds and every other type to bigAds, so the types Banner, Popup and banner
          // give 2 banners and 1 big ad.
          for (Advertisement advertisement : response.body().getAdvertisements()) {
            Advertisement ad = new Advertisement();
            ad.setImage(advertisement.getImage());
            ad.setType(advertisement.getType());
            ad.setFormat(advertisement.getFormat());
            if (advertisement.getType().equalsIgnoreCase("Banner")) {
              bannerAds.add(ad);
            } else {
              bigAds.add(ad);
            }
          }
          // The first banner appears 10 s after this and the first big ad 15 min after; with no
          // banners the bottom view is hidden. A response that arrives while adsLoaded is already
          // true only refills the lists the loops read and hides the banner view.
          if (!adsLoaded) {
            adsLoaded = true;
            if (bannerAds.size() > 0) {
              bannerHandler.postDelayed(bannerRotator, 10000);
            }
            if (bigAds.size() > 0) {
              adHandler.postDelayed(bigAdRotator, 900000);
            }
            if (bannerAds.size() > 0) {
              bottomAdView.setVisibility(View.VISIBLE);
            } else {
              bottomAdView.setVisibility(View.GONE);
            }
          } else {
            bottomAdView.setVisibility(View.GONE);
          }
        }
      }
    }

    @Override
    public void onFailure(Call<ChannelInfo> call, Throwable throwable) {
      // Failures are only logged and nothing is retried; the next request is made by the next
      // onResume.
      Log.v("ADV_API", throwable.getMessage() != null ? throwable.getMessage() : "null");
    }
  };
  /**
   * Shows bannerAds[bannerIndex] in bottomAdView and then advances, so with 3 banners the indices
   * run 0, 1, 2, 0, one every 10 s. The image URL, with backslashes removed, is loaded only if
   * URLUtil accepts it, but the index advances either way.
   */
  public Runnable bannerRotator = new Runnable() {
    @Override
    public void run() {
      if (bannerIndex == bannerAds.size() - 1) {
        if (URLUtil.isValidUrl(bannerAds.get(bannerIndex).getImage())) {
          x request = t.d().e(bannerAds.get(bannerIndex).getImage().replace("\\", ""));
          request.c = true;
          request.b.a(bottomAdWidth, bottomAdHeight);
          request.b(bottomAdView, null);
        }
        bannerIndex = 0;
      } else {
        if (bannerAds.size() > 0) {
          if (URLUtil.isValidUrl(bannerAds.get(bannerIndex).getImage())) {
            x request = t.d().e(bannerAds.get(bannerIndex).getImage().replace("\\", ""));
            request.c = true;
            request.b.a(bottomAdWidth, bottomAdHeight);
            request.b(bottomAdView, null);
          }
          bannerIndex++;
        }
      }
      // Re-posts itself on every run, so only removeCallbacks in onPause stops it; on an empty
      // list a run changes nothing.
      bannerHandler.postDelayed(bannerRotator, 10000);
    }
  };
  /**
   * Closes any open ad dialog, then shows the next big ad by format. It cancels its own pending
   * run; the next cycle is queued by the 10 s close below for image ads, by onPlaybackFinished
   * for video ads and by itself for any other format.
   */
  public Runnable bigAdRotator = new Runnable() {
    @Override
    public void run() {
      // A dialog still showing from an earlier cycle is closed first, and each close is followed
      // by togglePlayback, matching the call made when that dialog opened.
      if (bigAdFragment.V()) {
        bigAdFragment.N0(false, false);
        togglePlayback(PlayerActivityOld.this);
      }
      if (bigVideoAdFragment.V()) {
        bigVideoAdFragment.N0(false, false);
        togglePlayback(PlayerActivityOld.this);
      }
      // After 10 s this closes the image dialog if it is showing and queues the next run. It finds
      // nothing to do for video ads or for other formats.
      new Handler()
          .postDelayed(
              new Runnable() {
                @Override
                public void run() {
                  if (bigAdFragment.V()) {
                    bigAdFragment.N0(false, false);
                    togglePlayback(PlayerActivityOld.this);
                    adHandler.postDelayed(bigAdRotator, 900000);
                  }
                }
              },
              10000);
      // On the last ad the index wraps to 0; a format other than image or video shows nothing,
      // still advances and queues the next big ad 15 min later.
      if (bigAdIndex == bigAds.size() - 1) {
        // For bigAds [image, video], run 1 shows the image at index 0 and moves to 1, and its 10 s
        // close queues run 2 for 15 min later. Run 2 shows the video and wraps the index to 0.
        if (bigAds.get(bigAdIndex).getFormat().equalsIgnoreCase("image")) {
          // Skipped if the dialog is already open, so one dialog is never shown twice. The URL
          // travels in the "adv_url" argument with backslashes removed.
          if (!bigAdFragment.V()) {
            bigAdFragment.O0(false);
            Bundle bundle = new Bundle();
            bundle.putString(
                "adv_url", bigAds.get(bigAdIndex).getImage().replace("\\", ""));
            bigAdFragment.I0(bundle);
            bigAdFragment.P0(y(), "Big Advertisement");

            togglePlayback(PlayerActivityOld.this);
          }
          adHandler.removeCallbacks(bigAdRotator);
        } else if (bigAds.get(bigAdIndex).getFormat().equalsIgnoreCase("video")) {
          if (!bigVideoAdFragment.V()) {
            bigVideoAdFragment.O0(false);
            Bundle bundle = new Bundle();
            bundle.putString(
                "adv_url", bigAds.get(bigAdIndex).getImage().replace("\\", ""));
            bigVideoAdFragment.I0(bundle);
            bigVideoAdFragment.P0(y(), "Big Video Advertisement");

            togglePlayback(PlayerActivityOld.this);
          }
          adHandler.removeCallbacks(bigAdRotator);
        } else {
          adHandler.postDelayed(bigAdRotator, 900000);
        }
        bigAdIndex = 0;
      } else {
        // With an empty list nothing is shown, the index stays 0 and nothing is queued again, so
        // the big ad loop stops here.
        if (bigAds.size() > 0) {
          if (bigAds.get(bigAdIndex).getFormat().equalsIgnoreCase("image")) {
            if (!bigAdFragment.V()) {
              bigAdFragment.O0(false);
              Bundle bundle = new Bundle();
              bundle.putString(
                  "adv_url", bigAds.get(bigAdIndex).getImage().replace("\\", ""));
              bigAdFragment.I0(bundle);
              bigAdFragment.P0(y(), "Big Advertisement");

              togglePlayback(PlayerActivityOld.this);
            }
            adHandler.removeCallbacks(bigAdRotator);
          } else if (bigAds.get(bigAdIndex).getFormat().equalsIgnoreCase("video")) {
            if (!bigVideoAdFragment.V()) {
              bigVideoAdFragment.O0(false);
              Bundle bundle = new Bundle();
              bundle.putString(
                  "adv_url", bigAds.get(bigAdIndex).getImage().replace("\\", ""));
              bigVideoAdFragment.I0(bundle);
              bigVideoAdFragment.P0(y(), "Big Video Advertisement");

              togglePlayback(PlayerActivityOld.this);
            }
            adHandler.removeCallbacks(bigAdRotator);
          } else {
            adHandler.postDelayed(bigAdRotator, 900000);
          }
          bigAdIndex++;
        }
      }
    }
  };

  /**
   * Calls player.e with the negation of player.m(). It is static and takes the activity because
   * the inner Runnables call it. It does nothing once onPause or onStop has released the player
   * and set it to null.
   */
  public static void togglePlayback(PlayerActivityOld activity) {
    n1 player = activity.player;
    if (player != null)
      player.e(!player.m());
  }

  /**
   * Wraps streamingUri in an HlsMediaSource with MIME type application/x-mpegURL and no stream
   * keys or subtitles, then hands it to player.R. It must run after preparePlayer has created
   * player. A null streamingUri leaves uriString null, so Objects.requireNonNull throws
   * NullPointerException before any source is built.
   */
  public final void prepareHlsSource() {
    String userAgent = c0.C(this, "NOT");
    u dataSourceFactory = new u(userAgent, null);
    g_2 extractorsFactory = new g_2(1, true);
    HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
    hlsFactory.c = extractorsFactory;
    hlsFactory.i = true;
    Uri uri = streamingUri;
    List streamKeys = Collections.emptyList();
    List subtitles = Collections.emptyList();
    e.b.b.b.h2.d_2.s(true);
    String uriString;
    s0.e_2 playbackProperties;
    if (uri != null) {
      playbackProperties =
          new s0.e_2(uri, "application/x-mpegURL", null, streamKeys, null, subtitles, null, null, null);
      uriString = uri.toString();
    } else {
      uriString = null;
      playbackProperties = null;
    }
    HlsMediaSource hlsMediaSource =
        hlsFactory.c(
            new s0(
                Objects.requireNonNull(uriString),
                new s0.c_2(0L, Long.MIN_VALUE, false, false, false, null),
                playbackProperties,
                new t0(null, null),
                null));
    player.R(hlsMediaSource);
  }

  /**
   * Creates a fresh player on every call, releasing the one before; onResume and error recovery
   * both rely on this. A missing "video_format" or "m3u8" in any case takes the HLS path; any
   * other value takes the k0 path.
   */
  public final void preparePlayer() {
    if (player != null) {
      player.S();
    }
    player = d.p.a.L(this);
    player.e(true);
    player.u(this);
    playerView.setPlayer(player);
    // Null extras also take the HLS path; only a bundle whose format is something else, such as
    // "mp4", reaches the k0 source.
    if (extras != null && !extras.getString("video_format", "m3u8").equalsIgnoreCase("m3u8")) {
      e.b.b.b.x1.b.b cache = new e.b.b.b.x1.b.b();

      k0 videoSource = new k0.b(cache, new f_2()).e(streamingUri);
      player.R(videoSource);
    } else {
      prepareHlsSource();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    setContentView(R.layout.player_activity_old);
    extras = getIntent().getExtras();
    adApiClient = RemoteConfigApiClient.getInstance();
    bigAdFragment = new BigOfferDialog();
    bigVideoAdFragment = new BigAdvVideoDialog();
    analytics = FirebaseAnalytics.getInstance(this);

    bottomAdView = findViewById(R.id.imageview_adv_bottom);
    preDrawObserver = bottomAdView.getViewTreeObserver();
    // The listener removes itself on the first pre-draw, so the size is read once, after layout
    // has measured the view; returning true lets that frame draw.
    preDrawObserver.addOnPreDrawListener(
        new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            bottomAdView.getViewTreeObserver().removeOnPreDrawListener(this);
            bottomAdHeight = bottomAdView.getMeasuredHeight();
            bottomAdWidth = bottomAdView.getMeasuredWidth();
            return true;
          }
        });
    aspectRatioButton = findViewById(R.id.player_aspect_ratio);
    // Each tap moves resizeModeIndex one step through 0, 1, 2, 3, 4 and back to 0 and applies it.
    // From the initial 3, taps give 4, 0, 1, 2, 3. A value outside 0 to 4 matches no case, and the
    // tap does nothing.
    aspectRatioButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (playerView != null) {
              switch (resizeModeIndex) {
                case 0:
                  resizeModeIndex = 1;
                  playerView.setResizeMode(resizeModeIndex);
                  break;
                case 1:
                  resizeModeIndex = 2;
                  playerView.setResizeMode(resizeModeIndex);
                  break;
                case 2:
                  resizeModeIndex = 3;
                  playerView.setResizeMode(resizeModeIndex);
                  break;
                case 3:
                  resizeModeIndex = 4;
                  playerView.setResizeMode(resizeModeIndex);
                  break;
                case 4:
                  resizeModeIndex = 0;
                  playerView.setResizeMode(resizeModeIndex);
                  break;
              }
            }
          }
        });
    // The controller hides after 2000 ms without input, and its visibility changes come back to
    // this activity.
    playerView = findViewById(R.id.player_view);
    playerView.setControllerVisibilityListener(this);
    playerView.setPlaybackPreparer(this);
    playerView.requestFocus();
    playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
    playerView.setControllerShowTimeoutMs(2000);
    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
    // Backslashes are stripped from the URL, as with ad image URLs. Without extras, streamingUri
    // stays null.
    if (extras != null) {
      streamingUri = Uri.parse(extras.getString("streaming_url").replace("\\", ""));
    }
    // These layout flags let content draw behind the system bars while the bars are still shown;
    // onWindowFocusChanged adds the hiding flags.
    getWindow()
        .getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    // The aspect button is a square of player_aspect_ratio_wh pixels, pushed down by the status
    // bar height so the bar does not cover it. If that system dimen is missing, getIdentifier
    // returns 0 and the margin stays 0.
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(
            getResources().getDimensionPixelSize(R.dimen.player_aspect_ratio_wh),
            getResources().getDimensionPixelSize(R.dimen.player_aspect_ratio_wh));
    int location = 0;
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      location = location + getResources().getDimensionPixelSize(resourceId);
    }
    layoutParams.setMargins(0, location, 0, 0);
    layoutParams.gravity = Gravity.START;
    aspectRatioButton.setLayoutParams(layoutParams);
  }

  @Override
  public void onPause() {
    super.onPause();
    // A showing video ad gets i0, while an image ad is closed outright below.
    if (bigVideoAdFragment.V()) {
      bigVideoAdFragment.i0();
    }
    // A showing image ad closes here as well, so its 10 s close finds nothing left to do once the
    // user has left; the next resume's ad response schedules big ads again.
    if (bigAdFragment.V()) {
      bigAdFragment.N0(false, false);
      togglePlayback(PlayerActivityOld.this);
    }
    // Cleared so that the next onResume's ad response starts both loops again; the removeCallbacks
    // calls below cancel what is queued now.
    adsLoaded = false;
    if (bannerAds.size() > 0) {
      bannerHandler.removeCallbacks(bannerRotator);
    }
    if (bigAds.size() > 0) {
      adHandler.removeCallbacks(bigAdRotator);
    }
    // The tests here (23 or less) and in onStop (more than 23) are complementary, so exactly one
    // of the two releases the player. playerView.g() runs first, and the player is then set to
    // null so togglePlayback and onPlaybackFinished skip it.
    if (c0.a_4 <= 23) {
      if (playerView != null) {
        playerView.g();
      }
      if (player != null) {
        player.S();
        player = null;
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    analytics.setCurrentScreen(this, "Streaming PlayerFragment", getClass().getSimpleName());
    // Runs on every resume, building a new player after the release in onPause or onStop.
    preparePlayer();
    if (playerView != null) {
      playerView.h();
    }
    // Ads are fetched again on each resume for "channel_id", default 1. extras must be non-null
    // here, since it is read without a check.
    advertisementCall = adApiClient.links.advertisements("advertisment",
        extras.getLong("channel_id", 1));
    advertisementCall.enqueue(advertisementCallback);
  }

  @Override
  public void onStop() {
    super.onStop();
    if (c0.a_4 > 23) {
      if (playerView != null) {
        playerView.g();
      }
      if (player != null) {
        player.S();
        player = null;
      }
    }
  }

  @Override
  public void onWindowFocusChanged(boolean isFocus) {
    super.onWindowFocusChanged(isFocus);
    // Re-applies full immersive mode each time the window regains focus, for example after a
    // dialog or another app held it.
    if (isFocus) {
      getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_IMMERSIVE
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
  }

  @Override
  public void s(int visibility) {
    if (visibility == View.VISIBLE) {
      getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      aspectRatioButton.setVisibility(View.VISIBLE);
    } else {
      getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_IMMERSIVE
                  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                  | View.SYSTEM_UI_FLAG_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      aspectRatioButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void o() {
    // Uses player without a null check, so it must only be called while a player exists.
    player.b0();
    player.G();
  }

  @Override
  public void onPlaybackFinished() {
    // Applies the same flip as togglePlayback. It then re-queues bigAdRotator for 15 min later,
    // since a video ad's run cancelled its own pending run.
    if (player != null)
      player.e(!player.m());
    adHandler.postDelayed(bigAdRotator, 900000);
  }

  @Override
  public void k(boolean playWhenReady, int playbackState) {}

  @Override
  public void m(e.b.b.b.k0 error) {
    boolean isBehindLiveWindow;
    switch (error.c) {
      case 0:
        // Re-prepare the player when an l exception is in the cause chain
        isBehindLiveWindow = false;
        Throwable cause = error.d();
        while (cause != null) {
          if (cause instanceof l) {
            isBehindLiveWindow = true;
            break;
          }
          cause = cause.getCause();
        }
        if (isBehindLiveWindow) {
          preparePlayer();
        }
        // The case 0 error is reported whether or not the player was rebuilt.
        e.b.d.m.d_2.a().b(error.d());
        break;
      case 1:
        Toast.makeText(this, "TYPE_SOURCE: " + error.c().getMessage(), Toast.LENGTH_LONG).show();
        e.b.d.m.d_2.a().b(error.c());
        break;
      case 2:
        Toast.makeText(this, "TYPE_SOURCE: " + error.e().getMessage(), Toast.LENGTH_LONG).show();
        e.b.d.m.d_2.a().b(error.e());
        break;
      case 3:
        Toast.makeText(this, "TYPE_REMOTE: " + error.e().getMessage(), Toast.LENGTH_LONG).show();
        e.b.d.m.d_2.a().b(error.e());
        break;
      case 4:
        Toast.makeText(this, "TYPE_OOM: " + error.b().getMessage(), Toast.LENGTH_LONG).show();
        e.b.d.m.d_2.a().b(error.b());
        break;
      default:
        break;
    }
  }

  @Override
  public void x(p1 timeline, int reason) {
    d1.n(this, timeline, reason);
  }

  @Override
  public void F(e.b.b.b.c2.s0 trackGroups, k trackSelections) {
    d1.o(this, trackGroups, trackSelections);
  }

  @Override
  public void I(boolean isLoading) {
    d1.m(this, isLoading);
  }

  @Override
  public void l(int playbackState) {
    d1.j(this, playbackState);
  }

  @Override
  public void g(int repeatMode) {
    d1.g(this, repeatMode);
  }

  @Override
  public void q(boolean shuffleModeEnabled) {
    d1.a(this, shuffleModeEnabled);
  }

  @Override
  public void c() {
    d1.l(this);
  }

  @Override
  public void W(int reason) {
    d1.k(this, reason);
  }

  @Override
  public void S(boolean isPlaying) {
    d1.b(this, isPlaying);
  }

  @Override
  public void C(boolean playWhenReady, int reason) {
    d1.d(this, playWhenReady, reason);
  }

  @Override
  public void K(b1 playbackParameters) {
    d1.e(this, playbackParameters);
  }

  @Override
  public void B(int reason) {
    d1.f(this, reason);
  }

  @Override
  public void r(s0 mediaItem, int reason) {
    d1.c(this, mediaItem, reason);
  }
}
