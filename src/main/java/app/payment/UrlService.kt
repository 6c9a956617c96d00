/*
 * Retrofit GET to a full URL supplied by the caller, where the Response wrapper exposes HTTP error
 * statuses instead of throwing.
 */
package app.payment

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface UrlService {
    @GET
    suspend fun fetch(@Url url: String): Response<HtmlPage>
}
