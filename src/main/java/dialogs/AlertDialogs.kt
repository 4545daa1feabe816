package dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.DialogButtonListener

/**
 * The app's message dialog: a title, a message and a row of buttons, laid out in code. Callers
 * build it with AlertDialogs.create, fill it step by step and show it; adding a button shows it.
 */
class AppDialog(context: Context) : AlertDialog(context) {
    /**
     * Bold is applied on top of the view's current typeface.
     */
    private val titleView = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val messageView = TextView(context)
    /**
     * Gravity END lines the buttons up against the dialog's trailing edge.
     */
    private val buttonRow = LinearLayout(context).apply { gravity = Gravity.END }

    init {
        // This is 20 dp in pixels. At density 2.0 that is 40 px on the top and sides and 20 px at
        // the bottom.
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        setView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
            addView(titleView)
            addView(messageView)
            addView(buttonRow)
        })
    }

    fun title(text: String, sizeSp: Int, color: Int) {
        titleView.text = text
        titleView.textSize = sizeSp.toFloat()
        titleView.setTextColor(color)
    }

    fun message(text: String, color: Int) {
        messageView.text = text
        messageView.setTextColor(color)
    }

    /** Kind 2 marks information, 3 a question and 4 an error, by an icon before the title. */
    fun icon(kind: Int) {
        // Kind 2 and any value not listed also get the info icon.
        val drawable = when (kind) {
            3 -> android.R.drawable.ic_menu_help
            4 -> android.R.drawable.ic_dialog_alert
            else -> android.R.drawable.ic_dialog_info
        }
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    }

    /** Creates the dialog's window, so the steps after it act on a built dialog. */
    fun prepare() = create()

    /**
     * Each call adds one more button and shows the dialog, so a second call adds to the same row.
     */
    fun positiveButton(text: String, closeDialog: Boolean = true, action: (() -> Unit)? = null) =
        addButton(text, closeDialog, action, 1)

    fun negativeButton(text: String, closeDialog: Boolean = true, action: (() -> Unit)? = null) =
        addButton(text, closeDialog, action, 0)

    private fun addButton(text: String, closeDialog: Boolean, action: (() -> Unit)?, kind: Int) {
        val button = Button(context)
        button.text = text
        // The kind is 1 for positive and 0 for negative. closeDialog is passed on with the action.
        button.setOnClickListener(DialogButtonListener(action, closeDialog, this, kind))
        // The negative button goes first, left of the positive one.
        if (kind == 0) buttonRow.addView(button, 0) else buttonRow.addView(button)
        show()
    }
}

/** Entry points to AppDialog for callers that pass the dialog along. */
object AlertDialogs {
    fun create(activity: Activity) = AppDialog(activity)

    fun title(dialog: AppDialog, text: String, sizeSp: Int, color: Int) = dialog.title(text, sizeSp, color)

    fun message(dialog: AppDialog, text: String, color: Int) = dialog.message(text, color)

    fun icon(dialog: AppDialog, kind: Int) = dialog.icon(kind)

    fun prepare(dialog: AppDialog) = dialog.prepare()

    fun show(dialog: AppDialog) = dialog.show()

    fun positiveButton(dialog: AppDialog, text: String, closeDialog: Boolean, action: (() -> Unit)?) =
        dialog.positiveButton(text, closeDialog, action)

    fun negativeButton(dialog: AppDialog, text: String, closeDialog: Boolean, action: (() -> Unit)?) =
        dialog.negativeButton(text, closeDialog, action)
}
