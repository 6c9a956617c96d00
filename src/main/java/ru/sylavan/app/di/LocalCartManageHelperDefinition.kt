/*
 * Assembles a LocalCartManageHelper from six scope dependencies: a Context, the Api, and the
 * shopping-list, search and both ecom analytics interactors. Named arguments tie each dependency
 * to its parameter regardless of order.
 */
package ru.sylavan.app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.search.SearchInteractor
import ru.sylavan.app.domain.shoppinglist.ShoppingListInteractor
import ru.sylavan.app.presentation.LocalCartManageHelper

object LocalCartManageHelperDefinition : Function2<Scope, ParametersHolder, LocalCartManageHelper> {
  /**
   * Context is resolved by type through get rather than androidContext(), so a Context definition
   * must exist in the scope.
   */
  override fun invoke(
      scope: Scope,
      parameters: ParametersHolder
  ): LocalCartManageHelper = LocalCartManageHelper(
      context = scope.get<Context>(),
      shoppingListInteractor = scope.get<ShoppingListInteractor>(),
      api = scope.get<Api>(),
      searchInteractor = scope.get<SearchInteractor>(),
      ecomAnalyticsInteractor = scope.get<EcomAnalyticsInteractor>(),
      oldEcomAnalyticsInteractor = scope.get<OldEcomAnalyticsInteractor>()
  )
}
