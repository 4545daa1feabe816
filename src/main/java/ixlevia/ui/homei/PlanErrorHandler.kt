/*
 * Coroutine exception handler for plan loading. An Unauthorized network error resets the plan to
 * an empty GetPlanRes and saves it under PLAN, and every other exception goes to
 * MainViewModel.handleError.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import app.v2ray.GetPlanRes
import ixlevia.network.base.NetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PlanErrorHandler(
    private val vm: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is NetworkError.Unauthorized) {
            vm.statusMessage.value = GetPlanRes()
            // connectEvents is set to true and then to false, so an observer notified on each set
            // sees a pulse, and the value ends as false.
            vm.connectEvents.setValue(true)
            vm.connectEvents.setValue(false)
            val plan = vm.statusMessage.value
            val preferences = vm.preferences
            preferences.putValue(preferences.prefs, "PLAN", plan)
        } else {
            MainViewModel.handleError(vm, exception)
        }
    }
}
