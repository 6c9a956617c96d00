/*
 * Defines the More screen's MVI contract: a UI state, navigation targets and an empty side-effect
 * type, each built on the shared Common interfaces.
 */
package ru.sylavan.app.presentation.main.more.sections

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.mvi.CommonUiState
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.domain.model.more.MoreData

interface MoreContract {

    data class UiState(
        val favoriteStore: ShortStore? = null,
        val moreData: MoreData? = null,
        val isUserLoggedIn: Boolean? = null,
        val xAppId: String? = null
    ) : CommonUiState {
        /**
         * Returns true while any of favoriteStore, moreData or isUserLoggedIn is null. xAppId is
         * not checked, so a state with those three set is consistent even when xAppId is null.
         */
        override fun isInconsistent(): Boolean {
            return favoriteStore == null || moreData == null || isUserLoggedIn == null
        }
    }

    sealed class MoreNavigation : CommonNavigation {
        object ToSyviDor : MoreNavigation()

        data class ToStaticPageBottomSheet(val page: Int) : MoreNavigation()

        object ToAppThemeBottomSheet : MoreNavigation()
    }

    sealed interface MoreSideEffect : CommonSideEffect {}
}
