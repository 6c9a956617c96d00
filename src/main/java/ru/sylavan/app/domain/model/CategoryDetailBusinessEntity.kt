/*
 * Holds a category's detail data for the domain layer; every field is nullable and only
 * productsCountText has no default.
 */
package ru.sylavan.app.domain.model

data class CategoryDetailBusinessEntity(
    val id: String? = null,
    val name: String? = null,
    val productsCountText: String?,
    val isAdult: Boolean? = null,
    val disclaimer: String? = null,
    val disclaimerLink: String? = null,
    val disclaimerUrl: String? = null,
    val bannerTape: CategoryBannerTape? = null,
)
