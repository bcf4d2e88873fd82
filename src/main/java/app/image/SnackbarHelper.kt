/*
 * Shows a five-second snackbar pinned near the top of the screen with end-aligned text. It is
 * skipped when the view belongs to an activity that is finishing or destroyed.
 */
package app.image

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.priravio.cpfreshmart.R
import com.google.android.material.snackbar.Snackbar

class SnackbarHelper {
    companion object {
        /**
         * Exposes the companion object as a static field for Java callers.
         */
        @JvmField val companion = this

        fun showSnackbar(content: View, message: String) {
            val context = content.context
            // A context that is not an Activity is never treated as destroyed.
            val isDestroyed = when (context) {
                is Activity -> context.isFinishing || context.isDestroyed
                else -> false
            }

            if (!isDestroyed) {
                val duration = Snackbar.LENGTH_INDEFINITE

                Snackbar.make(content, message, duration).run {
                    // Replaces the indefinite duration given at creation with 5000 ms.
                    setDuration(5000)

                    val textView = view.findViewById<TextView>(R.id.snackbar_text)!!
                    textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_END

                    val layout = view.layoutParams as FrameLayout.LayoutParams
                    layout.gravity = Gravity.TOP
                    // The top margin is in pixels, and it takes effect only once layoutParams is
                    // assigned back to the view.
                    layout.topMargin = 100
                    view.layoutParams = layout

                    show()
                }

            }
        }

    }
}
