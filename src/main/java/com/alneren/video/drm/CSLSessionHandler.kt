/*
 * Keeps a playback session alive on a session-management server for one user and video source. On
 * creation it drops any session id left in shared preferences by an earlier handler, deleting that
 * session on the server when it differs from the source's own. It then stores the new id and
 * starts a background loop that renews the session with PUT requests. Repeated 460 replies end the
 * loop, send an INVALID_SESSION error to the player view and delete the session; endSession
 * deletes it on demand. Every request goes through requestSession, which returns only the HTTP
 * status.
 */
package com.alneren.video.drm

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import shared.LoggerRegistry
import shared.R

class CSLSessionHandler(
    val userId: String,
    val videoSource: VideoSource,
    private val playerView: PlayerView
) {

    /**
     * The current session id is saved under this preference key, so the next handler can clean up
     * a session this one never ended.
     */
    private val sessionKey = "SESSION_ID_KEY"
    private enum class REQ_TYPE {
        POST, PUT, DELETE
    }

    private val logger = LoggerRegistry.instance().logger()
    private val tag = javaClass.simpleName


    /**
     * Because the polling job lives here, creating a new handler or deleting any session cancels
     * whatever loop another handler started.
     */
    companion object {
        // Shared by all handler instances
        private var ttlJob: Job? = null
    }

    private val client = OkHttpClient()

    private val appContext = playerView.context.applicationContext

    val prefs: SharedPreferences =
        appContext.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE)


    init {

        val sessionId = prefs.getString(sessionKey,null)

        if(sessionId!= null) {

            // commit writes synchronously, so the stale id is gone before the new id is saved
            // below.
            prefs.edit().remove(sessionKey).commit()

            if (sessionId != videoSource.sessionDetails?.sessionId){
                deleteSession(sessionId,false)
            }

        }
        videoSource.sessionDetails?.let {

            startTtlPolling(it.ttl,it.sessionId)

            GlobalScope.launch(Dispatchers.IO) {
                prefs.edit().putString(sessionKey, it.sessionId).apply()
            }

        }
    }

    private fun startTtlPolling(ttl: Int,sessionId: String) {

        ttlJob?.cancel()

        ttlJob = null

        ttlJob = GlobalScope.launch(Dispatchers.IO) {

            var retry = 3
            // Renews three times per TTL; for example, a ttl of 90 gives a 30-second wait before
            // each PUT.
            var sleepTimeSeconds = if(ttl/3>=0) ttl/3 else ttl

            try {
                while (true) {
                    delay(sleepTimeSeconds * 1000L)
                    val jsonObject = JSONObject()
                    jsonObject.put("userId", userId)
                    jsonObject.put("sessionId", sessionId)


                     val code = try {
                         requestSession(jsonObject, REQ_TYPE.PUT)
                     } catch (e: Exception) {
                         logger.reportError()
                         // A request that throws skips to the next wait without using up a retry.
                         continue
                     }

                    val extendSession = code == 200

                    if(extendSession){
                        logger.write(tag,"session extended for session id $sessionId")
                        // reset the retry count after a successful extension
                        retry = 3
                        continue
                    }


                    // Only 460 counts down; other non-200 codes just wait and try again. Three 460
                    // replies with no 200 between them bring retry to zero.
                    if(code == 460){
                        retry--
                        if(retry<=0) {
                            deleteSessionKeyAndNotify()
                            deleteSession(sessionId, true)
                            break
                        }
                    }

                }
            } catch (e: Exception) {
                logger.reportError()
            }



        }
    }

    private fun deleteSessionKeyAndNotify() {
        // Posts to the main looper because this is called from the IO coroutine, and the view's
        // event must be sent on the main thread.
        Handler(Looper.getMainLooper()).post {
            playerView.sendEvent(
                "onError", mapOf(
                    "errorCode" to "INVALID_SESSION",
                    "retryType" to "CSL_DEFAULT_RETRY_ERROR",
                    "errorMessage" to appContext.getString(R.string.invalid_session)
                )
            )
        }
    }

    private fun deleteSession(sessionId: String,deleteSessionKey: Boolean) {
        ttlJob?.cancel()
        ttlJob = null
        GlobalScope.launch(Dispatchers.IO) {

            try {

                val jsonObject = JSONObject()
                jsonObject.put("userId", userId)
                jsonObject.put("sessionId", sessionId)
                val code = requestSession(jsonObject, REQ_TYPE.DELETE)


                logger.write(tag,"reponse from delete session id $code")

                // The stored id is removed only when asked; init passes false because it has
                // already removed it.
                if(deleteSessionKey) {
                    prefs.edit()
                        .remove(sessionKey)
                        .apply()
                }

            }catch(e:Exception){
                logger.reportError()
            }

        }

    }

    fun endSession() {
        videoSource.sessionDetails?.let{

            deleteSession(it.sessionId,true)

        }
    }

    /**
     * Network failures from execute reach the caller, which logs them; the response body is never
     * read, only its status code.
     */
    @Throws(Exception::class)
    private fun requestSession(jsonObject: JSONObject, reqType: REQ_TYPE): Int {

        videoSource.contextParams["siteType"]?.let {
            jsonObject.put("siteType", it)
        }

        videoSource.contextParams["appName"]?.let {
            jsonObject.put("appName", it)
        }

        logger.write(tag,"inter trust req$jsonObject")
        val body =
                jsonObject.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // Every request type goes to the same sessions URL: the HTTP verb alone picks create,
        // renew or delete, and the JSON body carries the ids.
        val request = Request.Builder().url(
                "${videoSource.sessionDetails?.baseUrl}/sessionmanagement/sessions/"
        ).also { request ->
            when (reqType) {
                REQ_TYPE.POST -> request.post(body)
                REQ_TYPE.PUT -> request.put(body)
                REQ_TYPE.DELETE -> request.delete(body)
            }
        }
            .build()

        val response = client.newCall(request).execute()
        val statusCode = response.code
        response.close()

        logger.write(tag,"response inter trust $statusCode")

        return statusCode

    }

}
