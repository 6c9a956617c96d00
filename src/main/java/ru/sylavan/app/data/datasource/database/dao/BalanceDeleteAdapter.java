/*
 * Deletes the balanceTable row whose id equals the entity's id, binding that id as the only
 * parameter.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.Balance;

public final class BalanceDeleteAdapter extends EntityDeletionOrUpdateAdapter<Balance> {

    public BalanceDeleteAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `balanceTable` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
                                          final Balance entity) {
        // A null id binds NULL, and since id = NULL is never true in SQL, such a delete removes no
        // row.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
    }
}
