/*
 * Content lambda that skips when its inputs are unchanged and the composer allows it; otherwise it
 * hands AppButton.compose the stored onClick, a start-padded modifier and shared singleton
 * content.
 */
package app.profile

import app.theme.AppDimens
import app.counter.SimpleButton as AppButton
import composition.ComposerHandle
import ru.sylavan.app.presentation.auth.solmetec.step1.`ComposableSingletons$ProfileNameFillingFragmentDSKt`

class ProfileEmailContentLambda(
    val changedFlags: Int,
    val onClick: () -> Unit,
) : (ComposerHandle, Int) -> Unit {
    override fun invoke(composer: ComposerHandle, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 0xb) == 2 && composer.canSkip()) {
            composer.skipToEnd()
        } else {
            // Only the start padding is given; the other three padding values are zero.
            val padding = AppDimens.startPadding
            val modifier = androidx.compose.foundation.layout.f_2.l(
                androidx.compose.ui.d_2.a_2.a, padding, 0.0f, 0.0f, 0.0f, 14
            )
            val content = `ComposableSingletons$ProfileNameFillingFragmentDSKt`.INSTANCE
                .`getLambda_1$6_20_0_106020000__prodPlayGmsRelease`()
            // changedFlags is shifted right by three, masked with 0xe, then 0x30000 is added; for
            // example 0x70 becomes 0xe, then 0x3000e.
            val flags = changedFlags shr 3 and 0xe or 0x30000
            AppButton.compose(onClick, modifier, false, null, content, composer, flags, 28)
        }
    }
}
