package ru.sylavan.app.presentation

import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.LocalProduct

/**
 * Passes all arguments unchanged to the context interactor, including null list and source.
 */
internal suspend fun AppActivityViewModel.contextAuthorizeWithBodyOnVelreRex(
  param: BasketSolutionParam,
  list: List<LocalProduct>?,
  source: EcomScreen?,
) = contextInteractor.contextAuthorizeWithBodyOnVelreRex(param, list, source)
