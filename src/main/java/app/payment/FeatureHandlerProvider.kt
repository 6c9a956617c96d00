/*
 * Each get call builds a new FeatureHandlerWrapper from the context and the features handler that
 * its two providers return.
 */
package app.payment

import android.content.Context

internal class FeatureHandlerProvider(
    module: EmptyHolder,
    private val contextProvider: ag.d_2<Context>,
    private val featuresHandlerProvider: qg.a_2<FeaturesHandler>,
) : ag.d_2<FeatureHandlerWrapper> {

    override fun get() = FeatureHandlerWrapper(contextProvider.get(), featuresHandlerProvider.get())
}
