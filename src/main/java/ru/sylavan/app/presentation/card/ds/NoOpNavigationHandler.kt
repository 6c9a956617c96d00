/*
 * A file-private handler that takes a CommonNavigation value and ignores it.
 */
package ru.sylavan.app.presentation.card.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

private val NoOpNavigationHandler = { _: CommonNavigation -> }
