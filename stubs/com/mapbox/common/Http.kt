/*
 * Setting the interceptor only stores it; unlike the Mapbox SDK, whose HTTP service routes its
 * requests through it, this stub sends no requests.
 */
package com.mapbox.common

/**
 * Stand-ins for the Mapbox SDK's HTTP interceptor types in com.mapbox.common (not served). The
 * stand-in map makes no requests; the registered interceptor is kept in HttpServiceFactory.
 */
class HttpRequest(val url: String, val headers: HashMap<String, String> = HashMap()) {
    fun toBuilder(): Builder = Builder(url, HashMap(headers))

    class Builder(private val url: String, private val headers: HashMap<String, String>) {
        fun headers(headers: Map<String, String>): Builder = apply { this.headers.putAll(headers) }

        fun build(): HttpRequest = HttpRequest(url, headers)
    }
}

class HttpResponse(val request: HttpRequest, val code: Int, val data: ByteArray)

class HttpRequestOrResponse(val request: HttpRequest?, val response: HttpResponse?) {
    constructor(request: HttpRequest) : this(request, null)
    constructor(response: HttpResponse) : this(null, response)
}

fun interface HttpServiceInterceptorRequestContinuation {
    fun run(result: HttpRequestOrResponse)
}

fun interface HttpServiceInterceptorResponseContinuation {
    fun run(response: HttpResponse)
}

interface HttpServiceInterceptorInterface {
    fun onRequest(request: HttpRequest, continuation: HttpServiceInterceptorRequestContinuation)

    fun onResponse(response: HttpResponse, continuation: HttpServiceInterceptorResponseContinuation)
}

object HttpServiceFactory {
    var interceptor: HttpServiceInterceptorInterface? = null
        private set

    @JvmStatic
    fun setHttpServiceInterceptor(interceptor: HttpServiceInterceptorInterface?) {
        this.interceptor = interceptor
    }
}
