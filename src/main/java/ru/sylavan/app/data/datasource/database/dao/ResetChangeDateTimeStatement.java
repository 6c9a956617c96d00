package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that stamps the default shopping list with the current time.
 */
public final class ResetChangeDateTimeStatement extends SharedSQLiteStatement {
  public ResetChangeDateTimeStatement(RoomDatabase database) {
    super(database);
  }

  // Sets the default list's change time to the current UTC time.
  @Override
  public String createQuery() {
    // The time is written as ISO text with an explicit zero offset; rows whose isDefault is false
    // are untouched.
    return "\n        UPDATE shoppingListTable\n        SET lastChangeDateTime=STRFTIME('%Y-%m-%dT%H:%M:%S+00:00', 'now')\n        WHERE isDefault\n    ";
  }
}
