/*
 * Two small helpers: one returns a read-only snapshot of a HashMap that later changes to the
 * source do not reach; the other wraps a property reference through the given Kotlin reflection
 * factory.
 */
package unnamed

import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1

fun unmodifiableCopy(entries: HashMap<*, *>): Map<*, *> {
    val copy = java.util.HashMap(entries)
    return Collections.unmodifiableMap(copy)
}

fun createPropertyReference(
    owner: Class<*>,
    name: String,
    signature: String,
    arity: Int,
    factory: ReflectionFactory,
): KProperty1<*, *> = factory.property1(PropertyReference1Impl(owner, name, signature, arity))
