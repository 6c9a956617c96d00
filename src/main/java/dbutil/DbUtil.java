package dbutil;

import android.database.Cursor;

/**
 * The message DatabaseAutoMigration throws when a rebuilt table fails its foreign key check: the
 * table and, for each violating row of PRAGMA foreign_key_check, its rowid and parent table.
 */
public final class DbUtil {
    private DbUtil() {
    }

    public static String foreignKeyFailureMessage(Cursor cursor) {
        StringBuilder message = new StringBuilder("Foreign key violation(s) detected");
        while (cursor.moveToNext()) {
            if (cursor.isFirst()) {
                message.append(" in '").append(cursor.getString(0)).append("'");
            }
            message.append("\n\trowid ").append(cursor.getLong(1))
                    .append(", parent table ").append(cursor.getString(2));
        }
        return message.toString();
    }
}
