/*
 * A navigation handler that ignores every navigation it receives.
 */
package ru.sylavan.app.presentation.scanner.intro.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

private val NavigationNoOp: (CommonNavigation) -> Unit = {}
