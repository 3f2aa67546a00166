// Stand-in for AndroidX FragmentManager: the fragments of one activity, torn down when it is destroyed.
package d.n.b;

import java.util.ArrayList;
import java.util.List;

public class r {
    final e_2 activity;
    final List<m> fragments = new ArrayList<>();

    r(e_2 activity) {
        this.activity = activity;
    }

    void destroyAll() {
        for (m fragment : new ArrayList<>(fragments)) {
            fragment.hostDestroyed();
        }
        fragments.clear();
    }
}
