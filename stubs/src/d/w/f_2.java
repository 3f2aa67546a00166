// Stand-in for Room's InvalidationTracker: knows the database's tables (a_4, lower case) and re-runs the observers of the tables a finished write changed.
package d.w;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class f_2 {
    public final Map<String, Integer> a_4 = new HashMap<>();

    public final e_2 i;

    private final Map<Runnable, List<String>> observers = new ConcurrentHashMap<>();

    public f_2(g_2 database, String... tables) {
        this.i = new e_2(database);
        for (int id = 0; id < tables.length; id++) {
            a_4.put(tables[id].toLowerCase(Locale.US), id);
        }
    }

    /** The tables the names stand for (no views here: each name in lower case, once). */
    public String[] d(String[] names) {
        Set<String> tables = new LinkedHashSet<>();
        for (String name : names) {
            tables.add(name.toLowerCase(Locale.US));
        }
        return tables.toArray(new String[0]);
    }

    void addObserver(String[] tables, Runnable onChange) {
        observers.put(onChange, new ArrayList<>(Arrays.asList(d(tables))));
    }

    void removeObserver(Runnable onChange) {
        observers.remove(onChange);
    }

    void tablesChanged(Set<String> tables) {
        for (Map.Entry<Runnable, List<String>> e : observers.entrySet()) {
            if (!Collections.disjoint(e.getValue(), tables)) {
                e.getKey().run();
            }
        }
    }
}
