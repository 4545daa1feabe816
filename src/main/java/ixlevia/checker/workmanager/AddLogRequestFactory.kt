/*
 * Turns an AddLogRequest into a one-time WorkManager request for AddLogWorker. The request travels
 * as JSON under the ADD_LOG key, which the worker reads back.
 */
package ixlevia.checker.workmanager

import app.addlog.AddLogRequest
import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import com.google.gson.Gson

object AddLogRequestFactory {

    fun buildLogWork(addLogRequest: AddLogRequest): OneTimeWorkRequest = buildAddLogRequest(addLogRequest)

fun buildAddLogRequest(addLogRequest: AddLogRequest): OneTimeWorkRequest {

    // Positional arguments: a connected network is required, with no charging, idle, battery or
    // storage requirement. Both content-trigger delays are -1, and there are no content URI
    // triggers.
    val constraints = Constraints(
        NetworkType.CONNECTED,
        false,
        false,
        false,
        false,
        -1L, -1L,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) mutableSetOf() else setOf()
    )

    val gson = Gson()
    val data = Data.Builder()
        .putString("ADD_LOG", gson.toJson(addLogRequest))
        .build()

    return OneTimeWorkRequestBuilder<AddLogWorker>()
        .setConstraints(constraints)
        .setInputData(data)
        .build()
}
}
