// Stand-in for AndroidX BackStackRecord (a fragment transaction): adds fragments' views to their containers on commit.
package d.n.b;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class a {
    private final r manager;
    private final List<Runnable> ops = new ArrayList<>();

    public a(r manager) {
        this.manager = manager;
    }

    /** Op 1 = add (the only one used): the fragment's view goes into the view containerId. */
    public void f(int containerId, m fragment, String tag, int op) {
        ops.add(() -> add(containerId, fragment));
    }

    /** Commits: runs the ops now, in order. */
    public void e() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
    }

    private void add(int containerId, m fragment) {
        ViewGroup container = manager.activity.findViewById(containerId);
        fragment.attach(manager);
        fragment.d0(null);
        View view = fragment.createView(manager.activity.getLayoutInflater(), container);
        if (view != null && view != container && view.getParent() == null) {
            container.addView(view);
        }
        fragment.x0(view, null);
        fragment.X(null);
    }
}
