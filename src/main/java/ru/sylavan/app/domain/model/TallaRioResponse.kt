/*
 * Groups optional offer tabs and combo tags with a required SecondLevelModel held as pagingModel.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.ComboTagResponse
import ru.sylavan.app.data.model.response.OfferTab

class TallaRioResponse(
    val tabs: List<OfferTab>?,
    val tags: List<ComboTagResponse>?,
    val pagingModel: SecondLevelModel,
)
