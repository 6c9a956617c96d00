/*
 * A navigation callback that accepts any CommonNavigation value and does nothing.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

val NoOpNavigationHandler: (CommonNavigation) -> Unit = {}
