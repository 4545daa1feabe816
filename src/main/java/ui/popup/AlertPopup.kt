/*
 * A non-focusable, full-width popup that shows a chat message alert with avatar, author name and
 * text. The constructor binds the message, installs touch and click listeners that hold the popup
 * only through a weak reference, and slides the view in from above. Shared FadeState decides
 * whether hide restores full opacity. fadeOut marks the fade end and animates the view to
 * transparent. dismiss clears AlertHolder.current when it still points at this popup.
 */
package ui.popup

import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.message.Message
import h.FadeState
import hd.Dimens
import tasks.SwitchTask
import r9.weak
import app.json.TextBuilder
import senso.vpn.android.R
import uc.ClickDismissListener

class AlertPopup(activity: Activity, message: Message): PopupWindow(activity.layoutInflater.inflate(R.layout.io_customerly__alert_message, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false) {
    companion object {
        internal const val DEFAULT_VALUE = 0
    }

    /**
     * Both hide and fadeOut remove this runnable from contentView's queue before changing the
     * view's visibility.
     */
    private val hideRunnable: Runnable = SwitchTask(2, this)
    private lateinit var message : Message

    private val state = FadeState()

    init {
        // Here message is the constructor parameter, which shadows the property; bindMessage must
        // run before anything reads the lateinit property.
        this.bindMessage(message)
        val weakRef = this.weak()
        this.contentView.setOnTouchListener(TouchDismissListener(weakRef))
        this.contentView.setOnClickListener(ClickDismissListener(1, weakRef))

        // The Y offset runs from -1 to 0 of the view's own height, so the alert slides down from
        // just above its final position.
        val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f
        )
        translateAnimation.duration = 500
        this.contentView.startAnimation(translateAnimation)
    }

    fun hide() {
        this.contentView.removeCallbacks(this.hideRunnable)

        // Only when constStartFade returns true are running animations cancelled and alpha snapped
        // to fully opaque with zero duration.
        if(this@AlertPopup.state.constStartFade()) {
            this.contentView.animate().cancel()
            this.contentView.animate().alpha(1f).setDuration(0).start()
        }
    }

    fun bindMessage(message: Message) {
        this.message = message

        (this.contentView.findViewById<ImageView>(R.id.io_customerly__icon) ?:
        throw NullPointerException("null cannot be cast to non-null type android.widget.ImageView")).let {
            message.author.loadAvatar(it, Dimens.dp(50))
        }

        this.contentView.findViewById<TextView>(R.id.io_customerly__name).let {
            it.text = this.message.author.getName(context = this.contentView.context)
        }
        // Rich-text messages do not show their content; a fixed string is shown instead, and which
        // one depends on whether the current user has an email.
        if(message.richText == null) {
            this.contentView.findViewById<TextView>(R.id.io_customerly__content).let {
                it.text = this.message.content
            }
        } else {
            this.contentView.findViewById<TextView>(R.id.io_customerly__content).setText(when (TextBuilder.currentUser.email()) {
                null -> R.string.io_customerly__rich_message_text__condensed_for_alert_no_email
                else -> R.string.io_customerly__rich_message_text__condensed_for_alert_via_email
            })
        }
    }

    fun fadeOut() {
        this@AlertPopup.state.fadeEnd()
        this.contentView.removeCallbacks(this.hideRunnable)
        this.contentView.clearAnimation()
        // The view fades to transparent over 2000 ms, and FadeEndListener receives the end of the
        // animation.
        this.contentView.animate().alpha(0f).setDuration(2000).setListener(FadeEndListener(this)).start()
    }

    override fun dismiss() {
        super.dismiss()
        // The identity check keeps the dismissal of an older popup from clearing a newer one held
        // in AlertHolder.current.
        if(AlertHolder.current === this) AlertHolder.current = null
    }
}
