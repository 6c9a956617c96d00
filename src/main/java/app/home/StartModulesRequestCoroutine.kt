/*
 * Suspend block that calls loadModules on the view model with the refresh flag given when it was
 * built.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeViewModel

class StartModulesRequestCoroutine(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val refresh: Boolean
) : suspend () -> Unit {
    public override suspend fun invoke() {
        viewModel.loadModules(refresh)
    }

}
