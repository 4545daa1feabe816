/*
 * Turns suspending network calls into typed outcomes. execute and executeWithOriginalResponse map
 * a value or a failure to Success or ErrorResult, and rethrow CancellationException. toFlow wraps
 * one call as Loading, then the call's value, then Idle.
 */
package ixlevia.network.base

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import ixlevia.checker.CrashReporter

open class BaseRepository {

    /**
     * The flow is cold, so block runs again on each collect, and an exception from block ends the
     * flow before Idle is emitted.
     */
    fun toFlow(block: suspend () -> Any?): Flow<Any?> = flow {
        emit(LoadState.Loading)
        emit(block())
        // for add manual delay
        delay(200)
        emit(LoadState.Idle)
    }

    /**
     * The same three states for a call whose BaseResponse is unwrapped by execute as it is.
     */
    fun <T> makeApiCall(block: suspend () -> BaseResponse<T>): Flow<Any?> = toFlow { execute(null, block) { it } }

    /**
     * request is only serialized with Gson into error messages and is never sent. A non-null
     * result wins even if errorObj is also set.
     */
    suspend fun <F, T, G> execute(
        request: F? = null,
        block: suspend () -> BaseResponse<out T?>,
        transform: (T) -> G,
    ): NetworkResult<G> {
        return try {
            val response = block()
            if (response.result != null) {
                Success(transform(response.result))
            } else {
                // An error with a message is reported to CrashReporter with the request JSON and
                // the error code, then returned as ResultError. A null message or a null errorObj
                // gives UnknownError carrying the request JSON.
                if (response.errorObj != null){
                    response.errorObj.message?.let {
                        CrashReporter.recordError(NetworkError.ResultError("$it\nRequest=${Gson().toJson(request)}\nerrorCode=${response.errorObj.code}"))
                        return ErrorResult(NetworkError.ResultError(it))
                    }?: return ErrorResult(NetworkError.UnknownError(Gson().toJson(request)))
                }else{
                    ErrorResult(NetworkError.UnknownError(Gson().toJson(request)))
                }
            }
        } catch (e: HttpException) {
            // Both 400 and 401 map to Unauthorized; any other HTTP status becomes GenericError.
            if (e.code() == 401 || e.code() == 400) {
                ErrorResult(NetworkError.Unauthorized)
            } else {
                ErrorResult(NetworkError.GenericError)
            }
        } catch (e: CancellationException) {
            // A cancelled caller stays cancelled rather than getting an error result.
            throw e
        } catch (e: Throwable) {
            ErrorResult(e)
        }
    }

    /**
     * Mapping by exception type applies only to failures thrown by block itself. A null result
     * (via !!) or a throwing transform is caught by the inner try and returned as ErrorResult
     * without mapping.
     */
    suspend fun <T, G> executeWithOriginalResponse(
        block: suspend () -> T?,
        transform: (T) -> G,
    ): NetworkResult<G> {
        return try {
            val response = block()
            return try {
                Success(transform(response!!))
            } catch (e: Exception) {
                ErrorResult(e)
            }
        } catch (e: CancellationException) {
            throw e
        }  catch (e: Throwable) {
            when(e){
                is UnknownHostException -> ErrorResult(NetworkError.NoInternet)
                is JsonParseException -> ErrorResult(NetworkError.ParseError)
                is SocketTimeoutException -> ErrorResult(NetworkError.Timeout)
                else -> {
                    return ErrorResult(e)
                }
            }
        }
    }
}
