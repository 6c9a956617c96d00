package app.ui.click

import android.view.View
import com.google.android.material.snackbar.Snackbar
import ru.sylavan.app.presentation.model.OrderPointsItem

// Kind 0 dismisses a snackbar, any other kind forwards the click to an order points item
class ActionClickListener(
    val target: Any,
    val kind: Int
    ) : View.OnClickListener{
    /**
     * The target must match the kind: kind 0 needs a Snackbar and any other kind an
     * OrderPointsItem, or the cast throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when(kind){
            0 -> (target as Snackbar).dismiss()
            else -> {
                val item = (target as OrderPointsItem)
                item.clickListener.invoke()
            }
        }
    }
}
