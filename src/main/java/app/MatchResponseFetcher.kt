/*
 * Builds and enqueues the MatchResponse GraphQL query for one match, using the apolloClient()
 * inherited from GraphQlRepository. The client capabilities sent are fixed: Widevine DRM, Yospace
 * SSAI, and DASH and HLS protocols. When the params carry a video source, a stream-error input is
 * built from it and from the error info map. A list of failed URLs is also built from that map.
 * Optional partner headers are attached, and the result reaches the caller's callback
 * asynchronously.
 */
package app

import com.apollographql.apollo.ApolloCall
import com.alneren.livestream.MatchResponseQuery
import com.alneren.livestream.type.DRMType
import com.alneren.livestream.type.SSAIProvider
import com.alneren.livestream.type.VideoProtocols

object MatchResponseFetcher: GraphQlRepository(){

    fun fetchMatchResponse(liveStreamParams: LiveStreamParams, callback: ApolloCall.Callback<MatchResponseQuery.Data>) {

        val drmProvider = DrmInput.builder()
                .drmType(DRMType.WIDEVINE)
                .options(DrmOptionsInput.builder().build())
                .build()
        val ssaiProvider = SsaiInput.builder().providers(listOf(SSAIProvider.YOSPACE)).build()
        val videoProtocols = listOf(VideoProtocols.DASH, VideoProtocols.HLS)

        // errorObject is null when there is no video source, and it is still wrapped in
        // OptionalInput.optional below.
        val errorObject = liveStreamParams.videoSource?.let { videoSource ->
            var errorCode: String? = null
            if (liveStreamParams.errorInfo != null) {
                // The error code is only read when the key exists; otherwise the builder receives
                // null.
                if (liveStreamParams.errorInfo.data.containsKey("errorCode")) {
                    errorCode = liveStreamParams.errorInfo.data["errorCode"] as String
                }
            }
            val errorObjectBuilder = StreamErrorInput.builder()

            // The URL is set only when it is non-null and non-empty.
            if (liveStreamParams.videoSource.url?.isNotEmpty() == true)
                errorObjectBuilder.url(liveStreamParams.videoSource.url)


            if (liveStreamParams.videoSource.drmDetails?.provider != null) {
                // The DRM provider enum's name is looked up with safeValueOf; when there is no
                // provider, NONE is sent explicitly.
                errorObjectBuilder.drmProvider(
                        com.alneren.livestream.type.DRMProvider.safeValueOf(liveStreamParams.videoSource.drmDetails?.provider?.name
                                ?: ""))
            } else {
                errorObjectBuilder.drmProvider(com.alneren.livestream.type.DRMProvider.NONE)
            }

            if (liveStreamParams.videoSource.ssai?.provider != null) {
                // The SSAI provider string is looked up the same way, with NONE sent when it is
                // absent.
                errorObjectBuilder.ssaiProvider(SSAIProvider.safeValueOf(liveStreamParams.videoSource.ssai?.provider ?: ""))
            } else {
                errorObjectBuilder.ssaiProvider(SSAIProvider.NONE)
            }
            if (liveStreamParams.videoSource.sessionDetails != null) {
                errorObjectBuilder.session(liveStreamParams.videoSource.sessionDetails!!.sessionInfo)
            }
            errorObjectBuilder.errorCode(
                    errorCode
            )
            errorObjectBuilder.build()
        }

        // Each entry takes its URL from the outer map key and its headers from the inner
        // "responseHeaders" value, or "" when that is missing. For example, key "a" with an empty
        // inner map yields url "a" and responseHeaders "". The list is sent even when empty.
        val failedUrlsList = ArrayList<Any>()
        if (liveStreamParams.errorInfo != null) {
            try {
                if (liveStreamParams.errorInfo.data.containsKey("failedUrls")) {
                    val failedUrls = liveStreamParams.errorInfo.data["failedUrls"] as HashMap<String, HashMap<String, String>>
                    failedUrls.forEach {
                        val failedURLType = FailedUrlInput.builder()
                                .url(it.key)
                        val errorDetails = it.value["responseHeaders"] ?: ""
                        failedUrlsList.add(failedURLType.responseHeaders(errorDetails).build())
                    }
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The argument order must match the MatchResponseQuery constructor; it is converted to a
        // builder so that headers can be attached.
        val callBuilder = apolloClient()
                .query(MatchResponseQuery(
                liveStreamParams.matchId,
                OptionalInput.optional(errorObject),
                OptionalInput.optional(drmProvider),
                OptionalInput.optional(failedUrlsList),
                OptionalInput.optional(ssaiProvider),
                OptionalInput.optional(videoProtocols),
                OptionalInput.optional(liveStreamParams.streamOptions)
        ))
                .toBuilder()

        // Each header is added only when its value is non-null.
        val headers = RequestHeaderSet.builder()
        liveStreamParams.partnerEntToken?.let { headers.addHeader("partnerEntToken", it) }
        liveStreamParams.contestCategory?.let { headers.addHeader("contestCategory", it)}
        callBuilder.requestHeaders(headers.build())
        // enqueue runs the call asynchronously, and the callback receives the response or the
        // failure.
        callBuilder.build().enqueue(callback)
    }
}
