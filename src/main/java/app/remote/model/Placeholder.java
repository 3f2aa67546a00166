package app.remote.model;

/**
 * Empty type: deserializing into it keeps no data at all.
 */
public class Placeholder {

    /** Nothing is kept, so there is no token: always null. */
    public String getToken() {
        return null;
    }
}
