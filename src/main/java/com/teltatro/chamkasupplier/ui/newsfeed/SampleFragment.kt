package com.teltatro.chamkasupplier.ui.newsfeed

import com.teltatro.chamkasupplier.ui.base.BaseFragment

/**
 * Placeholder page with no presenter and no content.
 */
class SampleFragment : BaseFragment() {

    override fun setPresenter() {}

    override fun onCompleted() {}
}
