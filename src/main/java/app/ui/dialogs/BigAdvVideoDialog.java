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

/**
 * Full-screen dialog that plays one video from the adv_url argument and reports the end of
 * playback to its host.
 */
public class BigAdvVideoDialog extends c_2 implements c1, e1.a {

    public PlaybackListener playbackListener;

    public Bundle args;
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
        // Same window setup as the other dialogs: FLAG_SECURE blocks screenshots and the
        // background is transparent.
        e0.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        e0.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.big_adv_video_dialog, container);
        return rootView;
    }

    @Override
    public void X(Bundle savedInstanceState) {
        super.X(savedInstanceState);
        // The host returned by s() must implement PlaybackListener, or this cast throws
        // ClassCastException.
        playbackListener = (PlaybackListener) s();
        args = g;
        playerView = rootView.findViewById(R.id.player_view_adv);
        playerView.setPlaybackPreparer(this);
        playerView.requestFocus();
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        // With no arguments, no player is created, player stays null and the player view stays
        // empty.
        if (args != null) {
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

    /**
     * Releases the player once: it is nulled afterwards, so a second call skips the release but
     * still calls N0.
     */
    @Override
    public void i0() {
        super.i0();
        if (player != null) {
            player.c.D(this);
            player.o(false);
            player.S();
            player = null;
        }
        N0(false, false);
    }

    /**
     * Only an int argument of 4 leads to N0 and then the host's onPlaybackFinished, in that order.
     */
    @Override
    public void k(boolean z, int i) {
        if (i == 4) {
            N0(false, false);
            playbackListener.onPlaybackFinished();
        }
    }

    @Override
    public void o() {
        player.b0();
        player.G();
    }

    public interface PlaybackListener {
        void onPlaybackFinished();
    }

    /**
     * The remaining overrides forward each callback unchanged to the matching static method on d1.
     */
    @Override
    public void B(int i) {
        d1.f(this, i);
    }

    @Override
    public void C(boolean z, int i) {
        d1.d(this, z, i);
    }

    @Override
    public void F(s0 s0Var, k kVar) {
        d1.o(this, s0Var, kVar);
    }

    @Override
    public void I(boolean z) {
        d1.m(this, z);
    }

    @Override
    public void K(b1 b1Var) {
        d1.e(this, b1Var);
    }

    @Override
    public void S(boolean z) {
        d1.b(this, z);
    }

    @Override
    public void W(int i) {
        d1.k(this, i);
    }

    @Override
    public void c() {
        d1.l(this);
    }

    @Override
    public void g(int i) {
        d1.g(this, i);
    }

    @Override
    public void l(int i) {
        d1.j(this, i);
    }

    @Override
    public void m(e.b.b.b.k0 k0Var) {
        d1.h(this, k0Var);
    }

    @Override
    public void q(boolean z) {
        d1.a(this, z);
    }

    @Override
    public void r(e.b.b.b.s0 s0Var, int i) {
        d1.c(this, s0Var, i);
    }

    @Override
    public void x(p1 p1Var, int i) {
        d1.n(this, p1Var, i);
    }
}
