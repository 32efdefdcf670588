// Stand-in for loading-button: a button that shows a busy state while work runs and reverts when it ends.
package br.com.simplepass.loadingbutton.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class CircularProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var idleText: CharSequence? = null

    /** Disables the button and replaces its label with an ellipsis until revertAnimation. */
    fun startAnimation() {
        if (idleText == null) idleText = text
        isEnabled = false
        text = "\u2026"
    }

    /** Restores the label and the button, then calls the listener. */
    fun revertAnimation(onAnimationEndListener: () -> Unit = {}) {
        idleText?.let { text = it }
        idleText = null
        isEnabled = true
        onAnimationEndListener()
    }
}
