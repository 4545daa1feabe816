/*
 * Groups view helpers: a debounced click setter, an error toggle for TextInputLayout, and a Glide
 * image loader that logs exceptions thrown while a load starts. cachedSubscriptionId is read once
 * from StorageManager when ViewHelpers is first used.
 */
package ixlevia.checker

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import ang.util.StorageManager
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout

internal object ViewHelpers {
    val cachedSubscriptionId: String =
        StorageManager.storage.decodeString("cache_subscription_id", "") ?: ""

    fun View.setDebouncedClickListener(action: () -> Unit) {
        setOnClickListener(DebouncedClickListener(action = action))
    }

    fun setInputError(
        inputLayout: TextInputLayout,
        text: String,
        errorMessage: String,
        error: Boolean? = true
    ) {
        // The error shows when text is empty or error is false; non-empty text with a null or true
        // error clears it.
        if (text.isEmpty() || error == false) {
            inputLayout.isErrorEnabled = true
            inputLayout.error = errorMessage
        } else {
            inputLayout.error = null
        }
    }
}

fun AppCompatImageView.loadImage(source: String?) {
    try {
        Glide.with(context)
            .load(source)
            .into(this)
    } catch (ex: Exception) {
        Log.e("testest", ex.message.toString())
        println("Failed to get image source.")
    }
}
