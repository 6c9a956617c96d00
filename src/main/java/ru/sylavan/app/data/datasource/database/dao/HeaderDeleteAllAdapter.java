/*
 * Supplies the one reusable statement that empties headerTable. UserDao_Impl acquires it, runs it
 * inside a transaction and then releases it.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HeaderDeleteAllAdapter extends SharedSQLiteStatement {
    public HeaderDeleteAllAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM headerTable";
    }
}
