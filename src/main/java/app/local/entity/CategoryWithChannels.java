package app.local.entity;

import java.util.List;

/**
 * Plain holder; both fields stay null until something assigns them.
 */
public class CategoryWithChannels {

    public Category category;

    public List<Channel> channels;
}
