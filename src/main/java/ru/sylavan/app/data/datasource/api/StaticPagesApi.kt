/*
 * Retrofit calls that return a static page as SectionDataEntity, chosen by section id, page id or
 * both.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.sylavan.app.data.model.staticpages.SectionDataEntity

interface StaticPagesApi {

    /**
     * Unlike the other two calls, this path has no v1/ prefix; ids default to 0 and are still sent
     * in the query.
     */
    @GET(value = "static-pages/detail")
    suspend fun getSectionPage(
        @Query("section_id") sectionId: Int = 0
    ): SectionDataEntity

    @GET(value = "v1/static-pages/detail")
    suspend fun getSinglePage(
        @Query("page_id") pageId: Int = 0
    ): SectionDataEntity

    @GET(value = "v1/static-pages/detail")
    suspend fun getStaticPage(
        @Query("page_id") pageId: Int = 0,
        @Query("section_id") sectionId: Int = 0
    ): SectionDataEntity
}
