/*
 * Checks ConversionListSource against the shared test server and a Retrofit repository that puts
 * the given token in the Authorization header of every request. One test seeds a user, a token and
 * conversation rows for two feedback ids, then loads a refresh page and an append page. The other
 * builds a PagingState by hand to check getRefreshKey without loading. The server's maps are
 * filled while holding its lock, because the server answers on its own threads.
 */
package com.norbelia.total.pagesource

import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.norbelia.total.bean.ConversationDto
import com.norbelia.total.interfacee.net.AGFeedBackApi
import com.norbelia.total.repository.AGFeedBackRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.Server
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class ConversionListSourceTest {
    private val server = TestServer.server

    /** A repository talking to the stand-in server as the user with [token]. */
    private fun repository(token: String) = AGFeedBackRepository(
        Retrofit.Builder().baseUrl(server.url + "/")
            .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }.build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(AGFeedBackApi::class.java)
    )

    @Test
    fun pagesTheConversationOfItsFeedback() = runBlocking {
        // A nanoTime id keeps this user apart from users that other tests add to the same server.
        val user = Server.User(System.nanoTime())
        // Two different feedback ids, for example 7 and 6, picked at random so that rows other
        // tests leave behind are unlikely to match.
        val (mine, other) = (1..Int.MAX_VALUE).random().let { it to it - 1 }
        synchronized(server) {
            server.users[user.id] = user
            server.tokens["conv-${user.id}"] = user.id
            // There are 25 rows for mine and 3 for other. With pages of 20, mine should come back
            // as 20 then 5, and none of the 3 rows of other may appear.
            listOf(mine to 25, other to 3).forEach { (feedback, count) ->
                repeat(count) { server.conversations.add(linkedMapOf("id" to it, "feedback_id" to feedback.toLong(), "message" to "m$it", "is_reply" to 0)) }
            }
        }
        val source = ConversionListSource(mine, repository("conv-${user.id}"))
        val first = source.load(LoadParams.Refresh(null, 20, false)) as LoadResult.Page
        // Key 2 is the nextKey the refresh should return, so page keys count from 1. Page 2 holds
        // the last 5 rows, and because it is shorter than 20 it should end with a null nextKey.
        val second = source.load(LoadParams.Append(2, 20, false)) as LoadResult.Page
        assertEquals(listOf(20, 5), listOf(first.data.size, second.data.size))
        assertEquals(listOf(2, null), listOf(first.nextKey, second.nextKey))
        assertEquals(setOf(mine), (first.data + second.data).map { it.feedback_id }.toSet())
    }

    @Test
    fun refreshKeyIsThePageOfTheAnchorNotItsIndex() {
        val page = { prev: Int?, next: Int? -> LoadResult.Page(List(20) { ConversationDto(id = it) }, prev, next) }
        // There are two pages of 20 items, keyed 1 and 2 (prev null and next 2, then prev 1 and
        // next 3). Anchor 35 falls in the second page, which holds items 20 to 39, so the key
        // should be 2, not 35.
        val state = PagingState(listOf(page(null, 2), page(1, 3)), 35, PagingConfig(20), 0)
        assertEquals(2, ConversionListSource(501, repository("")).getRefreshKey(state))
    }
}
