/*
 * Runs a started service that only logs its lifecycle and ends itself when the app's task goes
 * away.
 */
package com.lanrorel.prosoftdanielfacturare.claseDeLucru

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

//la incchiderea aplicatiei oprim serviciul
class MyService : Service() {

    override fun onBind(intent: Intent): IBinder {
        TODO("Return the communication channel to the service.")
    }

    override fun onCreate() {
        super.onCreate()
        Log.i("MyService", "MyService-start")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("MyService", "MyService-destroy")
    }

    /**
     * stopSelf here leads on to onDestroy and its log line.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        Log.i("MyService", "MyService-task stop")
        stopSelf()
    }
}
