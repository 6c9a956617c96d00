/*
 * Groups category entities into one presentation model object for promotions.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.data.repository.GlobusApi

class PromotionsItems(
    val collection: Collection<GlobusApi.CategoryEntityV2Domain>
)
