/*
 * Shows an image from the "adv_url" argument in a full-screen dialog whose window is
 * screen-capture protected and transparent. d0 sets the style fields and g0 inflates the layout
 * into rootView. X then reads the URL and hands the image view to a request built by t.d().e.
 */
package app.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.zalvazo.R;

import d.n.b.c_2;

import e.d.a.t;
import e.d.a.w;
import e.d.a.x;

public class BigOfferDialog extends c_2 {

    public View rootView;

    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        Z = 0;
        a0 = android.R.style.Theme_Black_NoTitleBar_Fullscreen;
    }

    @Override
    public View g0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e0.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        e0.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // X searches rootView for the image view, so this assignment must happen before X runs.
        rootView = inflater.inflate(R.layout.big_offer_dialog, container);
        return rootView;
    }

    @Override
    public void X(Bundle savedInstanceState) {
        super.X(savedInstanceState);

        Bundle args = g;

        ImageView advImageView = rootView.findViewById(R.id.imageview_big_adv);

        if (args != null) {
            // With the empty default, a missing key fails isValidUrl and the image view is left
            // untouched.
            String advURL = args.getString("adv_url", "");
            if (URLUtil.isValidUrl(advURL)) {
                x request = t.d().e(advURL);
                request.d = true;
                w.b builder = request.b;
                builder.f = Gravity.CENTER;
                builder.e = true;
                request.b(advImageView, null);
            }
        }
    }
}
