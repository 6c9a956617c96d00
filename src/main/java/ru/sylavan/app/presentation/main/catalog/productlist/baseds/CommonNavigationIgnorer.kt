/*
 * Defines a do-nothing callback that accepts and discards a CommonNavigation value.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

val CommonNavigationIgnorer: (CommonNavigation) -> Unit = {}
