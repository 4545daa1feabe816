package ixlevia.ui.homei

import androidx.activity.OnBackPressedCallback

/** Back press on the main screen sends the task to the background instead of closing it. */
internal class BackPressHandler(
    private val fragment: MainFragment
) : (OnBackPressedCallback) -> Unit {

    /**
     * moveTaskToBack(true) keeps the Activity alive in the background. A null activity, meaning
     * the fragment is detached, makes this a no-op.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.activity?.moveTaskToBack(true)
    }
}
