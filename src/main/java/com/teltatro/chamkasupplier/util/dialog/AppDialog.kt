package com.teltatro.chamkasupplier.util.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.teltatro.chamkasupplier.R

/**
 * Message dialog with a positive and an optional negative button; either button runs its listener
 * and then dismisses. Built and shown through DialogBuilder.
 */
class AppDialog : BaseDialogFragment() {

    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var positiveClickListener: (() -> Unit)? = null
    private var negativeClickListener: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_app

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title).text = title
        view.findViewById<TextView>(R.id.tv_message).text = message
        val positive = view.findViewById<TextView>(R.id.btn_positive)
        positiveText?.let { positive.text = it }
        positive.setOnClickListener {
            positiveClickListener?.invoke()
            dismiss()
        }
        val negative = view.findViewById<TextView>(R.id.btn_negative)
        // The negative button shows only when setWithNegativeButton gave it a text.
        negative.visibility = if (negativeText == null) View.GONE else View.VISIBLE
        negative.text = negativeText
        negative.setOnClickListener {
            negativeClickListener?.invoke()
            dismiss()
        }
    }

    class DialogBuilder(private val fragmentManager: FragmentManager) {
        private val dialog = AppDialog()

        fun setTitle(title: String) = apply { dialog.title = title }

        fun setMessage(message: String) = apply { dialog.message = message }

        fun setTextButtonPositive(text: String) = apply { dialog.positiveText = text }

        fun setWithNegativeButton(text: String) = apply { dialog.negativeText = text }

        fun setOnPositiveClickListener(listener: () -> Unit) = apply { dialog.positiveClickListener = listener }

        fun setOnNegativeClickListener(listener: () -> Unit) = apply { dialog.negativeClickListener = listener }

        fun show(cancelable: Boolean) {
            dialog.isCancelable = cancelable
            dialog.show(fragmentManager, "app_dialog")
        }
    }
}
