/*
 * Collects the flow and gives each value to a BindingReducerCollector that wraps the reducer.
 */
package app.payment

internal class PayBindingCollector(private val flow: kk.g1_2<*>, private val reducer: BindingReducer) {
    suspend fun collect() = flow.collect(BindingReducerCollector(reducer))
}
