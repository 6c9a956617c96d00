package app.peldalia

import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.domain.model.context.Stores
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.order.order_change_products.OrderUpdateProductsFragment
import androidx.compose.runtime.MutableState

/**
 * The value of switch (0, 1 or 2) picks which callback this object acts as, and target and the
 * argument must have the types that branch casts to, or the cast throws.
 */
class PeldaLiaCallback(
    @JvmField
    val target: Any,
    @JvmField
    val switch: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? {
    when (switch) {
      0 -> {
        val storeList = value as Stores
        val fragment = target as PeldaLiaFragment
        // Every applied store is written in turn, so if several are applied the last one in the
        // list wins. If none is applied, the selection is left unchanged.
        for (store: Store in storeList.stores) {
          if (store.applied) {
            fragment.viewModel.selectedHypermarket.value = store
          }
        }
        return Unit
      }
      1 -> {
        val text = value as String
        val state = target as MutableState<String>
        state.value = text
        return Unit
      }
      2 -> {
        val fragment = target as OrderUpdateProductsFragment
        fragment.findNavController().popBackStack()
        return Unit
      }
    }
    return Unit
  }
}
