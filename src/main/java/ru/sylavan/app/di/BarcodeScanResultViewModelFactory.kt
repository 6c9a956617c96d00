/*
 * Builds the barcode scan result view model for Koin from two call-site arguments and eight
 * dependencies resolved from the container. Koin calls invoke with the requesting scope and the
 * parameters holder. The caller must therefore pass a CoroutineScope first and a ProductEntity
 * second.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.CoroutineScope
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.OldEcomAnalyticsInteractor
import ru.sylavan.app.domain.catalog.CatalogInteractor
import ru.sylavan.app.domain.context.ContextInteractor
import ru.sylavan.app.domain.haptic.HapticInteractor
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.presentation.CartManageHelper
import ru.sylavan.app.presentation.scanner.resultdialog.ds.BarcodeScanResultViewModelDS

internal class BarcodeScanResultViewModelFactory : Function2<Scope, ParametersHolder, BarcodeScanResultViewModelDS> {
    override fun invoke(scope: Scope, params: ParametersHolder): BarcodeScanResultViewModelDS {
        // Index 0 must hold the CoroutineScope and index 1 the ProductEntity. Koin throws when the
        // holder has no value at a requested index, so passing only the product fails at creation.
        // The eight interactors and helpers are looked up by type in the scope Koin hands in.
        return BarcodeScanResultViewModelDS(
            params.elementAt<CoroutineScope>(0, CoroutineScope::class),
            params.elementAt<ProductEntity>(1, ProductEntity::class),
            scope.get<CatalogInteractor>(),
            scope.get<CartManageHelper>(),
            scope.get<HapticInteractor>(),
            scope.get<CachedContextRepository>(),
            scope.get<EcomAnalyticsInteractor>(),
            scope.get<OldEcomAnalyticsInteractor>(),
            scope.get<AnalyticsInteractor>(),
            scope.get<ContextInteractor>()
        )
    }

    companion object {
        val instance = BarcodeScanResultViewModelFactory()
    }
}
