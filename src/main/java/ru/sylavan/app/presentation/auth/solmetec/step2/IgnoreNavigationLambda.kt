/*
 * Navigation callback that accepts any CommonNavigation value and ignores it.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object IgnoreNavigationLambda : (CommonNavigation) -> Unit { override fun invoke(it: CommonNavigation) = Unit }
