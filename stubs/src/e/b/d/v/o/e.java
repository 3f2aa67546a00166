// Stand-in for Remote Config's config container: the key -> string values of one set (active or defaults).
package e.b.d.v.o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class e {

    /** The values by key; a test may put its own (e.g. base_url) in the active container. */
    public final Map<String, String> values = new ConcurrentHashMap<>();
}
