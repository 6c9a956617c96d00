/*
 * Writes a Header as one headerTable row and replaces any row it conflicts with. UserDao_Impl
 * calls insert on it inside a transaction, and the base class hands each Header to bind before
 * running the query below.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.Header;

public final class HeaderInsertionAdapter extends EntityInsertionAdapter<Header> {
    public HeaderInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `headerTable` (`contextType`,`savedStore`,`fullAddress`,`unreadMsgCount`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, Header entity) {
        // Positions are 1-based and follow the column list in the query, so contextType is 1 and
        // unreadMsgCount is 4. Both ints are always bound, while savedStore and fullAddress become
        // NULL when absent.
        statement.bindLong(1, entity.getContextType());
        if (entity.getSavedStore() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getSavedStore());
        }
        if (entity.getFullAddress() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getFullAddress());
        }
        statement.bindLong(4, entity.getUnreadMsgCount());
    }
}
