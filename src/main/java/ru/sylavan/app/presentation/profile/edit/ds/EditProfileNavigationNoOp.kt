/*
 * Supplies a navigation callback that accepts any CommonNavigation and does nothing.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal val EditProfileNavigationNoOp: (CommonNavigation) -> Unit = { }
