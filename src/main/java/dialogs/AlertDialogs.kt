package dialogs

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.dialog.DialogButtonListener
import senso.vpn.android.R

/**
 * The app's alert dialog: a title, a message and two buttons in its own layout. Callers style it,
 * show it with [prepare] and then set its buttons, which keep working on the shown dialog.
 */
object AlertDialogs {
    fun create(activity: Activity): AlertDialog =
        AlertDialog.Builder(activity).setView(R.layout.dialog_alert).create().also {
            // Builds the content now, so the helpers can fill it before it is shown.
            it.create()
            it.negativeButton(activity.getString(R.string.cancel))
            it.positiveButton(activity.getString(R.string.global_ok))
        }
}

fun AlertDialog.title(text: String, sizeSp: Int, color: Int) {
    findViewById<TextView>(R.id.tvDialogTitle).apply {
        this.text = text
        textSize = sizeSp.toFloat()
        setTextColor(color)
    }
}

fun AlertDialog.message(text: String, color: Int) {
    findViewById<TextView>(R.id.tvDialogMessage).apply {
        this.text = text
        setTextColor(color)
    }
}

/**
 * Aligns the message; [alignment] is a View.TEXT_ALIGNMENT_* value (2 start, 3 end, 4 centre).
 */
fun AlertDialog.gravity(alignment: Int) {
    findViewById<TextView>(R.id.tvDialogMessage).textAlignment = alignment
}

fun AlertDialog.prepare() = show()

/**
 * For a dialog with one answer: hides the negative button.
 */
fun AlertDialog.singleButton() {
    findViewById<Button>(R.id.btnDialogNegative).visibility = View.GONE
}

fun AlertDialog.positiveButton(text: String, closeDialog: Boolean = true, action: (() -> Unit)? = null) =
    button(R.id.btnDialogPositive, text, closeDialog, action, 1)

fun AlertDialog.negativeButton(text: String, closeDialog: Boolean = true, action: (() -> Unit)? = null) =
    button(R.id.btnDialogNegative, text, closeDialog, action, 0)

private fun AlertDialog.button(id: Int, text: String, closeDialog: Boolean, action: (() -> Unit)?, kind: Int) {
    findViewById<Button>(id).apply {
        this.text = text
        visibility = View.VISIBLE
        setOnClickListener(DialogButtonListener(action, closeDialog, this@button, kind))
    }
}
