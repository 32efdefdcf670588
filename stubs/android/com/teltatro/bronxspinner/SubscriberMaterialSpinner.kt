// Stand-in for the maker's own bronxspinner module: the same hinted spinner under its second name.
package com.teltatro.bronxspinner

import android.content.Context
import android.util.AttributeSet

class SubscriberMaterialSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialSpinner(context, attrs)
