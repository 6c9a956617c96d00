package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.domain.PushTokenInteractor
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.logout.LogoutInteractor
import ru.sylavan.app.domain.promocode.PromoCodeInteractor
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.user.UserInteractor
import ru.sylavan.app.presentation.profile.review.ds.ProfileReviewViewModelDS
import com.squareup.moshi.Moshi

/**
 * Factory for creating ProfileReviewViewModelDS instances
 * This factory provides instances of ProfileReviewViewModelDS with all required dependencies
 */
val ProfileReviewViewModelFactory = { _scope: Scope, _params: ParametersHolder ->
    ProfileReviewViewModelDS(
        _scope.get<UserInteractor>(),
        _scope.get<AnalyticsInteractor>(),
        _scope.get<LogoutInteractor>(),
        _scope.get<PromoCodeInteractor>(),
        _scope.get<PushTokenInteractor>(),
        _scope.get<ConfigRepository>(),
        _scope.get<Moshi>(),
    )
}
