/*
 * Lists units with a code and two labels, and maps codes to those labels.
 */
package com.teltatro.chamkasupplier.data.network.model

enum class UnitType(val code:String, val desc : String, val descEn : String){
    KG("kg", "គ.ក្រ","kg");

    companion object {
        /**
         * The kg branch and else both return KG, so any code, even an unknown one, gives KG's
         * desc.
         */
        fun getDescByCode(code: String): String {
            return when(code){
                "kg" -> KG.desc
                else -> KG.desc
            }
        }

        fun getDescByCodeEn(code: String): String {
            return when(code){
                "kg" -> KG.descEn
                else -> KG.descEn
            }
        }
    }
}
