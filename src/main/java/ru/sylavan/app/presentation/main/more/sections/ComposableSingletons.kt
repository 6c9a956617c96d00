/*
 * Holds composable lambdas as singletons: one renders MoreScreenDS with fixed arguments and no-op
 * callbacks, and the other renders nothing.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.rememberLazyListState
import app.deeplink.AppError
import app.deeplink.DeepLinkAction
import kotlinx.coroutines.flow.emptyFlow

internal object ComposableSingletons {
    object MoreFragmentDSKt {
        /**
         * The list state is remembered across recompositions. The UiState copy sets only
         * isUserLoggedIn, so favoriteStore and moreData stay null and isInconsistent returns true
         * for this state.
         */
        internal val lambda_1: @Composable () -> Unit = {
            val listState = rememberLazyListState()
            MoreScreenDS(
                listState,
                null,
                null,
                MoreContract.UiState()
                    .copy(isUserLoggedIn = true),
                {},
                {},
                emptyFlow(),
                false,
                AppError.LinkError.TrackedLinkError(
                    null,
                    DeepLinkAction.Request("", "", "", "")
                ),
                {},
                {},
                {},
                { _, _ -> },
                {},
                {},
                {}
            )
        }

        /**
         * This lambda has an empty body and emits no UI.
         */
        internal val lambda_2: @Composable () -> Unit = {}
    }
}
