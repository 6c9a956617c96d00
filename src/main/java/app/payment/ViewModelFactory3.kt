/*
 * Provider that builds a new FingerprintViewModel on each get. The repository and contract
 * providers must return a RepositoryHolder and an SPayDataContract, or the casts throw.
 */
package app.payment

internal class ViewModelFactory3(
    module: DataModule,
    private val repository: RepositoryFactory,
    private val contract: InstanceProvider,
) : DependencyProvider {
    override fun get(): Any {
        val repo = repository.get() as RepositoryHolder
        val businessContract = contract.get() as SPayDataContract
        return FingerprintViewModel(repo, businessContract)
    }
}
