/*
 * Presenter contract to read health categories locally or sync them.
 */
package com.teltatro.chamkasupplier.ui.health

import com.teltatro.chamkasupplier.ui.base.BasePresenter

interface HealthPresenter : BasePresenter<HealthView> {
    fun getHealthCategory(fromSync: Boolean)
    fun syncHealthCategory()
}
