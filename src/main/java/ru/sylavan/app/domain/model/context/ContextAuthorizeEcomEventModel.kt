/*
 * Bundles a context authorize response with the EcomScreen it is reported for.
 */
package ru.sylavan.app.domain.model.context

import ru.sylavan.app.domain.analytics.EcomScreen

data class ContextAuthorizeEcomEventModel(
    val contextAuthorizeModel: ContextAuthorizeResponseModel,
    val screenName: EcomScreen
)
