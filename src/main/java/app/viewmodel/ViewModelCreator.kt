/*
 * Builds a view model from the Koin scope: it takes the store and extras from infoProducer, builds
 * an sn.b_2 context, uses the vn.b_2 factory when context.f and context.d are both non-null and
 * vn.a_2 otherwise, then asks the provider for the class, passing a string key when context.b is
 * set.
 */
package app.viewmodel

import androidx.lifecycle.j1_2
import androidx.lifecycle.m1_2
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

fun Scope.getViewModel(
    qualifier: ho.a_2?,
    infoProducer: () -> sn.a_2,
    clazz: KClass<*>,
    parameters: (() -> Any?)?
): j1_2 {
    val info = infoProducer()
    val viewModelStore = info.a
    val extras = info.b
    val context = sn.b_2(clazz, qualifier, parameters, null, viewModelStore, extras)
    val factory: m1_2.c_2 =
        if (context.f != null && context.d != null) vn.b_2(this, context) else vn.a_2(this, context)
    val provider = m1_2(context.e, factory)
    val className = context.a.java
    val key = context.b
    return if (key != null) {
        provider.a.a(className.kotlin, key.toString())
    } else {
        provider.a(className)
    }
}
