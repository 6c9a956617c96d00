package app.faq

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.faq.ds.FaqFragmentDS

/**
 * The FAQ preview of the given fragment.
 */
class FaqScreenPreviewLambda(
    val fragment: FaqFragmentDS
) {
    @Composable
    operator fun invoke() {
        fragment.FaqScreenPreview()
    }
}
