/*
 * Presenter lifecycle contract for a BaseView: attach, init, token expiry, detach.
 */
package com.teltatro.chamkasupplier.ui.base

interface BasePresenter<V : BaseView> {
    fun <T> initDependencies(vararg bean: T)

    fun onAttach(baseView: V)

    fun onInit()

    fun onTokenExpire()

    fun onDetach()
}
