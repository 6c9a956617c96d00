package profile.edit.compose

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * A navigation callback that ignores every navigation request it receives.
 */
internal val noOpNavigationCallback: (CommonNavigation) -> Unit = {}
