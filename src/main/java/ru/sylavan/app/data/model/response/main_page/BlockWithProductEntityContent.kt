/*
 * Contract for main-page blocks that expose a product list and tape position.
 */
package ru.sylavan.app.data.model.response.main_page

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

interface BlockWithProductEntityContent {
    val content: List<ProductEntity>
    val tapePosition: Int
}
