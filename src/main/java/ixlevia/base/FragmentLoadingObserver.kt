/*
 * Passes a loading change to the host BaseActivity's loader only when the view model's progress is
 * false; other hosts and other progress values are ignored.
 */
package ixlevia.base

internal class FragmentLoadingObserver(private val fragment: DataBindingFragment<*>,
                                      private val viewModel: BaseViewModel
) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        val progress = viewModel.progress.value
        val activity = fragment.activity
        if (activity != null && activity is BaseActivity) {
            if (progress == false) {
                activity.updateLoader(loading, false)
            }
        }
    }
}
