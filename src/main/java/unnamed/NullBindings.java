package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds SQL NULL at four parameter positions of a statement, for the flattened columns of a
 * missing embedded object.
 */
public final class NullBindings {
  private NullBindings() {
  }

  public static void bindNulls(SupportSQLiteStatement statement, int first, int second, int third, int fourth) {
    statement.bindNull(first);
    statement.bindNull(second);
    statement.bindNull(third);
    statement.bindNull(fourth);
  }
}
