/*
 * Provides a composable that renders one ShoppingListProductViewDS row inside a Column. The row
 * uses hard-coded sample values built by two private helpers.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import java.time.OffsetDateTime
import ru.sylavan.app.domain.model.Availability
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.ShortProduct

object ShoppingListProductViewLambda {

    // Product row filled with fixed sample data.
    val instance: @Composable () -> Unit = {
        Column {
            // The id is empty and the product comes from sampleProduct. The creation time is read
            // from the clock on every composition.
            val templateProduct = ShoppingListProduct(
                id = "",
                product = sampleProduct(),
                createdAt = OffsetDateTime.now()
            )
            // Every argument is a fixed literal or a shared object, so the row looks the same each
            // time.
            ShoppingListProductViewDS("ff", null, true, templateProduct, null, false, true, EmptyBooleanConsumer, EmptyAction, null, true, AlwaysTrueAdultCheck, EmptyAction2, NoOpQuantityChange, NoOpProductBoolAction, NoOpProductAction, "122", "oawf jiwj iwa jfwi aj wij w iaj iwajf wiajiwajf wiajiwajf", "", true)
        }
    }

    /**
     * Builds a ShortProduct from mostly null arguments, two fixed strings and the result of
     * sampleAvailability.
     */
    private fun sampleProduct(): ShortProduct {
        return ShortProduct(null, null, null, "name", null, "aowkfoawjfowaj", sampleAvailability(), null, null, null, null)
    }

    /**
     * Marks the sample as AVAILABLE with its boolean argument set to true. All the other optional
     * arguments are null.
     */
    private fun sampleAvailability(): Availability {
        return Availability(null, "name", null, null, null, true, Availability.State.AVAILABLE, null)
    }
}
