// Stand-in for Gson's FieldNamingPolicy holder: IDENTITY keeps field names as written.
package e.b.e;

import com.google.gson.FieldNamingPolicy;

public final class d_2 {
    public static final FieldNamingPolicy IDENTITY = FieldNamingPolicy.IDENTITY;

    private d_2() {
    }
}
