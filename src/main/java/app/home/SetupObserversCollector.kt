/*
 * Saves the local store from each cached app context that the home view model emits. invoke
 * collects only while the fragment's lifecycle is at least STARTED, which is the default for
 * flowWithLifecycle. It suspends until the flow ends or the calling coroutine is cancelled.
 */
package app.home

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.FlowCollector
import ru.sylavan.app.domain.model.context.AppContext
import ru.sylavan.app.presentation.main.general.home.HomeFragment

class SetupObserversCollector(val fragment: HomeFragment) {

    class SaveLocalStoreCollector(private val fragment: HomeFragment) : FlowCollector<AppContext?> {
        override suspend fun emit(value: AppContext?) {
            // Null contexts are skipped, so the local store is set up only from a real value.
            value ?: return
            fragment.viewModel.setupSaveLocalStore(value)
        }
    }

    suspend operator fun invoke() {
        fragment.viewModel.cachedContextFlow
            .flowWithLifecycle(fragment.lifecycle)
            .collect(SaveLocalStoreCollector(fragment))
    }
}
