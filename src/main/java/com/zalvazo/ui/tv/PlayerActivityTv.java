/*
 * Plays a single stream on TV from the streaming_url extra and logs a screen_view event named
 * after channel_name. initializePlayer builds the player lazily while a connection exists. The
 * player is released, and player is set to null, in onPause or in onStop depending on c0.a_4, so
 * the next onResume builds a fresh one. Without a connection the user is sent to
 * BrowseErrorActivityTv. A type 0 player error caused by an l restarts playback through the same
 * release-and-build path; the other types show a toast.
 */
package com.zalvazo.ui.tv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalvazo.R;

import d.n.b.e_2;

import e.b.b.b.b1;
import e.b.b.b.c2.l;
import e.b.b.b.d1;
import e.b.b.b.e1;
import e.b.b.b.e2.k;
import e.b.b.b.f2.j;
import e.b.b.b.h2.c0;
import e.b.b.b.h2.d_2;
import e.b.b.b.j0;
import e.b.b.b.k0;
import e.b.b.b.l0;
import e.b.b.b.n1;
import e.b.b.b.p1;
import e.b.b.b.s0;
import e.b.b.b.y1.f_2;

import app.network.NetworkHelper;

import java.util.Collections;
import java.util.concurrent.TimeoutException;

public class PlayerActivityTv extends e_2 implements e1.a, j.d_2 {

    public PlayerView playerView;
    public n1 player;
    public Bundle extras;
    public FirebaseAnalytics analytics;
    public NetworkHelper connectionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        //block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.tv_activity_player);

        // An intent without extras reads every extra's default from an empty bundle.
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();

        analytics = FirebaseAnalytics.getInstance(this);

        connectionHelper = new NetworkHelper(this);

