/*
 * Requests ad topics from the Android Topics API and turns the reply into a TopicsResult.
 * fetchTopics converts the params with buildRequest and suspends until the manager's callback
 * delivers a response. It then passes that response to mapResponse. Both helpers are open, so a
 * subclass can replace either step.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

internal abstract class TopicsRequester(
    val manager: TopicsManager,
) {
    open suspend fun fetchTopics(params: TopicsRequestParams): TopicsResult {
        val request = buildRequest(params)
        // getTopics returns nothing itself. The outcome arrives through the ContinuationReceiver
        // holding this continuation, and the coroutine stays suspended until then.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            manager.getTopics(
                request,
                CallbackExecutor(1.toByte()),
                ContinuationReceiver(continuation),
            )
        }
        return mapResponse(response)
    }

    open fun buildRequest(params: TopicsRequestParams): GetTopicsRequest {
        return RequestConverter.convert(params)
    }

    open fun mapResponse(response: GetTopicsResponse): TopicsResult {
        val entries = ArrayList<TopicEntry>()
        // Entries keep the response's topic order, each with its ID, taxonomy version and model
        // version. An empty topic list gives an empty entries list.
        val iterator = response.topics.iterator()
        while (iterator.hasNext()) {
            val topic = iterator.next()
            val taxonomyVersion = topic.taxonomyVersion
            val modelVersion = topic.modelVersion
            entries.add(
                TopicEntry(
                    topic.topicId,
                    taxonomyVersion,
                    modelVersion,
                ),
            )
        }
        // The second field is always EmptyItemList.instance here.
        return TopicsResult(
            entries,
            EmptyItemList.instance,
        )
    }
}
