package ru.sylavan.app.domain.model

/**
 * Wraps exactly one IndividualBanner under the data property.
 */
data class IndividualDetailOffer(
    val data: IndividualBanner
)
