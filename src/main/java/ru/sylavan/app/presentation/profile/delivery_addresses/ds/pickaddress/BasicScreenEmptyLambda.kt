/*
 * Supplies column-scoped composable content that draws nothing; the scope argument is ignored, and
 * one shared instance is kept.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class BasicScreenEmptyLambda {

    @Composable operator fun invoke(scope: ColumnScope) = Unit

    companion object {
        val instance: BasicScreenEmptyLambda = BasicScreenEmptyLambda()
    }
}
