/*
 * Click listener that runs the fragment's onPrimaryAction with the fragment itself as argument;
 * when that callback is null, the click does nothing.
 */
package favorites

import android.view.View
import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment

/**
 * Обработчик основного действия
 */
class PrimaryActionClickListener(
    private val fragment: FavoritesErrorBottomSheetFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onPrimaryAction?.invoke(fragment)
    }
}
