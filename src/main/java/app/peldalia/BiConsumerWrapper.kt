/*
 * Adapts a two-argument Kotlin function to java.util.function.BiConsumer, so APIs that expect a
 * BiConsumer can call it.
 */
package app.peldalia

import java.util.function.BiConsumer

class BiConsumerWrapper<T, U>(private val function: (T, U) -> Unit) :
    BiConsumer<T, U> {
    override fun accept(placemark: T, store: U) {
        function(placemark, store)
    }
}
