/*
 * Shows an order's products in a RecyclerView, one row per JsonObject in lstData, with price and
 * quantity editing when status is 1. Each bind decodes its row into a ProductRequest through Gson,
 * fills the views and attaches listeners. At event time each listener decodes the row again,
 * changes one field, writes it back into the shared lstData and passes the whole array to a
 * constructor callback. Quantity steps go to updateQuantityListener. Price entries go to
 * updateUnitPriceListener, with false after a one-second typing pause and true on the keyboard
 * action.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.request.ProductRequest
import com.teltatro.chamkasupplier.util.extension.formatCurrency
import com.teltatro.chamkasupplier.util.extension.formatEditCurrency
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.loadUrl
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class OrderDetailProductListRecyclerAdapter(
    val context: Context,
    val status: Int, private val updateQuantityListener: (JsonArray) -> Unit,
    private val updateUnitPriceListener: (JsonArray, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The rows shown; every holder gets this same instance and overwrites entries in it, so each
     * callback receives the latest edits of all rows. Assigning a new array does not refresh the
     * list by itself.
     */
    var lstData = JsonArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_product_order_detail, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lstData.size()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder
        viewHolder.bindData(status, lstData, position, updateQuantityListener, updateUnitPriceListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /** The price watcher of the current bind, removed when the holder is bound again. */
        private var priceWatcher: TextWatcher? = null

        fun bindData(status: Int, lstData: JsonArray, position: Int, updateQuantityListener: (JsonArray) -> Unit, updateUnitPriceListener: (JsonArray, Boolean) -> Unit) {

            // A Gson round trip turns the raw element into a typed ProductRequest. A missing
            // quantity shows as 1 and a missing unit_price as 0.0.
            val product = Gson().fromJson(Gson().toJsonTree(lstData.get(position)).asJsonObject, ProductRequest::class.java)

            val quantity = product.quantity ?: 1
            val unitPrice = product.unit_price ?: 0.0

            itemView.findViewById<TextView>(R.id.tv_product_title).text = product.name
            itemView.findViewById<TextView>(R.id.tv_price).text = unitPrice.formatCurrency()
            itemView.findViewById<TextView>(R.id.tv_quantity_value).text = quantity.toString()
            itemView.findViewById<TextView>(R.id.tv_edit_quantity).text = quantity.toString()

            if (!product.picture.isNullOrEmpty()) {
                itemView.findViewById<AppCompatImageView>(R.id.img_product).loadUrl(itemView.context, product.picture!!, R.drawable.ic_place_holder_product)
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.img_product).loadDraw(R.drawable.ic_place_holder_product)
            }

            itemView.findViewById<EditText>(R.id.edt_input_price).inputType = InputType.TYPE_CLASS_NUMBER
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(9)
            itemView.findViewById<EditText>(R.id.edt_input_price).filters = filterArray

            // The current price appears only as a hint, so an untouched field leaves the price as
            // it is.
            itemView.findViewById<EditText>(R.id.edt_input_price).hint = unitPrice.formatEditCurrency()

            // Price edits are applied one second after the user stops typing, to this bind's
            // position only
            priceWatcher?.let { itemView.findViewById<EditText>(R.id.edt_input_price).removeTextChangedListener(it) }
            // Each bind makes a new watcher with its own Handler that captures this bind's
            // position and lstData. Removing the previous watcher above keeps a recycled holder
            // from writing into a row it showed before.
            priceWatcher = object : TextWatcher {
                private var runnable: Runnable? = null
                // Uses the looper of the thread that binds, which is the main thread for
                // RecyclerView binds.
                val handler = Handler()
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke cancels the pending update, so only the last edit within a
                    // second is applied. For example, typing 1, 2 and 5 quickly gives a single
                    // update with 125.0.
                    if (runnable != null) {
                        handler.removeCallbacks(runnable!!)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    runnable = Runnable {
                        // The field is read again when the runnable runs, not taken from s. Empty
                        // text or a value of 0 both store 0.0.
                        var price = 0.0
                        if (itemView.findViewById<EditText>(R.id.edt_input_price).text.trim().isNotEmpty()) {
                            if (itemView.findViewById<EditText>(R.id.edt_input_price).text.trim().toString().toDouble() > 0) {
                                price = itemView.findViewById<EditText>(R.id.edt_input_price).text.trim().toString().toDouble()
                            }
                        }

                        val product = Gson().fromJson(Gson().toJsonTree(lstData.get(position)).asJsonObject, ProductRequest::class.java)
                        product.unit_price = price
                        // The edited product is converted back to a JsonObject and replaces the
                        // element at this position in the shared array.
                        lstData.set(position, Gson().fromJson(Gson().toJsonTree(product).asJsonObject, JsonObject::class.java))
                        // Passes false here while the editor action passes true. The editor action
                        // does not cancel a pending runnable, so one edit can reach the listener
                        // twice.
                        updateUnitPriceListener(lstData, false)
                    }
                    handler.postDelayed(runnable!!, 1000)
                }
            }
            itemView.findViewById<EditText>(R.id.edt_input_price).addTextChangedListener(priceWatcher)

            itemView.findViewById<EditText>(R.id.edt_input_price).setOnEditorActionListener(object : TextView.OnEditorActionListener {
                // Any editor action, including a key event, commits the price at once without
                // waiting for the debounce. Returning true consumes the event.
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    var price = 0.0
                    if (itemView.findViewById<EditText>(R.id.edt_input_price).text.trim().isNotEmpty()) {
                        if (itemView.findViewById<EditText>(R.id.edt_input_price).text.trim().toString().toDouble() > 0) {
                            price = itemView.findViewById<EditText>(R.id.edt_input_price).text.trim().toString().toDouble()
                        }
                    }

                    val product = Gson().fromJson(Gson().toJsonTree(lstData.get(position)).asJsonObject, ProductRequest::class.java)
                    product.unit_price = price
                    lstData.set(position, Gson().fromJson(Gson().toJsonTree(product).asJsonObject, JsonObject::class.java))
                    updateUnitPriceListener(lstData, true)
                    return true
                }
            })


            // Raises the quantity by one, up to 10. For example, 9 becomes 10, and a click at 10
            // changes nothing and calls no listener. The row is read at click time, so earlier
            // clicks are counted.
            itemView.findViewById<ImageButton>(R.id.btn_add).setOnClickListener {
                val product = Gson().fromJson(Gson().toJsonTree(lstData.get(position)).asJsonObject, ProductRequest::class.java)
                val quantity = product.quantity ?: 1

                if (quantity < 10) {
                    product.quantity = quantity + 1
                    lstData.set(position, Gson().fromJson(Gson().toJsonTree(product).asJsonObject, JsonObject::class.java))
                    // Both quantity labels are set directly because nothing here triggers a rebind
                    // after the change.
                    itemView.findViewById<TextView>(R.id.tv_quantity_value).text = (quantity + 1).toString()
                    itemView.findViewById<TextView>(R.id.tv_edit_quantity).text = (quantity + 1).toString()
                    updateQuantityListener(lstData)
                }
            }

            // Lowers the quantity by one, down to 1. For example, 2 becomes 1, and a click at 1
            // does nothing.
            itemView.findViewById<ImageButton>(R.id.btn_minus).setOnClickListener {

                val product = Gson().fromJson(Gson().toJsonTree(lstData.get(position)).asJsonObject, ProductRequest::class.java)
                val quantity = product.quantity ?: 1

                if (quantity > 1) {
                    product.quantity = quantity - 1
                    lstData.set(position, Gson().fromJson(Gson().toJsonTree(product).asJsonObject, JsonObject::class.java))
                    itemView.findViewById<TextView>(R.id.tv_quantity_value).text = (quantity - 1).toString()
                    itemView.findViewById<TextView>(R.id.tv_edit_quantity).text = (quantity - 1).toString()
                    updateQuantityListener(lstData)
                }
            }

            // Only status 1 shows the price field, the plus and minus buttons and the editable
            // quantity; any other value hides them. Their listeners are attached either way.
            if (status == 1) {
                itemView.findViewById<EditText>(R.id.edt_input_price).visibility = View.VISIBLE
                itemView.findViewById<ImageButton>(R.id.btn_add).visibility = View.VISIBLE
                itemView.findViewById<ImageButton>(R.id.btn_minus).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_edit_quantity).visibility = View.VISIBLE
            } else {
                itemView.findViewById<EditText>(R.id.edt_input_price).visibility = View.GONE
                itemView.findViewById<ImageButton>(R.id.btn_add).visibility = View.GONE
                itemView.findViewById<ImageButton>(R.id.btn_minus).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_edit_quantity).visibility = View.GONE
            }

        }
    }
}
