package ru.sylavan.app.data.datasource.database.dao;

import h7.DatabaseConnection;
import h7.ReusableStatement;

/**
 * Pooled statement that empties contextTable in one call.
 */
public final class ContextDeleteAllStatement extends ReusableStatement {
  public ContextDeleteAllStatement(DatabaseConnection db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM contextTable";
  }
}
