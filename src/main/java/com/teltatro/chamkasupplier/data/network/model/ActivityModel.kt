/*
 * Holds totals, commodity data and lists of revenue and expense entries, all nullable. The four
 * fields marked transient here, and those inherited from BaseStickyModel, are skipped by Java
 * serialization and by Gson under its default settings.
 */
package com.teltatro.chamkasupplier.data.network.model

import java.util.Date

class ActivityModel : BaseStickyModel() {
    var id: Int? = null
    var total_expenses: Int? = null
    var total_revenues: Int? = null
    var commodity_image: String? = null
    var commodity_name: String? = null
    var commodity_id: Int? = null
    var production: String? = null
    var area: String? = null
    var revenue: ArrayList<TransactionModel>? = null
    var expense: ArrayList<TransactionModel>? = null
    var created_at: Date? = null
    var from: String? = null
    @Transient var isDetail: Boolean = false
    @Transient var hasUpdate: Boolean = false
    @Transient var revenue_json: String? = null
    @Transient var expense_json: String? = null
}
