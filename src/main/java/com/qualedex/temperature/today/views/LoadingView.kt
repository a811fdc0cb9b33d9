package com.qualedex.temperature.today.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/** Spinner of the loading card and of pull to refresh; it spins while it is shown. */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    fun stopAnimation() {
        visibility = View.GONE
    }
}
