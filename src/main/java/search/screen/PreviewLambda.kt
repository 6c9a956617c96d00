/*
 * Two-argument composable wrapper that renders one of two previews, chosen by kind, and passes its
 * stored changed flags on.
 */
package search.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.product.root.designsystem.DetailedProductImagesPreview
import ru.sylavan.app.presentation.search.ds.AiOnboardingPreview

class PreviewLambda(
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // kind 0 picks AiOnboardingPreview and any other value picks DetailedProductImagesPreview;
        // the stored flags get their lowest bit set before updateChangedFlags.
        if (kind == 0) AiOnboardingPreview(composer, updateChangedFlags(changedFlags or 1))
        else DetailedProductImagesPreview(composer, updateChangedFlags(changedFlags or 1))
    }
}
