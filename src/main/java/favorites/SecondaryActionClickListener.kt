/*
 * Click listener that runs the fragment's onSecondaryAction with the fragment itself as argument;
 * when that callback is null, the click does nothing.
 */
package favorites

import android.view.View
import ru.sylavan.app.presentation.favorites.FavoritesErrorBottomSheetFragment

/**
 * Обработчик необязательного действия
 */
class SecondaryActionClickListener(
    private val fragment: FavoritesErrorBottomSheetFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onSecondaryAction?.invoke(fragment)
    }
}
