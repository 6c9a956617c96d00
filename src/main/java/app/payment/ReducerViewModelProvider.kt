/*
 * Builds a new ReducerViewModel on each get() from the session and reducer providers; a result of
 * the wrong type throws ClassCastException.
 */
package app.payment

internal class ReducerViewModelProvider(
    dq: DependencyModule,
    private val sessionProvider: ExtraFactory,
    private val reducerProvider: qg.a_2<Any>,
) : ag.d_2<Any> {
    override fun get(): Any = ReducerViewModel(
        sessionProvider.get() as ExtraFeature,
        reducerProvider.get() as SPaySdkReducer,
    )
}
