package ru.sylavan.app.data.model.response

import org.junit.Assert.assertEquals
import org.junit.Test
import com.squareup.moshi.Moshi
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import ru.sylavan.app.data.model.response.main_page.BannerTape
import ru.sylavan.app.data.model.response.main_page.ProductTape
import ru.sylavan.app.di.MoshiDefinition

class MainBlockTest {
    /**
     * The Moshi comes from a local koinApplication rather than startKoin, so no global container
     * is left behind.
     */
    private val moshi = koinApplication { modules(module { single(definition = MoshiDefinition.instance) }) }.koin.get<Moshi>()

    @Test fun mainPageBlocksAreReadAndMappedInServerOrder() {
        val page = moshi.adapter(MainBlock::class.java).fromJson(
            """{"data":{"blocks":[
                 {"id":11,"heading":"Top","content_type":"banner_tape","type":"big","content":[{"id":"101","image":"a"},{"id":"102","image":"b"}]},
                 {"id":12,"heading":"Goods","content_type":"product_tape","tape_id":7,"category_id":3,"content":{"id":"p1","name":"Milk"}},
                 {"id":13,"heading":"Later","content_type":"not_yet_known","content":[]},
                 {"id":14,"heading":"Second","content_type":"banner_tape","type":"square","content":[{"id":"103","image":"c"}]}
               ]}}"""
        )!!.data.toDomainModel(null)

        val blocks = page.mainPageResponse
        // The unknown block is dropped; the others keep their index in the server's list.
        assertEquals(listOf(0, 1, 3), blocks.map { it.blockIndex })
        // Banner tape positions count from 1 among banner tapes only. Blocks 11 and 14 give
        // positions 1 and 2, although the second sits at server index 3.
        assertEquals(listOf(1, 2), blocks.filterIsInstance<BannerTape>().map { it.bannerTapePosition })
        // Banners inside one tape are numbered from 0 in their JSON order, so 101 and 102 get 0
        // and 1.
        assertEquals(listOf(0, 1), (blocks[0] as BannerTape).content!!.map { it.bannerIndex })
        // A single product object is read as a one-product tape.
        val tape = blocks[1] as ProductTape
        assertEquals(listOf("p1"), tape.content.map { it.id })
        assertEquals(7, tape.tapeId)
    }
}
