package app.local.entity;

/**
 * Fields map to the columns id, name and icon in the DAO's bind order.
 */
public class Category {

    public long id;

    public String name;

    public String icon;
}
