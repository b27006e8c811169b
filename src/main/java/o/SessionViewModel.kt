/*
 * Runs a two-step session check and consent-marking flow through the provider repository,
 * publishing each outcome as a LoginResultEvent on the result LiveData. checkSession starts an IO
 * coroutine, and only a 204 check goes on to fetchSession, which calls markConsent and forwards
 * the Location header of a 302 reply. Error replies are mapped to LoginResult values by HTTP
 * status and by the detail code parsed from the error body. Repository failures become exception
 * events, and uncaught throwables reach a handler that reports them on the main thread.
 */
package o

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionViewModel @InjectConstructor constructor(private val providerRepository: ProviderRepository) : ViewModel() {
    /**
     * Written with postValue from the IO coroutine and with setValue from the handler, so
     * observers see whichever event was set last.
     */
    val result = MutableLiveData<LoginResultEvent>()

    /**
     * Only parseErrorBody uses this Gson instance.
     */
    private val gson = Gson()
    /**
     * Reads the repository's session store directly and makes no network request.
     */
    fun isLoggedIn(): Boolean {
        return providerRepository.sessionStore().isLoggedIn()
    }

    /**
     * Returns at once, and the outcome arrives later as events on result.
     */
    fun checkSession(sessionId: String) {
        // Uncaught coroutine failures are reported on the main thread
        val handler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                // Calling setValue is allowed here because this coroutine runs on
                // Dispatchers.Main.
                result.setValue(LoginResultEvent(LoginResult.EXCEPTION_COROUTINE, throwable))
            }
        }

        // The network work runs on IO, so results are published with postValue, which may be
        // called off the main thread.
        viewModelScope.launch(Dispatchers.IO + handler) {
            when (val resources = providerRepository.checkSession(sessionId)) {
                is ApiResource.Success -> {
                    val checkSessionResources = resources.data()
                    // Only 204 counts as a valid check; any other success code, such as 200, gives
                    // CHECK_SESSION_INVALID_SUCCESS_CODE and markConsent is never called.
                    if (checkSessionResources.statusCode() == 204) {
                        // fetchSession suspends in this same coroutine, so exceptions thrown there
                        // also reach the handler.
                        fetchSession(sessionId)
                    } else {
                        result.postValue(LoginResultEvent(LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE, "BUNDLE_RESULT_GENERIC_FAIL"))
                    }
                }
                is ApiResource.Error -> {
                    // When parseErrorBody returns null, the safe calls make code() null, so every
                    // detail-code comparison fails and the branch's fallback event is posted.
                    if (resources.response().statusCode() == 400) {
                        val errorReason = parseErrorBody(resources)
                        // Detail code 37 gives ERROR_CONSENT_REQUIRED with the consent URL as
                        // payload, not the parsed error.
                        if (errorReason?.detail()?.code() == 37)
                        {
                            val tracker = IdentityModule.tracker
                            // The tracker is initialised before the consent URL is read, the same
                            // order the 403 branch uses.
                            tracker.ensureInitialized()
                            val consentUrl = ConsentConfig.consentUrl()
                            result.postValue(LoginResultEvent(LoginResult.ERROR_CONSENT_REQUIRED, consentUrl))
                        } else if (errorReason?.detail()?.code() == 35)
                        {
                            result.postValue(LoginResultEvent(LoginResult.ERROR_INVALID_INPUT, errorReason))
                        } else
                        {
                            result.postValue(LoginResultEvent(LoginResult.ERROR_INVALID_INPUT, errorReason))
                        }
                    } else if (resources.response().statusCode() == 403)
                    {
                        // A 403 with detail code 37 is treated like the 400 consent case, and any
                        // other 403 gives CHECK_SESSION_ERROR.
                        val errorReason = parseErrorBody(resources)
                        if (errorReason?.detail()?.code() == 37)
                        {
                            val tracker = IdentityModule.tracker
                            tracker.ensureInitialized()
                            val consentUrl = ConsentConfig.consentUrl()
                            result.postValue(LoginResultEvent(LoginResult.ERROR_CONSENT_REQUIRED, consentUrl))
                        }
                        else
                        {
                            result.postValue(LoginResultEvent(LoginResult.CHECK_SESSION_ERROR, errorReason))
                        }
                    } else if (resources.response().statusCode() == 401)
                    {
                        // Every 401 gives ERROR_USER_LOGGED_OUT, whether the detail code is 3,
                        // another number or missing.
                        val errorReason = parseErrorBody(resources)
                        if (errorReason?.detail()?.code() == 3)
                        {
                            result.postValue(LoginResultEvent(LoginResult.ERROR_USER_LOGGED_OUT, errorReason))
                        }
                        else
                        {
                            result.postValue(LoginResultEvent(LoginResult.ERROR_USER_LOGGED_OUT, errorReason))
                        }
                    } else {
                        // Any other status, such as 500, gives CHECK_SESSION_ERROR with the parsed
                        // reason, which may be null.
                        val errorReason = parseErrorBody(resources)
                        result.postValue(LoginResultEvent(LoginResult.CHECK_SESSION_ERROR, errorReason))
                    }
                }
                is ApiResource.Failure -> {
                    // A Failure carries a throwable instead of a response, so the throwable itself
                    // is sent as the payload.
                    val t = resources.cause()
                    result.postValue(LoginResultEvent(LoginResult.CHECK_SESSION_EXCEPTION, t))
                }
            }
        }
    }

    /**
     * Second step, reached only after a 204 check: calls markConsent with true and maps the reply
     * to MARK_CONSENT results.
     */
    private suspend fun fetchSession(sessionId: String) {
        val resources =
                providerRepository.markConsent(sessionId, true)
        when (resources) {
            is ApiResource.Success -> {
                val fetchSessionResource = resources.data()
                // Only a 302 redirect counts as success, and its Location header value becomes the
                // event payload.
                if (fetchSessionResource.statusCode() == 302) {
                    val applicationInterface = fetchSessionResource.headers()
                    val action = applicationInterface["Location"]
                    result.postValue(LoginResultEvent(LoginResult.MARK_CONSENT_SUCCESS, action))
                } else {
                    result.postValue(LoginResultEvent(LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE, "BUNDLE_RESULT_GENERIC_FAIL"))
                }
            }
            is ApiResource.Error -> {
                // The error body can only be read once, so it is parsed a single time
                val errorReason = parseErrorBody(resources)
                // A 400 gives ERROR_INVALID_INPUT, a 401 gives ERROR_USER_LOGGED_OUT, and any
                // other status, such as 500, gives MARK_CONSENT_ERROR.
                if (resources.response().statusCode() == 400) {
                    if (errorReason?.detail()?.code() == 35)
                    {
                        result.postValue(LoginResultEvent(LoginResult.ERROR_INVALID_INPUT, errorReason))
                    }
                    else
                    {
                        result.postValue(LoginResultEvent(LoginResult.ERROR_INVALID_INPUT, errorReason))
                    }
                } else if (resources.response().statusCode() == 401) {
                    result.postValue(LoginResultEvent(LoginResult.ERROR_USER_LOGGED_OUT, errorReason))
                } else {
                    result.postValue(LoginResultEvent(LoginResult.MARK_CONSENT_ERROR, errorReason))
                }
            }
            is ApiResource.Failure -> {
                // The throwable from the Failure is forwarded unchanged as the payload.
                val t = resources.cause()
                result.postValue(LoginResultEvent(LoginResult.MARK_CONSENT_EXCEPTION, t))
            }
        }
    }

    /**
     * Reads the error body's character stream with Gson, and a missing body or any exception while
     * reading or parsing yields null, so callers must handle a null reason.
     */
    private fun parseErrorBody(errorResponse: ApiResource.Error<*>): ErrorResponse? {
        return try {
            gson.fromJson(
                errorResponse.response().errorBody()?.charStream(), ErrorResponse::class.java
            )
        } catch (e: Exception) {
            null
        }
    }
}
