// Stand-in for GsonBuilder: the callers set j (lenient) and build with a().
package e.b.e;

import com.google.gson.internal.Excluder;

import java.util.Collections;

public class l {

    /** Lenient parsing. */
    public boolean j;

    public k a() {
        return new k(Excluder.DEFAULT, d_2.IDENTITY, Collections.emptyMap(), false, false, false, true,
                false, j, false, z.DEFAULT, null, 2, 2, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList());
    }
}
