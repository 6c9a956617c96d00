/*
 * Click listener that dismisses the error bottom sheet fragment it holds; the clicked view is
 * never read.
 */
package favorites

import android.view.View
import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment

/**
 * Закрывает [FavoritesErrorBottomSheetFragment] по клику.
 */
class DismissOnClickListener(
    private val fragment: FavoritesErrorBottomSheetFragment
) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.dismiss()
}
