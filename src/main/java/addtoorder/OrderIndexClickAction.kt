/*
 * Binds an (Order, Int) callback to one order and index, giving a no-argument handler.
 */
package addtoorder

import ru.sylavan.app.domain.model.shopping_list.Order

class OrderIndexClickAction(
    private val action: (order: Order, index: Int) -> Unit,
    private val order: Order,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        action(order, index)
    }
}
