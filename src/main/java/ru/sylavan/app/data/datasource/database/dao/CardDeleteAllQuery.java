/*
 * Holds the reusable statement that empties cardTable; CardDao_Impl.deleteAll acquires it, runs it
 * inside a transaction, then releases it.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CardDeleteAllQuery extends SharedSQLiteStatement {

    public CardDeleteAllQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM cardTable";
    }
}
