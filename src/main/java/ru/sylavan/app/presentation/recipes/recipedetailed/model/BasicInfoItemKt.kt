/*
 * Copies a domain Recipe's fields one for one into a BasicInfoItem, and JvmName fixes the Java
 * class name.
 */
@file:JvmName("BasicInfoItemKt")

package ru.sylavan.app.presentation.recipes.recipedetailed.model

import ru.sylavan.app.domain.model.Recipe

fun Recipe.toBasicInfoItem() = BasicInfoItem(
    this.name,
    this.previewImage,
    this.fullImage,
    this.cookingTime,
    this.difficulty,
    this.portions,
    this.cuisine,
    this.isFavorite,
    this.description
)
