package ixlevia.ui.homei

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dialogs.AppDialog
import org.robolectric.shadows.ShadowDialog

/** What the screen and the app's message dialogs show, read and tapped as a user would. */
object OnScreen {
    /**
     * Robolectric lists every dialog shown during the test, dismissed ones included, so only those
     * still showing count.
     */
    fun dialogs(): List<AppDialog> = ShadowDialog.getShownDialogs().filterIsInstance<AppDialog>().filter { it.isShowing }

    /** The open dialog whose texts include [text], or null. */
    fun dialog(text: String): AppDialog? = dialogs().lastOrNull { dialog -> texts(dialog.window!!.decorView).any { text in it } }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps what shows [label] (a button, or the row around the text): the first such view under [root] that takes taps. */
    fun tap(root: View, label: String) {
        // Climbs from each exactly matching text to its nearest ancestor with a click listener, so
        // a label inside a clickable row taps the row.
        val tappable = find(root, label).firstNotNullOfOrNull { text ->
            generateSequence(text) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        }
        (tappable ?: throw AssertionError("nothing to tap reads \"$label\"")).performClick()
    }

    fun tap(dialog: AppDialog, label: String) = tap(dialog.window!!.decorView, label)

    private fun find(view: View, label: String): List<View> = when {
        view is TextView && view.text.toString() == label -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), label) }
        else -> emptyList()
    }
}
