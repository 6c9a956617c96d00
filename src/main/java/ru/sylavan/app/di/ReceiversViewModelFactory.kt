/*
 * Creates a ReceiversViewModelDS for Koin from three scope-resolved dependencies, the receiver,
 * user and analytics interactors, and never reads the caller's parameters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.receivers.ReceiverInteractor
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.profile.receivers.ds.ReceiversViewModelDS

object ReceiversViewModelFactory : Function2<Scope, ParametersHolder, ReceiversViewModelDS> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ReceiversViewModelDS {

        // Each lookup throws if its type has no definition in the scope, so none of the three may
        // be left unregistered.
        val receiverInteractor = scope.get<ReceiverInteractor>()
        val userInteractor = scope.get<UserInteractor>()
        val analyticsInteractor = scope.get<AnalyticsInteractor>()

        return ReceiversViewModelDS(
            receiverInteractor,
            userInteractor,
            analyticsInteractor
        )
    }

}
