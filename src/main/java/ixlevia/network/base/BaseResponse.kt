/*
 * Gson-mapped envelope holding either result or error; execute checks result first.
 */
package ixlevia.network.base

import com.google.gson.annotations.SerializedName
import api.ApiError

data class BaseResponse<T>(
    @SerializedName("error") val errorObj: ApiError?,
    @SerializedName("result") val result: T?,
) {
    override fun toString(): String {
        return "BaseResponse(errorObj=$errorObj, result=$result)"
    }
}
