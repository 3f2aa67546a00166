// Stand-in for AndroidX AppCompatActivity: a toolbar becomes the framework action bar (Activity.setActionBar).
package d.b.c;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;

import d.n.b.e_2;

public class j extends e_2 {
    /** Makes the toolbar this activity's action bar (the theme must have no window action bar). */
    public void M(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public a G() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }
}
