@file:JvmName("ContextAuthorizeResponseKt")

package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.context.toDomainModel
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.BrataVexModel
import ru.sylavan.app.domain.model.context.BasketSolutionModel
import ru.sylavan.app.domain.model.context.ContextAuthorizeResponseModel

fun ContextAuthorizeResponse.toDomainModel(): ContextAuthorizeResponseModel =
    ContextAuthorizeResponseModel(
        result = result,
        basketSolution = basketSolution?.toDomainModel(),
        purchaseMethodSolution = purchaseMethodSolution?.map { it.toDomainModel() },
        brataVex = brataVex?.map { it.toDomainModel() }
    )

/**
 * Null products stay null rather than becoming an empty list.
 */
fun BasketSolution.toDomainModel(): BasketSolutionModel =
    BasketSolutionModel(
        quantity = quantity,
        quantityText = quantityText,
        tariffingBasketCost = tariffingBasketCost,
        products = products?.map { it.localProduct }
    )

fun BrataVex.toDomainModel(): BrataVexModel =
    BrataVexModel(
        diffGroupName = diffGroupName,
        products = products?.map { it.localProduct }
    )

fun ProductEntity.toDomainModel(): LocalProduct =
    LocalProduct(
        id,
        basketStep,
        price?.toDouble(),
        specialPriceColor,
        active ?: true,
        activeText,
        pricePer,
        previewImage,
        nameOptional,
        storeDepartment?.name,
        quantityMax,
        qty ?: 0.0,
        nameRequired = nameRequired,
        inscriptionPossible = inscriptionPossible,
        inscriptions = inscriptions?.toMutableList(),
        previousPrice = previousPrice,
        orderMinVolume = orderMinVolume,
        promotionDescription = promotionDescription
    )
