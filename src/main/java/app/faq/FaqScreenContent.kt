package app.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.faq.model.FaqQuestionDomain
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain
import theme.LocalAppColors

/**
 * Content lambda for the FAQ scaffold body: it receives scope, inner paddings, composer and
 * changed flags, and renders the question and topic list.
 */
class FaqScreenContent(
    val questions: List<FaqQuestionDomain>,
    val topics: List<FaqTopicDomain>,
    val onQuestionClick: (FaqQuestionDomain) -> Unit,
    val changedFlags: Int,
    val onTopicClick: (FaqTopicDomain) -> Unit
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scopeArg: Any?, paddingsArg: Any?, composerArg: Any?, changedArg: Any?) {
        val paddingValues = paddingsArg as PaddingValues
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Marks the padding argument as changed or unchanged unless the caller already did
        val dirty = if ((changed and 0x70) == 0) {
            changed or (if (composer.changed(paddingValues)) 32 else 16)
        } else {
            changed
        }
        // Skips only when the padding is known unchanged (16 in its slot, plus 128 in the next
        // slot) and the composer allows skipping; otherwise it recomposes the whole body.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1551968104)
            val colors = composer.consume(LocalAppColors)
            composer.endReplaceableGroup()
            // Order matters: the background is drawn before padding, so it fills the area under
            // the bars, and only the list content is inset.
            val modifier = Modifier.Companion
                .background(colors.background)
                .padding(paddingValues)
                .fillMaxSize()
            LazyColumn(
                modifier,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                FaqListContent(questions, topics, onQuestionClick, changedFlags, onTopicClick),
                composer,
                0,
                254
            )
        }
    }
}
