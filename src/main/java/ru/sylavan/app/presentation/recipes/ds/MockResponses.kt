package ru.sylavan.app.presentation.recipes.ds

import ru.sylavan.app.domain.model.RecipeFilter
import ru.sylavan.app.domain.model.RecipeFilterValue
import ru.sylavan.app.domain.model.RecipesCollection
import ru.sylavan.app.domain.model.ShortRecipe

/**
 * Fixed sample data. Ids 1 to 5 are unique, and entry 4 has a null imageUrl, so views must handle
 * a collection without an image.
 */
internal fun getMockCollections(): List<RecipesCollection> {
    return listOf(
        RecipesCollection(
            id = 1,
            title = "Быстрые завтраки",
            imageUrl = "https://example.com/images/quick_breakfasts.jpg",
            recipeCount = 15
        ),
        RecipesCollection(
            id = 2,
            title = "Итальянская паста",
            imageUrl = "https://example.com/images/italian_pasta.jpg",
            recipeCount = 23
        ),
        RecipesCollection(
            id = 3,
            title = "Вегетарианские блюда",
            imageUrl = "https://example.com/images/vegetarian.jpg",
            recipeCount = 42
        ),
        RecipesCollection(
            id = 4,
            title = "Десерты без выпечки",
            imageUrl = null,
            recipeCount = 8
        ),
        RecipesCollection(
            id = 5,
            title = "Супы-пюре",
            imageUrl = "https://example.com/images/cream_soups.jpg",
            recipeCount = 12
        )
    )
}

/**
 * Value ids restart at "1" inside each filter, so a value is unique only when paired with its
 * filter id. For example, value "1" means "Завтрак" under filter "1" but "Легко" under filter "2".
 */
internal fun getMockRecipeFilters(): List<RecipeFilter> {
    return listOf(
        RecipeFilter(
            id = "1",
            name = "Категория",
            values = listOf(
                RecipeFilterValue(id = "1", value = "Завтрак"),
                RecipeFilterValue(id = "2", value = "Обед"),
                RecipeFilterValue(id = "3", value = "Ужин"),
                RecipeFilterValue(id = "4", value = "Десерт")
            )
        ),
        RecipeFilter(
            id = "2",
            name = "Сложность",
            values = listOf(
                RecipeFilterValue(id = "1", value = "Легко"),
                RecipeFilterValue(id = "2", value = "Средне"),
                RecipeFilterValue(id = "3", value = "Сложно")
            )
        ),
        RecipeFilter(
            id = "3",
            name = "Кухня",
            values = listOf(
                RecipeFilterValue(id = "1", value = "Итальянская"),
                RecipeFilterValue(id = "2", value = "Мексиканская"),
                RecipeFilterValue(id = "3", value = "Индийская"),
                RecipeFilterValue(id = "4", value = "Китайская"),
                RecipeFilterValue(id = "5", value = "Русская")
            )
        ),
        RecipeFilter(
            id = "4",
            name = "Время приготовления",
            values = listOf(
                RecipeFilterValue(id = "1", value = "До 15 минут"),
                RecipeFilterValue(id = "2", value = "15-30 минут"),
                RecipeFilterValue(id = "3", value = "30-60 минут"),
                RecipeFilterValue(id = "4", value = "Более часа")
            )
        )
    )
}

/**
 * Sample recipes include null imageUrl (ids 2 and 5) and null cookTime (id 4). cookTime is free
 * display text such as "1 ч 30 мин", not a number.
 */
internal fun getMockRecipes(): List<ShortRecipe> {
    return listOf(
        ShortRecipe(
            id = "1",
            name = "Спагетти карбонара",
            imageUrl = "https://example.com/images/spaghetti_carbonara.jpg",
            cookTime = "20 мин"
        ),
        ShortRecipe(
            id = "2",
            name = "Цезарь с курицей",
            imageUrl = null,
            cookTime = "15 мин"
        ),
        ShortRecipe(
            id = "3",
            name = "Тыквенный суп-пюре",
            imageUrl = "https://example.com/images/pumpkin_soup.jpg",
            cookTime = "40 мин"
        ),
        ShortRecipe(
            id = "4",
            name = "Шоколадный брауни",
            imageUrl = "https://example.com/images/brownie.jpg",
            cookTime = null
        ),
        ShortRecipe(
            id = "5",
            name = "Овсяноблин с бананом",
            imageUrl = null,
            cookTime = "10 мин"
        ),
        ShortRecipe(
            id = "6",
            name = "Борщ",
            imageUrl = "https://example.com/images/borscht.jpg",
            cookTime = "1 ч 30 мин"
        ),
        ShortRecipe(
            id = "7",
            name = "Греческий салат",
            imageUrl = "https://example.com/images/greek_salad.jpg",
            cookTime = "10 мин"
        )
    )
}
