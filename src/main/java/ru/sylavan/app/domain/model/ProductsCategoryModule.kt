/*
 * Module adding a category id plus optional brand and offer id lists.
 */
package ru.sylavan.app.domain.model

class ProductsCategoryModule(
    id: Int,
    name: String,
    val categoryId: Int,
    val brandsIds: List<Int>?,
    val offersIds: List<Int>?
) : Module(id, name)
