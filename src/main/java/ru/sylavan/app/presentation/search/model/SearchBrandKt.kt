/*
 * Extension that wraps a Brand in a new SearchBrand row.
 */
@file:JvmName("SearchBrandKt")

package ru.sylavan.app.presentation.search.model

import ru.sylavan.app.domain.model.Brand

fun Brand.toSearchBrand(): SearchBrand = SearchBrand(this)
