/*
 * Holds one chat message with its sender, attachments, read state and preformatted date and time
 * text, and can show it as an alert on an activity. Equality and hashing rest on messageId within
 * the same concrete subclass.
 */
package app.message

import activity.MessageHost
import ui.popup.MessageDisplayer
import android.app.Activity
import android.text.Spanned
import android.view.WindowManager
import common.Helpers
import app.ui2.ActivityTracker
import logging.Logger
import java.util.Date

abstract class ChatMessage(
    val sender: MessageSender,
    val messageId: Long,
    val chatId: Long,
    val senderName: String,
    val attachments: Array<Attachment>,
    val body: Spanned,
    val sentSeconds: Long,
    val readSeconds: Long,
    val label: String,
    var status: Int,
    var read: Boolean
) {
    var preview: Spanned? = null
    /**
     * sentSeconds is in seconds, so it is multiplied by 1000 for Date's milliseconds; 60 becomes
     * 60000 ms. Both texts are fixed at construction.
     */
    val dateText = MessageParser.dateFormat.format(Date(sentSeconds * 1000))
    val timeText = MessageParser.timeFormat.format(Date(sentSeconds * 1000))

    fun showAlert(retry: Boolean, activity: Activity) {
        try {
            val typedActivity = activity
            // A MessageHost shows the message itself in a one-element list, bypassing the popup.
            if (typedActivity is MessageHost) {
                typedActivity.showMessages(Helpers.toList(arrayOf(this)))
                return
            }
            try {
                MessageDisplayer.show(typedActivity, this)
            } catch (badtokenException: WindowManager.BadTokenException) {
                // Try once more with the activity the tracker reports.
                if (retry) {
                    // retry is passed as false, so a second BadTokenException ends the attempt,
                    // and a null current activity drops the alert.
                    val currentActivity = ActivityTracker.instance.currentActivity()
                    if (currentActivity != null) {
                        this.showAlert(false, currentActivity)
                    }
                }
            }
        } catch (exception: Exception) {
            // Any other failure is logged and swallowed, so the caller never sees it.
            Logger.log(7, "Generic error in Customerly while displaying a last message alert", exception)
            return
        }
    }

    final override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ChatMessage -> false
        else -> this::class.java == other::class.java && this.messageId == other.messageId
    }

    /**
     * Hashing only messageId stays consistent with equals, since equal messages always share
     * messageId.
     */
    final override fun hashCode(): Int = this.messageId.hashCode()
}
