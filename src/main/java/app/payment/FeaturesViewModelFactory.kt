/*
 * Builds a new FeaturesRepository on each get call, taking the storage and the features handler
 * from the two providers at that moment.
 */
package app.payment

internal class FeaturesViewModelFactory(
    graph: DependencyGraph,
    @JvmField val storageProvider: qg.a_2<SPayStorage>,
    @JvmField val featuresHandlerProvider: qg.a_2<FeaturesHandler>,
) : ag.d_2<FeaturesRepository> {

    override fun get(): FeaturesRepository {
        val storage = storageProvider.get()
        val featuresHandler = featuresHandlerProvider.get()
        return FeaturesRepository(
            storage,
            featuresHandler,
        )
    }
}
