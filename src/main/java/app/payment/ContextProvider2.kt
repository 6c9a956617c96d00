package app.payment

import android.content.Context

/**
 * Creates a [SeamlessAuthFeature] from the provided context; [holder] is not used.
 */
internal class ContextProvider2(
    holder: EmptyHolderE,
    private val contextProvider: ag.d_2<Context>,
) : ag.d_2<SeamlessAuthFeature> {
    /**
     * Creates a new feature on each call from the context the provider gives at that moment.
     */
    override fun get(): SeamlessAuthFeature {
        val context = contextProvider.get()
        return SeamlessAuthFeature(context)
    }
}
