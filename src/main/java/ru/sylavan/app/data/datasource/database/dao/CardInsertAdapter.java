/*
 * Writes a CardDt into cardTable, binding number and displayNumber to the two parameters in that
 * order.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.card.CardDt;

public final class CardInsertAdapter extends EntityInsertionAdapter<CardDt> {

    public CardInsertAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any existing row that violates a unique or primary-key constraint
        // before writing, so the insert overwrites instead of failing.
        return "INSERT OR REPLACE INTO `cardTable` (`number`,`displayNumber`) VALUES (?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
                                       final CardDt entity) {
        // Null fields bind SQL NULL; for example CardDt("1234", null) stores "1234" and NULL.
        if (entity.getNumber() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getNumber());
        }

        if (entity.getDisplayNumber() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getDisplayNumber());
        }
    }
}
