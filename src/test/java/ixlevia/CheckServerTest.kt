package ixlevia

import android.app.NotificationManager
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import ixlevia.ui.homei.MainYashaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import senso.vpn.android.R

@RunWith(RobolectricTestRunner::class)
class CheckServerTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theSessionsEndStopsItNotifiesReportsStatus6AndExits() {
        val app = driver.app as YashaApplication
        // Done before the activity starts, so the app's work goes to the test WorkManager, whose
        // delays and constraints testDriver controls.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val work = WorkManager.getInstance(app)
        val testDriver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.signedIn().vpnGranted()
        val screen = Robolectric.buildActivity(MainYashaActivity::class.java).setup()
        // The connect starts the session's countdown, and with it CheckServer for its end.
        driver.connect(screen.get())
        // The user leaves the app; the session's end comes without a screen.
        screen.pause().stop().destroy()
        // single() fails unless exactly one CheckServer work was enqueued by the connect.
        val checkServer = work.getWorkInfosForUniqueWork("CheckServer").get().single()
        val status = AppDriver.trapExit {
            // Runs the work now rather than at the end of the session's countdown.
            testDriver.setInitialDelayMet(checkServer.id)
            driver.until("the status-6 add-log") {
                // The add-log waits for a network, which the test driver grants.
                work.getWorkInfosByTag("ixlevia.checker.workmanager.AddLogWorker").get()
                    .filter { !it.state.isFinished }.forEach { testDriver.setAllConstraintsMet(it.id) }
                // Both are needed: the log reached the backend, and the exit was trapped.
                driver.backend.logs().any { it.get("description").asString == "limit time disconnected 6" } && AppDriver.exitStatus != null
            }
        }
        assertEquals(0, status)
        assertFalse(driver.preferences.isConnected()!!)
        // 20 is the notification id the time-limit disconnect posts under.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(20)
        assertEquals(app.getString(R.string.you_were_disconnected_due_to_a_time_limit_please),
            shadowOf(shown).contentText)
    }
}
