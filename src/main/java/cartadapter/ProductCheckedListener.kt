package cartadapter

import android.widget.CompoundButton
import ru.sylavan.app.presentation.main.shoppinglist.cart.adapter.ProductFromListDelegate

internal class ProductCheckedListener(
    private val delegate: ProductFromListDelegate,
    private val item: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Forwards the raw item untyped; the delegate's callback decides how to interpret it.
        delegate.onCheckedStateChangedListener.invoke(item, isChecked)
    }
}
