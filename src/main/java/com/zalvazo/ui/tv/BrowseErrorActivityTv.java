/*
 * Shows the TV error screen by placing a new BrowseErrorFragment in the main_browse_fragment
 * container of tv_activity_main, through a d.n.b.a built on the manager that y() returns.
 */
package com.zalvazo.ui.tv;

import android.os.Bundle;

import com.zalvazo.R;

import d.n.b.e_2;
import d.n.b.r;
import d.p.c.k;

import app.ui.handlers.tv.browse.BrowseErrorFragment;

public class BrowseErrorActivityTv extends e_2 {

    public k browseFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_activity_main);

        browseFragment = new BrowseErrorFragment();

        r fm = y();
        d.n.b.a fragmentTransaction = new d.n.b.a(fm);
        fragmentTransaction.f(R.id.main_browse_fragment, browseFragment, null, 1);
        fragmentTransaction.e();
    }

}
