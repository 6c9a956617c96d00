/*
 * Composable content lambda that hands its stored image string and modifier to
 * oblevex.AsyncStateFullImage, for slots taking a no-argument composable.
 */
package app.jalsanex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.general.home.jalsanex.ds.JalsaNexBottomSheetDS

class AsyncStateFullImageContent(
    private val ds: JalsaNexBottomSheetDS,
    private val modifier: Modifier,
    private val image: String,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        oblevex.AsyncStateFullImage(modifier = modifier, image = image)
    }
}
