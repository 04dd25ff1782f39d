package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Second in the client's chain, between the endpoint and auth interceptors. Its role is unknown
 * (nothing else in the sources tells what it added), so it is written in its plainest form: it
 * passes every request on unchanged.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
