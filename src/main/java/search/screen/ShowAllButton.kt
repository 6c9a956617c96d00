package search.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import app.counter.ButtonType
import app.counter.SimpleButton

/**
 * Content of an animated visibility block that shows a blank-style show-all button.
 */
class ShowAllButton(
    @Suppress("UNUSED_PARAMETER") @JvmField val changedFlags: Int,
    @JvmField val onShowAll: () -> Unit,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int,
    ) {
        // onShowAll is passed straight through, so each click calls it with no extra check.
        SimpleButton(
            text = stringResource(R.string.show_all_products),
            type = ButtonType.BtnBlank,
            onClick = onShowAll,
        )
    }
}
