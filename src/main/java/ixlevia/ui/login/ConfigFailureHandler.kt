/*
 * Reacts to a failed config load by stopping work in both view models and showing a message with
 * the stored base URL.
 */
package ixlevia.ui.login

import kotlin.jvm.internal.FunctionReferenceImpl
import ixlevia.ui.homei.MainYashaActivity

internal class ConfigFailureHandler(private val fragment: LoginFragment) : Function1<Any?, Unit> {
    override fun invoke(error: Any?) {
        // Casting fails for any non-Throwable argument.
        error as Throwable

        fragment.mainViewModelLazy.value.cancelAllJobs("nn")
        fragment.loginViewModel.cancelAllJobs("nn")

        (fragment.activity as MainYashaActivity).showMessage("onAppConfigFailure"+fragment.preferencesManager.baseUrl)
    }
}
