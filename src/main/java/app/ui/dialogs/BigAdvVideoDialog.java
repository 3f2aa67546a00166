/*
 * Plays a video from the "adv_url" argument in a full-screen, screen-capture-protected dialog
 * window and reports the end of playback to its host. d0 sets the style fields. g0 sets the window
 * flags and inflates the layout into rootView. X then wires the PlayerView and, for a valid URL,
 * builds player and a media source from videoUri. The dialog passes itself to player.u and to the
 * PlayerView's setPlaybackPreparer, which is how k and o are reached. i0 passes itself to
 * player.c.D, clears player and calls N0.
 */
package app.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zalvazo.R;

import d.n.b.c_2;

import e.b.b.b.b1;
import e.b.b.b.c1;
import e.b.b.b.c2.k0;
import e.b.b.b.c2.s0;
import e.b.b.b.d1;
import e.b.b.b.e1;
import e.b.b.b.e2.k;
import e.b.b.b.g2.u;
import e.b.b.b.h2.c0;
import e.b.b.b.n1;
import e.b.b.b.p1;
import e.b.b.b.y1.f_2;

public class BigAdvVideoDialog extends c_2 implements c1, e1.a {

    /**
     * Assigned in X by casting s(); a ClassCastException is thrown there if s() does not implement
     * PlaybackListener.
     */
    public PlaybackListener playbackListener;

    public Bundle args;
    /**
     * Null until X sees a valid URL, and null again after i0.
     */
    public n1 player;
    public View rootView;
    public PlayerView playerView;

    public Uri videoUri;

    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        Z = 0;
        a0 = android.R.style.Theme_Black_NoTitleBar_Fullscreen;
    }

    @Override
    public View g0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, and the
        // transparent background leaves all visible drawing to the layout.
        e0.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        e0.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // X looks up the PlayerView inside rootView, so g0 must run before X.
        rootView = inflater.inflate(R.layout.big_adv_video_dialog, container);
        return rootView;
    }

    @Override
    public void X(Bundle savedInstanceState) {
        super.X(savedInstanceState);
        playbackListener = (PlaybackListener) s();
        args = g;
        playerView = rootView.findViewById(R.id.player_view_adv);
        playerView.setPlaybackPreparer(this);
        playerView.requestFocus();
        // Buffering is always indicated, and RESIZE_MODE_FILL stretches the video over the whole
        // view without keeping its aspect ratio.
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        if (args != null) {
            // isValidUrl returns false for a null or empty string, so a missing "adv_url" falls to
            // the else branch.
            if (URLUtil.isValidUrl(args.getString("adv_url"))) {
                String videoURL = args.getString("adv_url");
                String refactoredURL = videoURL.replace("\\","");
                videoUri = Uri.parse(refactoredURL);
                player = d.p.a.L(s());
                player.e(true);
                player.u(this);
                playerView.setPlayer(player);
                u dataSourceFactory = new u(c0.C(s(),
                        "NOT_ADV"), null);
                k0 mediaSource = new k0.b(dataSourceFactory, new f_2()).e(videoUri);
                player.R(mediaSource);
            } else {
                N0(false, false);
            }
        }
    }

    @Override
    public void i0() {
        super.i0();
        // Clearing player afterwards makes a second i0 skip this block, and the check also covers
        // runs where X never built a player.
        if (player != null) {
            player.c.D(this);
            player.o(false);
            player.S();
            player = null;
        }
        N0(false, false);
    }

    /**
     * Only a playbackState of 4 leads to N0 and then the host's onPlaybackFinished, in that order.
     */
    @Override
    public void k(boolean playWhenReady, int playbackState) {
        if (playbackState == 4) {
            N0(false, false);
            playbackListener.onPlaybackFinished();
        }
    }

    @Override
    public void o() {
        // setPlayer is only called right after player is built, so player is set whenever the
        // PlayerView holds it.
        player.b0();
        player.G();
    }

    public interface PlaybackListener {
        void onPlaybackFinished();
    }

    /**
     * This override and every one below pass their arguments unchanged to a static d1 method, with
     * this first; among the callbacks, only k and o add logic of their own.
     */
    @Override
    public void B(int repeatMode) {
        d1.f(this, repeatMode);
    }

    @Override
    public void C(boolean playWhenReady, int reason) {
        d1.d(this, playWhenReady, reason);
    }

    @Override
    public void F(s0 trackGroups, k trackSelections) {
        d1.o(this, trackGroups, trackSelections);
    }

    @Override
    public void I(boolean isLoading) {
        d1.m(this, isLoading);
    }

    @Override
    public void K(b1 playbackParameters) {
        d1.e(this, playbackParameters);
    }

    @Override
    public void S(boolean isPlaying) {
        d1.b(this, isPlaying);
    }

    @Override
    public void W(int playbackState) {
        d1.k(this, playbackState);
    }

    @Override
    public void c() {
        d1.l(this);
    }

    @Override
    public void g(int reason) {
        d1.g(this, reason);
    }

    @Override
    public void l(int reason) {
        d1.j(this, reason);
    }

    @Override
    public void m(e.b.b.b.k0 error) {
        d1.h(this, error);
    }

    @Override
    public void q(boolean shuffleModeEnabled) {
        d1.a(this, shuffleModeEnabled);
    }

    @Override
    public void r(e.b.b.b.s0 mediaItem, int reason) {
        d1.c(this, mediaItem, reason);
    }

    @Override
    public void x(p1 timeline, int reason) {
        d1.n(this, timeline, reason);
    }
}
