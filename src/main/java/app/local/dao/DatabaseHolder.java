package app.local.dao;

import d.w.g_2;

/**
 * Holds one database reference, final and set once in the constructor.
 */
public final class DatabaseHolder {

  public final g_2 database;

  public DatabaseHolder(g_2 database) {
    this.database = database;
  }
}
