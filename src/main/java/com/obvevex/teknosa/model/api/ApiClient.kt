/*
 * A JSON-over-POST client. send moves a call to a shared worker pool and delivers the result on
 * the main thread, while execute does the blocking work on the calling thread. The failures
 * execute catches come back as an instance of the caller's response class, built by failure with a
 * statusDetail of HTTP_<code>, CONNECTION or PARSE, so callers check status instead of catching
 * those errors.
 */
package com.obvevex.teknosa.model.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.obvevex.teknosa.R
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Sends a [BaseRequest] as JSON by HTTP POST to the middleware API and parses the answer into the
 * [BaseResponse] subclass the caller names. A call that fails (no connection, HTTP error, unreadable
 * answer) comes back as a response with status [FAILURE] and one error, so `getError()` tells why.
 */
class ApiClient(val url: String) {

    /** The address from the settings: `MIDDLEWARE_API_URL` followed by `MIDDLEWARE_API_ENDPOINT`, unless [address] is set. */
    constructor(context: Context) : this(
        address ?: (context.getString(R.string.MIDDLEWARE_API_URL) + context.getString(R.string.MIDDLEWARE_API_ENDPOINT)))

    private val gson = Gson()

    /** Runs the call on a worker thread and hands its result to [callback] on the main thread. */
    fun <T : BaseResponse> send(request: BaseRequest, responseClass: Class<T>, callback: (T) -> Unit) {
        worker.execute {
            val response = execute(request, responseClass)
            // A Handler on the main looper is made for each call and delivers the result there, so
            // callbacks may update views.
            Handler(Looper.getMainLooper()).post { callback(response) }
        }
    }

    /** Runs the call on the calling thread (never the main thread) and returns its result. */
    fun <T : BaseResponse> execute(request: BaseRequest, responseClass: Class<T>): T {
        val connection: HttpURLConnection
        val body: String
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            // The limits are 15 s to connect and 30 s to read, and going past either ends in the
            // CONNECTION failure below.
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            connection.outputStream.use { it.write(gson.toJson(request).toByteArray(Charsets.UTF_8)) }
            // Any status outside 2xx, for example 500, returns a failure with statusDetail
            // HTTP_500 without reading the body, so an error body from the server is never parsed.
            if (connection.responseCode !in 200..299) {
                val code = connection.responseCode
                connection.disconnect()
                return failure(responseClass, "HTTP_$code", "The server answered HTTP $code")
            }
            body = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            connection.disconnect()
        } catch (e: Exception) {
            // Every exception before the body is read ends up here the same way, including bad
            // URL, timeout and I/O errors, or a refusal by the platform to do network work on the
            // main thread.
            return failure(responseClass, "CONNECTION", "No connection to the server")
        }
        return try {
            // Gson returns null for an empty body, hence the elvis operator; a malformed body
            // throws and lands in the catch below.
            gson.fromJson(body, responseClass) ?: failure(responseClass, "PARSE", "Empty answer from the server")
        } catch (e: Exception) {
            failure(responseClass, "PARSE", "Unreadable answer from the server")
        }
    }

    private fun <T : BaseResponse> failure(responseClass: Class<T>, detail: String, reason: String): T {
        // Parsing "{}" yields an instance of the requested class with nothing set from JSON, which
        // then carries only the failure fields set here.
        val response = gson.fromJson("{}", responseClass)
        response.status = FAILURE
        response.statusDetail = detail
        // The list holds exactly one error, so getError returns this reason, as ApiClientTest
        // asserts for the connection case.
        response.errorList = mutableListOf(BaseResponse.Error(message = reason, reason = reason, type = "ClientError"))
        return response
    }

    companion object {
        const val FAILURE = "FAILURE"

        /** An address in place of the settings' one (a test's server on its own port); null uses the settings. */
        @Volatile
        var address: String? = null
        /**
         * A single cached pool serves all clients: idle threads are reused and new ones are
         * created when calls overlap, so concurrent sends do not queue behind each other.
         */
        private val worker = Executors.newCachedThreadPool()
    }
}
