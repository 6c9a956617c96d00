package ru.sylavan.app.presentation

import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.ContextAuthorizeResponseModel

/**
 * Passes all arguments unchanged to the context interactor.
 */
internal suspend fun AppActivityViewModel.contextAuthorizeWithBodyOnVelreRex(
  param: BasketSolutionParam,
  list: List<LocalProduct>,
  source: EcomScreen,
): ContextAuthorizeResponseModel = contextInteractor.contextAuthorizeWithBodyOnVelreRex(param, list, source)
