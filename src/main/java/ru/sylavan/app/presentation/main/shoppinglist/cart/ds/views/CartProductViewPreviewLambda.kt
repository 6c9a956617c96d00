/*
 * Wraps the output of fakeCartProductViewDS in a Column so it can be rendered as one composable.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object CartProductViewPreviewLambda {

    @Composable
    operator fun invoke() = Column {
        fakeCartProductViewDS()
    }
}
