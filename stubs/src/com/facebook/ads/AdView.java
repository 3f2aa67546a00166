// Plain stand-in for Facebook Audience Network's AdView: loadAd() shows a grey box with the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
        setText("Ad");
    }

    public void destroy() {
    }
}
