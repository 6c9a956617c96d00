/*
 * A second brand click callback that takes a Brand and does nothing.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.model.Brand

val NoOpBrandClick2: (Brand) -> Unit = {}
