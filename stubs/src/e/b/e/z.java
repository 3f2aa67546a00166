// Stand-in for Gson's LongSerializationPolicy holder: DEFAULT writes longs as numbers.
package e.b.e;

import com.google.gson.LongSerializationPolicy;

public final class z {
    public static final LongSerializationPolicy DEFAULT = LongSerializationPolicy.DEFAULT;

    private z() {
    }
}
