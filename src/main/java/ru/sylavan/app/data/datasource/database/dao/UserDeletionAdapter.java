/*
 * Deletes one userTable row matched on id alone. UserDao_Impl.delete passes a User to handle,
 * which binds it here and runs the statement.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.User;

public final class UserDeletionAdapter extends EntityDeletionOrUpdateAdapter<User> {
    public UserDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `userTable` WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, User entity) {
        // Only the id is bound, so the User's other fields are ignored, and an id with no row
        // deletes nothing.
        statement.bindLong(1, entity.getId());
    }
}
