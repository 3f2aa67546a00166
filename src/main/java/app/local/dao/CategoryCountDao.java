/*
 * Abstract base whose single method returns how many categories are stored.
 */
package app.local.dao;

public abstract class CategoryCountDao {

    public abstract Integer countCategories();
}
