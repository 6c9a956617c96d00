/*
 * Turns the response into its domain form, copying the texts and keeping only each product's
 * localProduct.
 */
package ru.sylavan.app.data.model.response.context

import ru.sylavan.app.domain.model.context.PurchaseMethodSolution

fun PurchaseMethodSolutionResponse.toDomainModel(): PurchaseMethodSolution = PurchaseMethodSolution(
    heading = heading,
    description = description,
    informer = informer,
    products = products.map { it.localProduct }
)
