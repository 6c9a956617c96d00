package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that keeps only the newest rows of lastQueries.
 */
public final class TrimLastQueriesStatement extends SharedSQLiteStatement {
  public TrimLastQueriesStatement(RoomDatabase database) {
    super(database);
  }

  // Keeps only the newest rows; the number to keep is the bound parameter.
  @Override
  public String createQuery() {
    // Rows tied on a kept timestamp all survive, so more than the limit may remain.
    return "DELETE FROM lastQueries WHERE timestamp NOT IN (SELECT timestamp from lastQueries ORDER BY timestamp DESC LIMIT ?)";
  }
}
