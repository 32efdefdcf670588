/*
 * Base class for fragments that passes view callbacks (errors, loading, indicator, emotion
 * listener) on to the hosting BaseActivity. On attach it runs Dagger injection, keeps the context
 * cast to BaseActivity, and then calls setPresenter, so subclasses bind their presenter after the
 * injected fields are ready. Errors appear as a short red snackbar on the activity's content view.
 * When no activity reference is held, most callbacks log through Timber instead.
 * onRequestCompleted hands off to the subclass's onCompleted.
 */
package com.teltatro.chamkasupplier.ui.base

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.util.dialog.AppDialog
import com.teltatro.chamkasupplier.util.manager.AppManager
import com.teltatro.chamkasupplier.util.manager.SnackBarManager
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

abstract class BaseFragment : Fragment(), BaseView {
    private var activity: BaseActivity? = null
    var mLastClickTime: Long = 0
    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var secureCryptography: SecurityKeyCryptography

    abstract fun setPresenter()

    abstract fun onCompleted()

    /**
     * Injection must come before setPresenter so subclasses can use the injected managers there.
     * The cast throws ClassCastException if the host activity is not a BaseActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        this.activity = context as BaseActivity
        setPresenter()
    }


    /**
     * Resolves the string resource id and passes it to the String overload, so both paths show the
     * same snackbar.
     */
    override fun onError(message: Int) {
        onError(getString(message))
    }

    override fun onError(message: String?) {

        if (activity != null) {
            // A null message falls back to the generic some_error string, so the user always sees
            // some text.
            if (message == null) {
                SnackBarManager.showShortSnackBar(activity!!.findViewById(android.R.id.content), getString(R.string.some_error), Color.RED)
            } else {
                SnackBarManager.showShortSnackBar(activity!!.findViewById(android.R.id.content), message, Color.RED)
            }
        } else {
            Timber.e("Unable to find base activity for this fragment")
        }
    }

    override fun onRequestCompleted() {

        onCompleted()
    }

    override fun hideLoading() {
        if (activity != null) {
            activity!!.hideLoading()
        }

    }

    /**
     * Stores the listener on the activity, replacing any listener set earlier.
     */
    fun setEmotionListener(emotionListener: EmotionListener) {
        if (activity != null) {
            activity!!.emoListener = emotionListener
        } else {
            Timber.e("Unable to find base activity for this fragment")
        }
    }


    override fun showLoading() {
        if (activity != null) {
            activity!!.showLoading()
        } else {
            Timber.e("Unable to find base activity for this fragment")
        }
    }

    override fun hideIndicator() {
        if (activity != null) {
            activity!!.hideIndicator()
        }
    }

    override fun showIndicator(listener: IndicatorListener?) {
        if (activity != null) {
            activity!!.showIndicator()
        } else {
            Timber.e("Unable to find base activity for this fragment")
        }
    }

    /**
     * Builds on childFragmentManager so the dialog belongs to this fragment. The title and message
     * are preset, and the builder is returned for further chaining.
     */
    override fun showDialog(title: String, msg: String): AppDialog.DialogBuilder {
        return AppDialog.DialogBuilder(childFragmentManager).setTitle(title).setMessage(msg)
    }

    override fun onSuccess(message: String, drawable: Int?) {
        if (activity == null) {
            Timber.e("Unable to find base activity for this fragment")
        }

    }
}
