/*
 * Wraps the ingredients and cooking header contents as shared composable lambdas, each under its
 * own fixed key, for lazy-list item content. The cast gives each one a plain function type.
 */
package ru.sylavan.app.presentation.recipes.ds.detailed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
val lambda_1 : (LazyItemScope, Composer, Int) -> Unit =
    composableLambdaInstance(1057545637, false, IngredientsHeaderContent.instance) as (LazyItemScope, Composer, Int) -> Unit

@Suppress("UNCHECKED_CAST")
val lambda_2 : (LazyItemScope, Composer, Int) -> Unit =
    composableLambdaInstance(303521348, false, CookingHeaderContent.instance) as (LazyItemScope, Composer, Int) -> Unit
