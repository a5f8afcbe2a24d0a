package com.lanrorel.prosoftdanielfacturare.claseDeLucru

import android.os.SystemClock
import android.view.View

/**
 * Two clicks within DOUBLE_CLICK_MS are a double click; any other click is a single click.
 */
abstract class DoubleClickListener : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onSingleClick()
    abstract fun onDoubleClick()

    override fun onClick(v: View?) {
        val now = SystemClock.uptimeMillis()
        if (lastClick != 0L && now - lastClick < DOUBLE_CLICK_MS) {
            lastClick = 0L
            onDoubleClick()
        } else {
            lastClick = now
            onSingleClick()
        }
    }

    companion object {
        const val DOUBLE_CLICK_MS = 300L
    }
}
