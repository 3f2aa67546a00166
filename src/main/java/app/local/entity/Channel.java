package app.local.entity;

/**
 * categoryId is matched against category ids when loading; it is 0 when unset.
 */
public class Channel {

    public long id;

    public long categoryId;

    public String name;

    public String logo;

    public String streamingUrl;

    public String videoFormat;
}
