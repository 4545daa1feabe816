/*
 * Base dialog fragment that inflates its layout through data binding. In full-screen mode it
 * builds a title-less dialog whose window size follows the subclass flags. show skips adding when
 * a fragment with the same tag is already added, and falls back to a state-loss commit if the
 * normal show throws. While resumed, the dialog carries a DialogBackKeyListener, which onPause
 * removes again. Each dismissal invokes dismissCallback before the framework's own handling.
 */
package ixlevia.base

import android.content.DialogInterface
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import views.ViewTask
import ixlevia.checker.CrashReporter

abstract class BaseDialogFragment<ViewBinding : ViewDataBinding> : DialogFragment() {
    /**
     * Does nothing as declared, but onDismiss still calls it on every dismissal.
     */
    val dismissCallback: (DialogFragment) -> Unit = { }
    val CANCEL_TAG = "CANCEL_WITH_BACK_BUTTON"

    private companion object {
        /**
         * A getWidth() of 0 means no width was chosen, so the window wraps its content.
         */
        const val NO_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding object is not kept; only its root view is returned.
        return DataBindingUtil.inflate<ViewBinding>(inflater, getLayoutId(), container, false).root
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Window width in pixels. It is used only in full-screen mode when neither wrap content nor
     * full width applies.
     */
    abstract fun getWidth(): Int

    abstract fun isWrapContent(): Boolean

    abstract fun isFullScreen(): Boolean

    abstract fun isFullWidth(): Boolean

    /**
     * Final so subclasses cannot bypass the duplicate check; a fragment already added under this
     * tag makes the call return without showing.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        manager.findFragmentByTag(tag)?.let {
            if (it.isAdded) {
                return
            }
        }

        // super.show can throw, for example after the host's state is saved. The fallback adds
        // this fragment with commitAllowingStateLoss and reports the exception.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // Fall back to a commit that tolerates state loss
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
            CrashReporter.recordError(e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Outside full-screen mode the default dialog is returned untouched, and the width flags
        // have no effect.
        return if (isFullScreen()) {
            // An empty match-parent layout becomes the dialog's content view.
            val mLayout = RelativeLayout(activity)
            mLayout.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            super.onCreateDialog(savedInstanceState).apply {
                this.requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(mLayout)
                window?.let {
                    when {
                        // Checked before isFullWidth, so when both flags are true, the window
                        // wraps its content.
                        isWrapContent() ->
                            it.setLayout(
                                WRAP_CONTENT,
                                WRAP_CONTENT
                            )

                        isFullWidth() ->
                            it.setLayout(
                                MATCH_PARENT,
                                WRAP_CONTENT
                            )

                        else -> {
                            // Example: getWidth() 0 gives WRAP_CONTENT, while getWidth() 600 gives
                            // a 600 px wide window; the height wraps content in every case.
                            it.setLayout(
                                if (getWidth() == NO_FLAG) WRAP_CONTENT else getWidth(),
                                WRAP_CONTENT
                            )
                        }
                    }
                    // A transparent window background means only the layout's own drawing shows.
                    it.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )
                }
            }
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback.invoke(this)
        super.onDismiss(dialog)
    }

    /**
     * Back-key handling is limited to the resumed state; onResume installs a fresh listener each
     * time.
     */
    override fun onPause() {
        super.onPause()
        dialog?.run {
            setOnKeyListener(null)
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(DialogBackKeyListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Queues ViewTask on the view's message queue, so it runs later on the UI thread rather
        // than inside onViewCreated.
        view.post(ViewTask(view, 1))
    }
}
