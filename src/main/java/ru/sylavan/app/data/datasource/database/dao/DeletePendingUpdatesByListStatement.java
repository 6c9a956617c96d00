/*
 * Supplies a reusable delete for pendingProductUpdatesTable whose single parameter, which the
 * caller binds at index 1, selects the listId whose rows are removed.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePendingUpdatesByListStatement extends SharedSQLiteStatement {
  public DeletePendingUpdatesByListStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE from pendingProductUpdatesTable WHERE listId = ?";
  }
}
