/*
 * Builds hardcoded sample data for the recipes screens: collections, filter groups and short
 * recipes, all with Russian display names. Each function returns a newly built list on every call
 * and depends on no input. The three lists are independent of each other. No recipe refers to a
 * collection or a filter value.
 */
package ru.sylavan.app.presentation.recipes.ds

import ru.sylavan.app.domain.model.RecipeFilter
import ru.sylavan.app.domain.model.RecipeFilterValue
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.model.ShortRecipe

/**
 * Fixed sample data. Ids 1 to 5 are unique, and entry 4 has a null previewImage, so views must handle
 * a collection without an image.
 */
internal fun getMockCollections(): List<RecipesCollection> {
    // The count values 15, 23, 42, 8 and 12 are fixed numbers. They are unrelated to
    // getMockRecipes, which returns seven recipes, so a collection's count never matches a loaded
    // list here.
    return listOf(
        RecipesCollection(
            id = 1,
            name = "Быстрые завтраки",
            previewImage = "https://example.com/images/quick_breakfasts.jpg",
            count = 15
        ),
        RecipesCollection(
            id = 2,
            name = "Итальянская паста",
            previewImage = "https://example.com/images/italian_pasta.jpg",
            count = 23
        ),
        RecipesCollection(
            id = 3,
            name = "Вегетарианские блюда",
            previewImage = "https://example.com/images/vegetarian.jpg",
            count = 42
        ),
        RecipesCollection(
            id = 4,
            name = "Десерты без выпечки",
            previewImage = null,
            count = 8
        ),
        RecipesCollection(
            id = 5,
            name = "Супы-пюре",
            previewImage = "https://example.com/images/cream_soups.jpg",
            count = 12
        )
    )
}

/**
 * Returns four filter groups with ids "1" to "4". Value ids restart at "1" inside each group, so
 * the same id appears in several groups. For example, "1" is Завтрак under Категория and Легко
 * under Сложность. A value is therefore only unique together with its group's id. The groups hold
 * 4, 3, 5 and 4 values.
 */
internal fun getMockRecipeFilters(): List<RecipeFilter> {
    return listOf(
        RecipeFilter(
            id = "1",
            name = "Категория",
            values = listOf(
                RecipeFilterValue(id = "1", name = "Завтрак"),
                RecipeFilterValue(id = "2", name = "Обед"),
                RecipeFilterValue(id = "3", name = "Ужин"),
                RecipeFilterValue(id = "4", name = "Десерт")
            )
        ),
        RecipeFilter(
            id = "2",
            name = "Сложность",
            values = listOf(
                RecipeFilterValue(id = "1", name = "Легко"),
                RecipeFilterValue(id = "2", name = "Средне"),
                RecipeFilterValue(id = "3", name = "Сложно")
            )
        ),
        RecipeFilter(
            id = "3",
            name = "Кухня",
            values = listOf(
                RecipeFilterValue(id = "1", name = "Итальянская"),
                RecipeFilterValue(id = "2", name = "Мексиканская"),
                RecipeFilterValue(id = "3", name = "Индийская"),
                RecipeFilterValue(id = "4", name = "Китайская"),
                RecipeFilterValue(id = "5", name = "Русская")
            )
        ),
        RecipeFilter(
            id = "4",
            name = "Время приготовления",
            values = listOf(
                RecipeFilterValue(id = "1", name = "До 15 минут"),
                RecipeFilterValue(id = "2", name = "15-30 минут"),
                RecipeFilterValue(id = "3", name = "30-60 минут"),
                RecipeFilterValue(id = "4", name = "Более часа")
            )
        )
    )
}

/**
 * Sample recipes include null previewImage (ids 2 and 5) and null cookingTime (id 4). cookingTime is free
 * display text such as "1 ч 30 мин", not a number.
 */
internal fun getMockRecipes(): List<ShortRecipe> {
    // Recipe ids are the strings "1" to "7", while collection ids are Ints. The two id kinds are
    // not interchangeable.
    return listOf(
        ShortRecipe(
            id = "1",
            name = "Спагетти карбонара",
            previewImage = "https://example.com/images/spaghetti_carbonara.jpg",
            cookingTime = "20 мин"
        ),
        ShortRecipe(
            id = "2",
            name = "Цезарь с курицей",
            previewImage = null,
            cookingTime = "15 мин"
        ),
        ShortRecipe(
            id = "3",
            name = "Тыквенный суп-пюре",
            previewImage = "https://example.com/images/pumpkin_soup.jpg",
            cookingTime = "40 мин"
        ),
        ShortRecipe(
            id = "4",
            name = "Шоколадный брауни",
            previewImage = "https://example.com/images/brownie.jpg",
            cookingTime = null
        ),
        ShortRecipe(
            id = "5",
            name = "Овсяноблин с бананом",
            previewImage = null,
            cookingTime = "10 мин"
        ),
        ShortRecipe(
            id = "6",
            name = "Борщ",
            previewImage = "https://example.com/images/borscht.jpg",
            cookingTime = "1 ч 30 мин"
        ),
        ShortRecipe(
            id = "7",
            name = "Греческий салат",
            previewImage = "https://example.com/images/greek_salad.jpg",
            cookingTime = "10 мин"
        )
    )
}
