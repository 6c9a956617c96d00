/*
 * Groups category entities into one presentation model object for recommendations.
 */
package ru.sylavan.app.presentation.model

import ru.sylavan.app.data.repository.GlobusApi

class RecommendationItems(val collection : Collection<GlobusApi.CategoryEntityV2Domain>)
