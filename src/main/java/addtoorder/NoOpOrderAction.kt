/*
 * Order-click callback that ignores both its order and index; used in the preview.
 */
package addtoorder

import ru.sylavan.app.domain.model.shopping_list.Order

object NoOpOrderAction : (Order, Int) -> Unit {
    override fun invoke(order: Order, index: Int) = Unit
}
