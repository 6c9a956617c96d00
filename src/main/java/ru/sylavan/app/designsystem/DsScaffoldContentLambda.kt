/*
 * Draws a demo page for a scaffold's content slot. A Surface padded by the scaffold insets holds a
 * centred, vertically scrolling Column with a spinner, a back button, three snackbar buttons and
 * filler text. Every snackbar goes through the host state and coroutine scope passed to the
 * constructor, so the enclosing scaffold must display that same host for the snackbars to appear.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppPaddings
import app.ui.compose.LoadingSpinner
import app.ui.compose.generateWords
import camera.launchSnackBar
import kotlinx.coroutines.CoroutineScope
import snackbar.SnackbarType

internal class DsScaffoldContentLambda(
    private val onBack: () -> Unit,
    private val flags: Int,
    private val host: SnackbarHostState,
    private val scope: CoroutineScope,
) {

    /**
     * Takes the scaffold's inner paddings so the content stays clear of the areas the scaffold
     * reserves.
     */
    @Composable
    operator fun invoke(innerPaddings: PaddingValues) {
        Surface(
            modifier = Modifier.padding(innerPaddings)
        ) {
            // The scroll state is remembered across recompositions, so the scroll position is not
            // lost when the content redraws.
            Column(
                modifier = Modifier
                    .padding(AppPaddings.contentPadding)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LoadingSpinner()
                Spacer(modifier = Modifier.height(AppPaddings.contentPadding))
                // The button has an empty content block, so it shows no icon but still calls
                // onBack when tapped.
                IconButton(onClick = onBack) {}
                Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
                // A new MaxQuantityNotifier is built on each recomposition, sharing the same host
                // and scope.
                SimpleButton(
                    text = "Снекбар Notification",
                    type = ButtonType.Primary,
                    onClick = MaxQuantityNotifier(host, scope)
                )
                Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
                // This button and the next one both call launchSnackBar on the shared host and
                // scope; they differ only in the SnackbarType and the message.
                SimpleButton(
                    text = "Снекбар OK", type = ButtonType.Primary, onClick = {
                        host.launchSnackBar(
                            scope,
                            SnackbarType.Ok,
                            "Вы успешно зарегистрированы"
                        )
                    }
                )
                Spacer(modifier = Modifier.height(AppPaddings.itemSpacing))
                SimpleButton(
                    text = "Снекбар Error", type = ButtonType.Primary, onClick = {
                        host.launchSnackBar(
                            scope,
                            SnackbarType.Error,
                            "Снекбар c ошибкой"
                        )
                    }
                )
                // Five blocks of generated words (30, 30, 12, 30, 30) make the column long enough
                // to scroll.
                Text(generateWords(30))
                Text(generateWords(30))
                Text(generateWords(12))
                Text(generateWords(30))
                Text(generateWords(30))
            }
            // This second spinner sits inside the Surface but outside the scrolling Column.
            LoadingSpinner()
        }
    }
}
