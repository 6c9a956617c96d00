/*
 * Supplies a reusable statement with no parameters that deletes every row of lastQueries;
 * LastQueriesDao_Impl.deleteAll acquires and releases it on each call.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllLastQueriesStatement extends SharedSQLiteStatement {
  public DeleteAllLastQueriesStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM lastQueries";
  }
}
