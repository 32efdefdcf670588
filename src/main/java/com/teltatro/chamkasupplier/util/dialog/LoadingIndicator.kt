package com.teltatro.chamkasupplier.util.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import com.teltatro.chamkasupplier.R

/**
 * Blocking progress dialog; show while one is up does nothing, dismiss when none is up does
 * nothing.
 */
class LoadingIndicator {

    private var dialog: Dialog? = null

    fun show(activity: AppCompatActivity) {
        if (dialog?.isShowing == true || activity.isFinishing) return
        dialog = Dialog(activity).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
