/*
 * Supplies a reusable update that moves pendingProductUpdatesTable rows from one list to another;
 * parameter 1 is the new listId and parameter 2 the old.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MovePendingUpdatesStatement extends SharedSQLiteStatement {
  public MovePendingUpdatesStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE pendingProductUpdatesTable SET listId=? WHERE listId = ?";
  }
}
