package com.zalmedor.greennet

import android.view.ViewGroup
import com.zalmedor.greennet.GreenNetRun.await
import com.zalmedor.greennet.GreenNetRun.startBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppServices
import unnamed.ComposeHost
import unnamed.ConnectionPhase

/**
 * The start command of GreenNet (see README): boots the program from its manifest (GreenNetApp, then the launcher
 * MainActivity) against the backend stand-in, waits for the launch sequence and prints the node tree its content holds.
 */
@RunWith(RobolectricTestRunner::class)
class GreenNetStart {
    @Test
    fun start() {
        println("backend stand-in at " + startBackend())
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val controller = AppServices.vpnController()
        await(60) { controller.connectionPhase.value != ConnectionPhase.LAUNCHING }
        await { true }
        val host = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHost
        println("=== MainActivity (" + controller.connectionPhase.value + ")\n" + host.composition.dump())
    }
}
