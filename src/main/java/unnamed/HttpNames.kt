package unnamed

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

// Retrofit's HTTP error (a non-2xx reply to a call that returns a body), under the names the
// recovered sources give it, with the Kotlin property forms they read.
typealias ApiHttpException = HttpException
typealias HttpStatusException = HttpException

val HttpException.code: Int
    get() = code()

val HttpException.response: Response<*>?
    get() = response()

val Response<*>.errorBody: ResponseBody?
    get() = errorBody()
