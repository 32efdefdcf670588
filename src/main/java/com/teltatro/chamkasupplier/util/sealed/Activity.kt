/*
 * Lists activity fields, each built with a numeric code from 0 to 7 and a display label.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class Activity(code: Int, desc: String) {
    AREA(0, "Area"),
    START_DATE(1, "Start Date"),
    END_DATE(2, "End Date"),
    EXPENSE(3, "Expense"),
    REVENUE(4, "Revenue"),
    UNIT(5, "Unit"),
    AMOUNT(6, "Amount"),
    OTHER(7, "Other"),
}
