/*
 * Holds the reusable statement that empties balanceTable; BalanceDao_Impl.deleteAll acquires and
 * releases it around each run.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BalanceDeleteAllQuery extends SharedSQLiteStatement {

    public BalanceDeleteAllQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM balanceTable";
    }
}
