/*
 * Binds a cart product's id into a DELETE of its row. A null id is bound as NULL, which never
 * equals a stored id, so no row is removed.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.CartProduct;

public final class CartProductDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public CartProductDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Only one placeholder, so bind fills index 1 alone.
    return "DELETE FROM `cartFromList` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object item) {
    final CartProduct entity = (CartProduct) item;
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
  }
}
