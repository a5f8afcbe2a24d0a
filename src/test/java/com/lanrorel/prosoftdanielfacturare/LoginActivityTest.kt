package com.lanrorel.prosoftdanielfacturare

import com.lanrorel.prosoftdanielfacturare.claseDeLucru.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Test
    fun startsWithAnEmptyFormAndNoHost() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("", activity.binding!!.txtUsername.text.toString())
        assertEquals("specificati host", activity.binding!!.btnHost.text.toString())
        assertEquals(MyApplication.versiune, activity.binding!!.lblvers.text.toString())
    }
}
