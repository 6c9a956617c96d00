package ru.sylavan.app.presentation.base.viewmodel

import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.store.StoresInteractor

/**
 * The interactor parameters are not stored as properties, so subclasses cannot reach them through
 * this class.
 */
open class ModulesViewModel constructor(
    storesInteractor: StoresInteractor,
    catalogInteractor: CatalogInteractor,
    recipesInteractor: RecipesInteractor,
    authTokenInteractor: AuthTokenInteractor,
    promotionsInteractor: PromotionsInteractor,

    ) : BaseViewModel(){

}
