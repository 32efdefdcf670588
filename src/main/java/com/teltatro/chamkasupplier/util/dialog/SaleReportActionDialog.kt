/*
 * Confirmation dialog for a sale report decision: a Builder collects an action code, a message and
 * a SaleActionListener, and build() hands itself to the private constructor, which copies those
 * values into fields. When the view is created, action 2 selects the approve layout with a confirm
 * icon, and any other value selects the reject layout with a reject icon. Each layout's confirm
 * button passes the action, a reason string and the dialog itself to the listener. Only the cancel
 * buttons dismiss; the confirm handlers leave the dialog open.
 */
package com.teltatro.chamkasupplier.util.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltatro.chamkasupplier.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

class SaleReportActionDialog private constructor(builder: Builder) : BaseDialogFragment() {
    /**
     * Copied from the builder once, at construction; a null action (setAction never called) falls
     * into the reject branch.
     */
    private var action: Int? = builder.action
    private var listener: SaleActionListener? = builder.listener
    private var message: String? = builder.message

    // The system recreates a shown dialog (rotation, process restore) through this constructor,
    // without the builder's values; onViewCreated then closes it.
    constructor() : this(Builder())

    /**
     * Setters return the builder through apply so calls chain; the properties have private
     * setters, so only these methods change them, while the dialog constructor reads them.
     */
    class Builder {
        var action: Int? = null
            private set
        var listener: SaleActionListener? = null
            private set
        var message: String? = null
            private set

        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null

        fun getPositiveButtonText(): String? {
            return positiveButtonText
        }


        fun getNegativeButtonText(): String? {
            return negativeButtonText
        }

        fun setListener(listener: SaleActionListener) = apply{this.listener = listener}

        fun setAction(action: Int) = apply{this.action = action}
        fun setMessage(message: String) = apply{this.message = message}


        // The dialog copies the values in its constructor before clearBuilderReference runs, so
        // the clearing cannot reach it; action, listener and message stay on the builder.
        fun build() : SaleReportActionDialog{
            val dialog = SaleReportActionDialog(this)
            clearBuilderReference()
            return dialog
        }

        private fun clearBuilderReference(){
            positiveButtonText = null
            negativeButtonText = null
        }
    }

    override fun getLayoutId(): Int
        = R.layout.sale_report_action_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the dialog has lost the builder's values and closes.
        if (savedInstanceState != null) return dismiss()

        // Action 2 shows the approve layout, any other action the reject layout
        if(action != 2){
            requireView().findViewById<TextView>(R.id.lbl_no_reason).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.img_icon).setImageResource(R.drawable.ic_reject)
            requireView().findViewById<TextInputEditText>(R.id.edt_reason).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_button_approve).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_button_reject).visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.btn_reject).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View) {
                 // Read at click time; if the field's text is null, the safe call yields null,
                 // which toString turns into the text "null".
                 val str =   requireView().findViewById<TextInputEditText>(R.id.edt_reason).text?.trim().toString()
                 // action!! throws if setAction was never called on the builder; the dialog itself
                 // is passed along, and this handler does not dismiss it.
                 listener?.onClick(action!!, str, this@SaleReportActionDialog)
                }
            })

            requireView().findViewById<MaterialButton>(R.id.btn_reject_cancel).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View) {
                    dismiss()
                }
            })
        }else{
            requireView().findViewById<TextInputEditText>(R.id.edt_reason).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layout_button_approve).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layout_button_reject).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.img_icon).setImageResource(R.drawable.ic_confirm)
            // Read once while the view is being set up, so the approve click passes the field's
            // text as it was then, not anything entered later.
            val str =   requireView().findViewById<TextInputEditText>(R.id.edt_reason).text?.trim().toString()
            requireView().findViewById<MaterialButton>(R.id.btn_approve).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View) {
                    listener?.onClick(action!!, str, this@SaleReportActionDialog)
                }
            })

            requireView().findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View) {
                    dismiss()
                }
            })
        }

        // Set for both layouts; a null message leaves the label empty.
        requireView().findViewById<TextView>(R.id.tv_message).text = message
    }
}
