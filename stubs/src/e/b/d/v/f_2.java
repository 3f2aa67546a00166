// Stand-in for Firebase Remote Config: c() the one instance, d(xmlId) defaults from XML, a() fetch and activate, b(key) boolean; no server here.
package e.b.d.v;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import e.b.d.v.o.m;

public class f_2 {

    private static f_2 instance;

    /** Active values first, then defaults. */
    public final m h = new m();

    public static synchronized f_2 c() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    /** Replaces the defaults with the <entry><key/><value/></entry> pairs of the XML resource. */
    public void d(int xmlResId) {
        Context context = ActivityThread.currentApplication();
        if (context == null) {
            Log.e("FirebaseRemoteConfig", "No application to read defaults from");
            return;
        }
        h.d.values.clear();
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText().trim();
                    else if (tag.equals("value")) value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry") && key != null) {
                        h.d.values.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception ex) {
            Log.e("FirebaseRemoteConfig", "Could not read the defaults", ex);
        }
    }

    /** Fetch and activate: there is no config server here, so the active values stay as they are. */
    public void a() {
    }

    /** The key's value as a boolean: active first, then default, else false. */
    public boolean b(String key) {
        String value = m.c(h.c, key);
        if (value == null) {
            value = m.c(h.d, key);
        }
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }
}
