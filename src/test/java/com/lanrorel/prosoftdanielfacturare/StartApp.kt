package com.lanrorel.prosoftdanielfacturare

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.CompanyServer

/**
 * Launcher, not a test (surefire runs it only when named): starts the server stand-in on this
 * machine (-Dport, default 8085), points the app's host at it, creates LoginActivity in Robolectric
 * with the app's own MyApplication, manifest and resources, and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = CompanyServer(System.getProperty("port", "8085").toInt())
        MyApplication.logare1.host = "127.0.0.1:${server.port}"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        println("${login.javaClass.simpleName} (${login.application.javaClass.simpleName}):")
        show(login.window.decorView, "")
        server.stop()
    }

    private fun show(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val name = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else ""
        if (view is TextView) println("$indent${view.javaClass.simpleName} $name: \"${view.text}\" ${(view.hint ?: "")}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
