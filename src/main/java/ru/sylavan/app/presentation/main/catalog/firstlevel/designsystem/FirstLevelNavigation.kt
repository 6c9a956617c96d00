/*
 * Declares the five navigation targets the first catalog level can emit through CommonNavigation:
 * ToProductList and ToSearch carry a parameter set or search mode, while ToScanner, ToOblevex and
 * ToAlreadyBought carry nothing.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.main.catalog.productlist.ProductCategoryParameters
import ru.sylavan.app.presentation.search.ds.SearchMode

sealed class FirstLevelNavigation : CommonNavigation {
    object ToScanner : FirstLevelNavigation()
    class ToProductList(val params: ProductCategoryParameters) : FirstLevelNavigation()
    object ToOblevex : FirstLevelNavigation()
    object ToAlreadyBought : FirstLevelNavigation()
    class ToSearch(val searchMode: SearchMode) : FirstLevelNavigation()
}
