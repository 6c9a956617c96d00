/*
 * A shared navigation callback that drops every CommonNavigation it receives, doing nothing.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal val navigationIgnorer: (CommonNavigation) -> Unit = { }
