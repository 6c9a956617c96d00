/*
 * Declares function-type aliases for the filters screen's callbacks: string mapping, switch and
 * range changes, sort selection, value-change completion, parameterless actions and a
 * ContentDrawScope draw block. An alias creates no new type, so NoOpAction, NoOpLambda and
 * NoOpCallback are the same type and can replace one another.
 */
@file:JvmName("FiltersMainViewModelDSKt")

package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import ru.sylavan.app.presentation.main.filters.model.FilterRangeItem
import ru.sylavan.app.presentation.model.CatalogSortOptions

typealias IdentityStringLambda = (String) -> String

typealias SwitchChangedLambda = (id: String, title: String, value: Boolean, valuePresentation: String, valuesId: String) -> Unit

typealias NoOpAction = () -> Unit

typealias NoOpLambda = () -> Unit

typealias NoOpCallback = () -> Unit

typealias SortSelectedRef = (item: CatalogSortOptions) -> Unit

typealias ValueChangeFinishedRef = (id: String) -> Unit

typealias NoOpFilterRangeHandler = (range: ClosedFloatingPointRange<Float>, value: Boolean, item: FilterRangeItem) -> Unit

typealias CustomBrushDrawLambda = ContentDrawScope.() -> Unit
