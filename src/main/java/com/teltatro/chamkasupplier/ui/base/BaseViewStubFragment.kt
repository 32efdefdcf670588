package com.teltatro.chamkasupplier.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout

import com.teltatro.chamkasupplier.R

import timber.log.Timber

/**
 * Defers inflating the subclass layout until the fragment is visible, using the legacy
 * setUserVisibleHint() callback. The subclass hooks run only after that inflation.
 */
abstract class BaseViewStubFragment : BaseFragment() {

    private var mViewStub: ViewStub? = null
    private var mSavedInstanceState: Bundle? = null
    /**
     * A ViewStub can be inflated only once, so this flag guards every init() call.
     */
    private var mHasInflated: Boolean = false

    /**
     * Inflates a root layout that only holds a ViewStub and points that ViewStub at the
     * layout returned by getViewStubLayoutResource(). The stub is inflated right away
     * if the fragment is already visible, otherwise once it becomes visible.
     *
     * @return
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val mRoot = inflater.inflate(
            R.layout.fragment_view_stub, container,
            false
        )

        // Remember this:
        mViewStub = mRoot.findViewById<ViewStub>(R.id.fragmentViewStub)

        // Set the layout to inflate when the ViewStub is inflated:
        mViewStub!!.layoutResource = getViewStubLayoutResource()

        // Cache this for later:
        mSavedInstanceState = savedInstanceState

        // If this Fragment is already visible to the user then
        // setUserVisibleHint(true) will have already happened
        // BEFORE onCreateView() is called.  In that case, the
        // ViewStub needs to be inflated now:
        if (userVisibleHint && !mHasInflated) {
            // The fragment's view is not set yet here, so init() cannot hide the progress bar;
            // onViewCreated() may do it.
            init()
        }

        return mRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // With no progress bar, or with the stub already inflated, the bar is hidden only when
            // the "is_first" argument is true. Otherwise it is always hidden.
            if (null == view.findViewById<LinearLayout>(R.id.progressBar) || mHasInflated) {
                if (null == arguments) {
                    return
                } else {
                    val isFirstTime = arguments?.getBoolean("is_first")
                    if (null == isFirstTime || !isFirstTime) return
                    if (requireView().findViewById<View>(R.id.progressBar) != null) {
                        view.findViewById<View>(R.id.progressBar).visibility = View.GONE
                    }
                }
            } else {
                if (requireView().findViewById<View>(R.id.progressBar) != null) {
                    view.findViewById<View>(R.id.progressBar).visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            // Failures here are only logged; the view stays as it is.
            Timber.e(e.localizedMessage)
        }
    }

    private fun afterViewStubInflated() {
        // Flag that the ViewStub has been inflated so that it doesn't happen again.
        mHasInflated = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // If the ViewStub has yet to be inflate and the user can see this Fragment
        // right now, then inflate the ViewStub.
        if (isVisibleToUser && mViewStub != null && !mHasInflated) {
            // This covers the usual case where visibility arrives after onCreateView().
            init()
        }

        // Now do derived class actions:
        if (isVisibleToUser && mViewStub != null) {
            // This runs on every visible hint once a stub exists, including right after the first
            // inflation, so subclasses get both hooks in that order.
            onResumeAfterViewInflated()
        }

    }

    private fun init() {
        // inflate() swaps the stub for the real layout. The !! relies on onCreateView() having set
        // mViewStub.
        val inflatedView = mViewStub!!.inflate()

        onCreateViewAfterViewStubInflated(
            inflatedView,
            mSavedInstanceState
        )

        // Perform any tasks that need to be accomplished in the case
        // of the base Fragment behavior:
        afterViewStubInflated()
        // The fragment's view is not set yet when this runs from onCreateView.
        if (view?.findViewById<View>(R.id.progressBar) != null) {
            view?.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
        }
    }

    /**
     * Clearing the flag and the old stub lets the stub from the next onCreateView() be inflated.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Prepare for the next view, e.g. after a pager detaches and re-attaches this page!
        mHasInflated = false
        mViewStub = null
    }

    /**
     * @return the layout resource ID of the layout the ViewStub should inflate.
     */
    protected abstract fun getViewStubLayoutResource(): Int

    /**
     * Called once the ViewStub has been inflated, with the inflated view and the
     * saved instance state passed to onCreateView.
     */
    protected abstract fun onCreateViewAfterViewStubInflated(
        inflatedView: View,
        savedInstanceState: Bundle?
    )

    /**
     * Called each time the fragment becomes visible to the user after its view was created.
     */
    protected abstract fun onResumeAfterViewInflated()

}
