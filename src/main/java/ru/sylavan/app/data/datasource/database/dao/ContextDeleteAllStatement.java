/*
 * Supplies the statement that empties contextTable; ContextDao_Impl acquires it, runs it in a
 * transaction and releases it in deleteAll.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContextDeleteAllStatement extends SharedSQLiteStatement {
  public ContextDeleteAllStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM contextTable";
  }
}
