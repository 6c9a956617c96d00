package ru.sylavan.app.presentation.auth.solmetec.step4

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * Accepts a navigation request and ignores it, so nothing navigates.
 */
internal val NoOpNavigationConsumer: (CommonNavigation) -> Unit = {}
