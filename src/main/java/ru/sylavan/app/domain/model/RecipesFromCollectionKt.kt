/*
 * isSame treats two values as equal whenever their collection ids match.
 */
@file:JvmName("RecipesFromCollectionKt")

package ru.sylavan.app.domain.model

fun RecipesFromCollection.isSame(other: RecipesFromCollection): Boolean {
    return collection.id == other.collection.id
}
