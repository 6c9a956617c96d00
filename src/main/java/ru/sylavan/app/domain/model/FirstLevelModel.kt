/*
 * Groups promotion and thematic entries, catalog categories and the UI config into one immutable
 * value.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.data.repository.GlobusApi

data class FirstLevelModel(
    val promotions: Collection<GlobusApi.CategoryEntityV2Domain>,
    val categories: Collection<Category>,
    val thematics: Collection<GlobusApi.CategoryEntityV2Domain>,
    val uiConfig: CatalogUIConfigDomain
)
