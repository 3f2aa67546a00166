package app.remote.model;

/**
 * Empty type: deserializing into it keeps no data at all.
 */
public class Placeholder {
}
