/*
 * Groups a list of BlockData items under one feedback block.
 */
package ru.sylavan.app.domain.model

data class FeedbackBlock(
    val blocks: List<BlockData>,
)
