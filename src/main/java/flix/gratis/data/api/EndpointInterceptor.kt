/*
 * Rewrites outgoing requests whose last path segment is a placeholder like ep_3, swapping it for
 * the endpoint NativeSecurity returns for that index. Requests with no such segment, an unparsable
 * index or an empty lookup result are sent unchanged.
 */
package flix.gratis.data.api

import flix.gratis.security.NativeSecurity
import flix.gratis.security.instance

import okhttp3.Interceptor
import okhttp3.Response

class EndpointInterceptor : Interceptor {
    
    // Matches placeholder path segments of the form ep_<index>
    private val endpointPattern = Regex("^ep_(\\d+)$")
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url
        
        // Extract all path segments
        val segments = url.pathSegments
        if (segments.isEmpty()) {
            return chain.proceed(originalRequest)
        }
        
        // Check if last segment is endpoint placeholder
        val lastSegment = segments.last()
        val match = endpointPattern.find(lastSegment)
        
        if (match != null) {
            // Digits too large for Int make toIntOrNull return null, so the request goes out
            // unmodified.
            val index = match.groupValues[1].toIntOrNull() ?: return chain.proceed(originalRequest)
            
            // Get real endpoint from native security
            val realEndpoint = NativeSecurity.instance.getEndpoint(index).orEmpty()
            
            if (realEndpoint.isNotEmpty()) {
                // Rebuild URL with real endpoint
                val pathWithoutEndpoint = segments.dropLast(1).joinToString("/")
                val newUrl = url.newBuilder()
                    .encodedPath("/$pathWithoutEndpoint/$realEndpoint")
                    .build()
                
                val newRequest = originalRequest.newBuilder()
                    .url(newUrl)
                    .build()
                
                return chain.proceed(newRequest)
            }
        }
        
        return chain.proceed(originalRequest)
    }
}
