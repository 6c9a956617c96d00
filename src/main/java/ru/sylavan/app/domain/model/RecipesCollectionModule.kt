/*
 * Module subtype that adds an optional collectionId to id and name.
 */
package ru.sylavan.app.domain.model

class RecipesCollectionModule(
    id: Int,
    name: String,
    val collectionId: Int?,
) : Module(id = id, name = name)
