package ru.sylavan.app.data.datasource.database.dao;

import h7.DatabaseConnection;
import h7.ReusableStatement;

/**
 * Pooled statement that removes every favorite, for all users.
 */
public final class FavoriteRecipeIdDeleteAllStatement extends ReusableStatement {
  public FavoriteRecipeIdDeleteAllStatement(DatabaseConnection db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM favoriteRecipesIds";
  }
}
