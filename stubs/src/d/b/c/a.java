// Stand-in for AndroidX ActionBar: the display options, handed on to the framework android.app.ActionBar.
package d.b.c;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Home as up: the home arrow, whose click reaches onOptionsItemSelected as android.R.id.home. */
    public void m(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Show home. */
    public void n(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    /** Home button enabled. */
    public void q(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }
}
