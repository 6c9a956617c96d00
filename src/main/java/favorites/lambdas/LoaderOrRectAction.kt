/*
 * A one-argument callback whose branch is chosen by kind: kind 0 casts the argument to Boolean and
 * sets the fragment's loader visibility, and any other kind passes a Rect on to target.
 */
package favorites.lambdas

import android.graphics.Rect
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment

internal class LoaderOrRectAction(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val visible = arg as Boolean
                (target as FavoritesMainFragment).loaderVisibility(visible)
            }
            else -> {
                // A null or non-Rect argument fails this cast with an exception, just as a
                // non-Boolean argument does in kind 0.
                val rect = arg as Rect
                println("TempScreenWidth domainRect $rect")
                (target as RectListener).invoke(rect)
            }
        }
    }
}
