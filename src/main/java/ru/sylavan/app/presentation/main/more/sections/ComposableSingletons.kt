package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.deeplink.AppError
import app.deeplink.DeepLinkAction

internal object ComposableSingletons {
    object MoreFragmentDSKt {
        /**
         * Renders the screen logged in, with other state left at defaults and no-op callbacks.
         */
        internal val lambda_1: @Composable () -> Unit = {
            val listState = n1.l0_2.a(currentComposer)
            MoreScreenDS(
                listState,
                null,
                null,
                MoreContract.UiState()
                    .copy(isUserLoggedIn = true),
                {},
                {},
                kk.f_2.a,
                false,
                AppError.LinkError.TrackedLinkError(
                    null,
                    DeepLinkAction.Request("", "", "", "")
                ),
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            )
        }

        /**
         * Empty composable content.
         */
        internal val lambda_2: @Composable () -> Unit = {}
    }
}
