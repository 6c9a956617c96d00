/*
 * Helpers that make a new empty StringBuilder, read a view's transition alpha, and register one
 * bean definition before binding state for another.
 */
package androidx.transition

import android.view.View
import org.koin.core.definition.BeanDefinition
import module.ModuleRegistry
import module.ModuleScope
import state.bindState

fun newEmptyBuilder(
    scopeId: String,
    classToken: String
): StringBuilder {
    return StringBuilder()
}

fun readTransitionAlpha(view: View): Float {
    return view.transitionAlpha
}


fun bindModule(
    moduleScope: ModuleScope,
    definition: BeanDefinition,
    eagerBean: BeanDefinition
) {
    // The registry call on the scope's registry comes before bindState on the eager bean.
    ModuleRegistry.register(moduleScope.registry, definition)
    bindState(eagerBean)
}
