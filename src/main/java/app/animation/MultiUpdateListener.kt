/*
 * Routes per-frame updates from several animators through one listener, with type choosing how the
 * held target is cast and changed. Type 0 redraws or advances an AnimatedDrawable, 1 fades a
 * FadeHolder's drawable, 2 sets an AlphaTarget view's alpha, and any other value moves a
 * ProgressView's label and resizes its highlight. The cast runs on every frame, so a target that
 * does not match its type throws ClassCastException at the first update.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.skydoves.progressview.ProgressView
import fade.FadeHolder
import label.LabelAlignment
import overlay.AlphaTarget

// One listener class shared by several animations; type selects what the held target is.
class MultiUpdateListener(val type: Int, val any: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (this.type) {
            0 -> {
                val drawable = this.any as AnimatedDrawable
                // In ENABLED mode the drawable is only invalidated so it redraws itself; otherwise
                // the animator's progress is pushed into layer, and nothing happens while layer is
                // null.
                if (drawable.updateMode == EmptyHolder.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.layer?.setProgress(drawable.animator.progress())
                }
            }

            1 -> {
                val animatedAlphaHolder = this.any as FadeHolder
                val colorDrawable = FadeHolder.colorDrawable
                val floatValue = valueAnimator.animatedValue as Float
                // The animated value is used as a 0..1 fraction scaled to the 0..255 alpha range
                // and truncated by toInt, so 0.5 gives 127.
                animatedAlphaHolder.drawable.alpha = (255.0f * floatValue).toInt()
                animatedAlphaHolder.fraction = floatValue
            }

            2 -> {
                (this.any as AlphaTarget).view.alpha = valueAnimator.animatedValue as Float
            }

            else -> {
                val progressView = this.any as ProgressView
                val floatValue2 = valueAnimator.animatedValue as Float
                // Position grows from b(A) by b(C) times the fraction, capped at b(C).
                val start = progressView.b(progressView.A)
                val position = if (progressView.b(progressView.C) * floatValue2 + start <= progressView.b(progressView.C)) {
                    progressView.b(progressView.C) * floatValue2 + progressView.b(progressView.A)
                } else {
                    progressView.b(progressView.C)
                }
                // The label only follows the progress under ALIGN_PROGRESS; d() picks whether y or
                // x receives the position.
                if (progressView.labelConstraints == LabelAlignment.ALIGN_PROGRESS) {
                    if (progressView.d()) {
                        progressView.labelView.y = position
                    } else {
                        progressView.labelView.x = position
                    }
                }
                progressView.highlightView.apply {
                    if (layoutParams != null) {
                        (layoutParams as ViewGroup.LayoutParams).run {
                            ProgressView.a(progressView, floatValue2).toInt().let {
                                if (progressView.d()) {
                                    height = it
                                } else {
                                    width = it
                                }
                            }
                            // Assigning layoutParams back makes the view apply the new width or
                            // height, because changing the fields alone does not request a layout.
                            layoutParams = this
                        }
                    }
                }
            }
        }
    }
}
