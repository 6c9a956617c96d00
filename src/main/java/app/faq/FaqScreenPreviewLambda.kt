package app.faq

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.sylavan.app.presentation.faq.ds.FaqFragmentDS

/**
 * Restart lambda for the FAQ preview; it re-enters it with the force bit set in its changed flags.
 */
class FaqScreenPreviewLambda(
    val fragment: FaqFragmentDS,
    val changedFlags: Int
) : (
    Any?,
    Any?
) -> Unit {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val i = updateChangedFlags(changedFlags or 1)
        FaqFragmentDS.`_access$FaqScreenPreview`(
            fragment,
            composer,
            i
        )
    }
}
