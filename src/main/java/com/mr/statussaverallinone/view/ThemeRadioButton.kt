package com.mr.statussaverallinone.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.mr.statussaverallinone.R

/**
 * One checkable row of the theme dialog: its label and, when checked, a placeholder check mark.
 * A tap checks it; each change of isChecked is reported to the listener.
 */
class ThemeRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var listener: ((View, Boolean) -> Unit)? = null

    var isChecked = false
        set(value) {
            // Setting the same value does nothing, so tapping a checked row reports no change.
            if (field == value) return
            field = value
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (value) R.drawable.ic_theme_check else 0, 0)
            listener?.invoke(this, value)
        }

    init {
        // A tap only checks; unchecking is left to whoever groups the rows.
        setOnClickListener { isChecked = true }
    }

    fun setCheckedChangedListener(listener: (View, Boolean) -> Unit) {
        this.listener = listener
    }
}
