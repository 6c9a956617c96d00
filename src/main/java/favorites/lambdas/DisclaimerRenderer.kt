/*
 * Applies a disclaimer model to the favorites fragment's banner. Its visibility, its scroll
 * behaviour and the app bar's expansion all depend on whether the model has text.
 */
package favorites.lambdas

import com.google.android.material.appbar.AppBarLayout
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.model.DisclaimerUiModel

internal class DisclaimerRenderer(
    private val fragment: FavoritesMainFragment
) : (DisclaimerUiModel) -> Unit {
    override fun invoke(disclaimerModel: DisclaimerUiModel) {
        val hasText = disclaimerModel.hasText()
        fragment.binding.run {
            newDisclaimerView.run {
                visibleOrGone(hasText)
                text = disclaimerModel.text.orEmpty()
                // Each render installs a fresh listener bound to this model, so a tap opens the
                // link of the most recently rendered disclaimer.
                setOnClickListener(
                    ClickListenerAdapter(0, disclaimerModel, fragment)
                )
                // This cast holds only while the banner's parent is an AppBarLayout; with no text
                // the flags are cleared so the hidden banner takes no part in scrolling.
                val params = layoutParams as AppBarLayout.LayoutParams
                // 17 = scroll | snap
                params.scrollFlags = if (hasText) 17 else 0
                // Assigning the params back makes the view apply its layout again with the new
                // flags.
                layoutParams = params
            }
            // Expands the app bar when there is text and collapses it otherwise.
            appBarLayout.setExpanded(hasText)
        }
    }
}
