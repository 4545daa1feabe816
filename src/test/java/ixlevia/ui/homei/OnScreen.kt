package ixlevia.ui.homei

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dialogs.AppDialog
import org.robolectric.shadows.ShadowDialog

/** What the screen and the app's message dialogs show, read and tapped as a user would. */
object OnScreen {
    fun dialogs(): List<AppDialog> = ShadowDialog.getShownDialogs().filterIsInstance<AppDialog>().filter { it.isShowing }

    /** The open dialog whose texts include [text], or null. */
    fun dialog(text: String): AppDialog? = dialogs().lastOrNull { dialog -> texts(dialog.window!!.decorView).any { text in it } }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps what shows [label] (a button, or the row around the text): the first view under [root] reading it. */
    fun tap(root: View, label: String) {
        var view: View? = find(root, label) ?: throw AssertionError("no \"$label\" on screen")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    fun tap(dialog: AppDialog, label: String) = tap(dialog.window!!.decorView, label)

    private fun find(view: View, label: String): View? = when {
        view is TextView && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), label) }
        else -> null
    }
}