        playerView = findViewById(R.id.player_view);
        // This activity gets controller visibility changes through s, which has an empty body.
        playerView.setControllerVisibilityListener(this);
        playerView.requestFocus();
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
        // The controller hides 2000 ms after the last interaction, and RESIZE_MODE_FILL stretches
        // the video to the view regardless of its aspect ratio.
        playerView.setControllerShowTimeoutMs(2000);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    // Activity lifecycle
    @Override
    public void onResume(){
        super.onResume();
        // Without a connection the error screen is started, but this activity is not finished and
        // stays below it.
        if(!connectionHelper.isConnected()) {
            startActivity(new Intent(this,BrowseErrorActivityTv.class));
        }else{
            if (playerView != null) {
                playerView.h();
            } else {
                initializePlayer();
            }
        }
        // Builds the player only while connected; it has no effect while a player already exists.
        if (connectionHelper.isConnected()) {
            initializePlayer();
        }
        if(playerView != null){
            playerView.h();
        }
        //log channel watched/listened
        String channelName = extras.getString("channel_name", "");
        Bundle bundle = new Bundle();
        bundle.putString(channelName.replace(" ","_"), getClass().getSimpleName());
        analytics.logEvent("screen_view", bundle);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Exactly one of onPause and onStop releases the player, chosen by c0.a_4: a value of at
        // most 23 releases it here, and above 23 in onStop. Setting player to null lets
        // initializePlayer build a new one on return.
        if(c0.a_4 <= 23){
            if(playerView != null){
                playerView.g();
            }
            if(player != null){
                player.S();
                player = null;
            }
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // This uses the same comparison as onPause with the opposite outcome, so each pause and
        // stop pair releases the player at most once.
        if(c0.a_4 > 23){
            if(playerView != null){
                playerView.g();
            }
            if(player != null){
                player.S();
                player = null;
            }
        }
    }

    // Internal methods
    public final void initializePlayer(){
        // The null check makes this do nothing while a player exists, which is why onResume can
        // call it more than once.
        if (player == null){
            n1.b builder = new n1.b(this, new j0(this), new f_2());
            d_2.s(!builder.o);
            builder.o = true;
            player = new n1(builder);
            player.e(true);
            player.u(this);
            playerView.setPlayer(player);
            // The stream address comes only from the streaming_url extra of the launching intent.
            s0 mediaItem = s0.b(Uri.parse(extras.getString("streaming_url","")));
            player.b0();
            l0 mediaSource = player.c;
            mediaSource.a(Collections.singletonList(mediaItem));
            player.G();
        }
    }

    //player event listener callbacks
    @Override
    public void W(int playbackState) {
        // Each callback from here down to l passes its arguments, with this activity, to a static
        // method of d1 and adds nothing of its own; only m has its own logic.
        d1.k(this, playbackState);
    }

    @Override
    public void k(boolean playWhenReady, int playbackState) {
        d1.i(this, playWhenReady, playbackState);
    }

    @Override
    public void c() {
        d1.l(this);
    }

    @Override
    public void I(boolean isLoading) {
        d1.m(this, isLoading);
    }

    @Override
    public void S(boolean isPlaying) {
        d1.b(this, isPlaying);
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
    public void F(e.b.b.b.c2.s0 trackGroups, k trackSelections) {
        d1.o(this, trackGroups, trackSelections);
    }

    @Override
    public void C(boolean playWhenReady, int playbackState) {
        d1.d(this, playWhenReady, playbackState);
    }

    @Override
    public void K(b1 playbackParameters) {
        d1.e(this, playbackParameters);
    }

    @Override
    public void g(int state) {
        d1.g(this, state);
    }

    @Override
    public void r(s0 mediaItem, int reason) {
        d1.c(this, mediaItem, reason);
    }

    @Override
    public void x(p1 timeline, int reason) {
        d1.n(this, timeline, reason);
    }

    @Override
    public void l(int reason) {
        d1.j(this, reason);
    }

    @Override
    public void m(k0 error) {
        //a source error caused by falling behind the live window restarts playback,
        //other error types are shown to the user
        boolean isBehindLiveWindow = false;
        // error.c selects the error type; only type 0 inspects the cause chain.
        switch(error.c){
            case 0:
                // The loop walks from error.d() through getCause until it finds an l or runs out,
                // so an l anywhere in the chain counts, not only the direct cause.
                for (Throwable cause = error.d(); cause != null; cause = cause.getCause()) {
                    if (cause instanceof l) {
                        isBehindLiveWindow = true;
                        break;
                    }
                }
                if(isBehindLiveWindow){
                    // The old player is released and cleared so that initializePlayer's null check
                    // lets it build a new player and reload the same streaming_url.
                    player.S();
                    player = null;
                    initializePlayer();
                } else {
                    Toast.makeText(this,"TYPE_SOURCE: " + error.d().getMessage(), Toast.LENGTH_LONG)
                            .show();
                }
                break;
            case 1:
                Toast.makeText(this,"TYPE_SOURCE: " + error.c().getMessage(), Toast.LENGTH_LONG)
                        .show();
                break;
            case 2:
                Toast.makeText(this,"TYPE_SOURCE: " + error.e().getMessage(), Toast.LENGTH_LONG)
                        .show();
                break;
            case 3:
                Toast.makeText(this,"TYPE_REMOTE: " + error.e().getMessage(), Toast.LENGTH_LONG)
                        .show();
                break;
            case 4:
                Toast.makeText(this,"TYPE_OOM: " + error.b().getMessage(), Toast.LENGTH_LONG)
                        .show();
                break;
            case 5:
                d_2.s(error.c == 5);
                Toast.makeText(this,"TYPE_TIMEOUT: " + ((TimeoutException) error.k).getMessage(), Toast.LENGTH_LONG)
                        .show();
                break;
            default:
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // A centre D-pad press passes false to player.e, the method initializePlayer calls with
        // true; the key is then also handed to the superclass.
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
            player.e(false);
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void s(int visibility) {

    }
}
