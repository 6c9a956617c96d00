/*
 * Creates a ViewBinding for a fragment by reflection. findClass climbs the receiver's superclasses
 * until a generic type argument has a static inflate(LayoutInflater). getBinding then calls that
 * class's three-argument inflate with attachToParent false, and viewBinding chains the two for
 * BaseFragment subclasses.
 */
package ru.sylavan.app.extension.android.viewBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import ru.sylavan.app.presentation.base.fragment.BaseFragment

/**
 * Returns true when the class has a public inflate(LayoutInflater); any reflection failure counts
 * as absent.
 */
fun Class<*>.checkMethod() = try {
    getMethod(
        "inflate",
        LayoutInflater::class.java
    )
    true
} catch (e: Exception) {
    false
}

// Walks up the class hierarchy until a generic type argument with a static inflate(LayoutInflater) is found
fun Any.findClass(): Class<*> {
    var clazz: Class<*> = javaClass
    var inflateClass: Class<*>? = null
    while (inflateClass == null || !inflateClass.checkMethod()) {
        val parameterizedType = clazz.genericSuperclass as? ParameterizedType
        inflateClass = parameterizedType?.actualTypeArguments
            ?.find { it is Class<*> && it.checkMethod() } as? Class<*>
        // The current level is inspected before moving up, so a class extending
        // BaseFragment<FooBinding> directly resolves FooBinding on the first pass.
        clazz = clazz.superclass
    }
    return inflateClass
}

fun <B : ViewBinding> Class<*>.getBinding(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
): B {
    try {
        return getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            java.lang.Boolean.TYPE
        ).invoke(null, layoutInflater, container, false) as B
    } catch (e: Exception) {
        // Reflection wraps errors thrown inside inflate, so the cause's text becomes the message.
        throw RuntimeException(e.cause?.toString(), e)
    }
}

fun <B : ViewBinding> BaseFragment<B>.viewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
): B {
    return findClass().getBinding(inflater, container)
}
