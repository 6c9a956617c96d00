package ru.sylavan.app.presentation.base.viewmodel

import ru.sylavan.app.data.model.request.PaginationRequestModel
import ru.sylavan.app.domain.auth.AuthTokenInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.model.BraveNoModule
import ru.sylavan.app.domain.model.Module
import ru.sylavan.app.domain.model.PersonalCarouselModule
import ru.sylavan.app.domain.model.ProductsCategoryModule
import ru.sylavan.app.domain.model.ProductsRequest
import ru.sylavan.app.domain.model.RecipesCollectionModule
import ru.sylavan.app.domain.promotions.PromotionsInteractor
import ru.sylavan.app.domain.recipes.RecipesInteractor
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.presentation.main.general.home.model.RecipesBlockItem
import ru.sylavan.app.presentation.model.ProductsFeedItem
import ru.sylavan.app.presentation.model.toPersonalItem

/**
 * The catalog and recipes interactors are kept for getModulesPresentation; the others are not
 * stored as properties.
 */
open class ModulesViewModel constructor(
    storesInteractor: StoresInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val recipesInteractor: RecipesInteractor,
    authTokenInteractor: AuthTokenInteractor,
    promotionsInteractor: PromotionsInteractor,

    ) : BaseViewModel(){

    /**
     * The rows a modules screen shows: a personal module that is no carousel gives its banners one
     * by one, a products module the feed of its category's products, the individual-offers module
     * an individual feed, a recipes collection the recipes block; every other module stands as it is.
     */
    suspend fun getModulesPresentation(modules: List<Module>): List<Any> = modules.flatMap { module ->
        when (module) {
            is PersonalCarouselModule -> if (module.isCarousel) listOf(module) else module.banners.map { it.toPersonalItem() }
            is ProductsCategoryModule -> {
                val products = catalogInteractor.getSecondLevelModel(ProductsRequest(categoryId = module.categoryId.toString())).product
                listOf(ProductsFeedItem(module.categoryId, module.name, products.map { it.toShortProduct() }, false))
            }
            is BraveNoModule -> listOf(ProductsFeedItem(null, module.name, emptyList(), true))
            is RecipesCollectionModule -> module.collectionId?.let { id ->
                recipesInteractor.getRecipesForCollection(id.toString(), PaginationRequestModel(null, 10))?.recipes
            }?.let { listOf(RecipesBlockItem(it)) }.orEmpty()
            else -> listOf(module)
        }
    }
}
