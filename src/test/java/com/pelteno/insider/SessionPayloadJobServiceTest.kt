/*
 * Runs the job service under Robolectric. A session JSON stored in the INSIDER preferences under
 * stored_latest_session_data must be removed and passed to SessionSender exactly once, with no
 * reschedule. With nothing stored, the job must finish with nothing sent.
 */
package com.pelteno.insider

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionPayloadJobServiceTest {
    private val service = Robolectric.buildService(SessionPayloadJobService::class.java).create().get()
    private val prefs = service.getSharedPreferences("INSIDER", Context.MODE_PRIVATE)
    private val params = JobParameters(null, "", 1, PersistableBundle(), Bundle(), null, 0,
        false, false, false, null, null, null)

    /**
     * SessionSender.sent is shared across tests, so it is emptied first; otherwise a send from one
     * test would count in the next.
     */
    @Before
    fun clearSent() = SessionSender.sent.clear()

    private fun startAndWait() {
        assertTrue(service.onStartJob(params))
        // Polls every 10 ms for up to 5 s, since the job may finish after onStartJob returns; a
        // job that never finishes fails the next assertion instead of hanging.
        val until = System.currentTimeMillis() + 5000
        while (!shadowOf(service).isJobFinished && System.currentTimeMillis() < until) Thread.sleep(10)
        assertTrue(shadowOf(service).isJobFinished)
    }

    @Test
    fun storedSessionIsRemovedAndSentOnce() {
        prefs.edit().putString("stored_latest_session_data", """{"session_id":"s1","duration":42}""").commit()

        startAndWait()

        assertEquals(1, SessionSender.sent.size)
        assertEquals("s1", SessionSender.sent[0].getString("session_id"))
        assertFalse(prefs.contains("stored_latest_session_data"))
        assertFalse(shadowOf(service).isRescheduleNeeded)
    }

    @Test
    fun nothingStoredFinishesWithoutSending() {
        startAndWait()

        assertTrue(SessionSender.sent.isEmpty())
    }
}
