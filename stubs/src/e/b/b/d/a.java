// Stand-in for a small helper class: i(String) a JSON reader, b_3 / C(key, def) shared preferences.
package e.b.b.d;

import android.content.SharedPreferences;

import com.google.gson.stream.JsonReader;

import java.io.StringReader;

public final class a {

    /** The player-choice preferences; the screens set it before C reads it. */
    public static SharedPreferences b_3;

    private a() {
    }

    /** A JSON reader over the text. */
    public static JsonReader i(String json) {
        return new JsonReader(new StringReader(json));
    }

    /** The int stored under key in b_3, else def. */
    public static int C(String key, int def) {
        return b_3.getInt(key, def);
    }
}
