/*
 * Deletes one shoppingListProductTable row matched on both id and listId, so the same id stored
 * under another listId stays. Each key is bound as a string, or as NULL when absent. Since `=
 * NULL` is never true in SQL, a null key deletes nothing.
 */
package ru.sylavan.app.data.datasource.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.sylavan.app.domain.model.ShoppingListProduct;

public final class ShoppingListProductDeleteAdapter extends EntityDeletionOrUpdateAdapter<ShoppingListProduct> {
  public ShoppingListProductDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `shoppingListProductTable` WHERE `id` = ? AND `listId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ShoppingListProduct entity) {
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getListId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getListId());
    }
  }
}
