/*
 * Holds recipe filter and paging values and turns them into string query parameters.
 * constructQueryMap joins each list with commas, drops filters that are null, and converts every
 * remaining value to a string.
 */
package ru.sylavan.app.domain.model

class RecipesRequest(
    /**
     * Comma separated
     */
    val id: List<Int>? = null,
    val difficulty: List<String>? = null,
    val cuisine: List<String>? = null,
    val dishKind: List<String>? = null,
    /**
     * Comma separated
     */
    val ingredient: List<String>? = null,
    val limit: Int = 10,
    val offset: Int = 0,
) {

    fun constructQueryMap(): Map<String, String> {
        // limit and offset are non-null Ints, so they are always present; for example id = [3, 7]
        // with the defaults gives limit=10, offset=0, id=3,7.
        val queryMap = mapOf(
            LIMIT_KEY to limit,
            OFFSET_KEY to offset,
            ID_KEY to id?.joinToString(","),
            DIFFICULTY_KEY to difficulty?.joinToString(","),
            CUISINE_KEY to cuisine?.joinToString(","),
            DISH_KIND_KEY to dishKind?.joinToString(","),
            INGREDIENT_KEY to ingredient?.joinToString(","),
        ).filter { it.value != null }

        return queryMap.mapValues { (key, value) ->
            value.toString()
        }
    }

    companion object {
        const val LIMIT_KEY = "limit"
        const val OFFSET_KEY = "offset"
        const val ID_KEY = "id"
        const val DIFFICULTY_KEY = "difficulty"
        const val CUISINE_KEY = "cuisine"
        const val DISH_KIND_KEY = "dish_kind"
        const val INGREDIENT_KEY = "ingredient"
    }
}
