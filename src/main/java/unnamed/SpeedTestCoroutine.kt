/*
 * Runs a speed test in three steps, ping, then download, then upload, publishing each stage into
 * the owner's state flow. `state` marks the resume point: 1 after ping, 2 after download and 3
 * after upload. The `ping` and `downloadSpeed` fields carry earlier results across suspensions,
 * since local variables are lost. Download and upload each run through `tz.J` with a
 * `SpeedMeasurement` and a task object. The final figures are stored as JSON in shared
 * preferences, and any `Exception` is logged with the stage where it happened.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Log
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

class SpeedTestCoroutine(
    val owner: SpeedTester,
    continuation: nd0?
) : wi3(2, continuation), f71 {
    var scope: Any? = null
    /**
     * Saved before the download suspension so that resumes at states 2 and 3 can restore
     * `pingValue`.
     */
    var ping = 0.0
    var downloadSpeed = 0.0
    var state: Byte = 0

    override fun j(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as ye0?
        return (m(completion as nd0?, coroutineScope) as SpeedTestCoroutine).o(hv3.a)
    }

    override fun m(completion: nd0?, value: Any?): nd0 {
        val copy = SpeedTestCoroutine(owner, completion)
        copy.scope = value
        return copy
    }

    override fun o(result: Any?): Any? {
        val tester = owner
        val stateFlow = tester.stateFlow as qf3
        val coroutineScope = scope as ye0?
        val label = state.toInt()
        val suspended = ze0.COROUTINE_SUSPENDED
        if (label == 0) {
            qz1.D(result)
        } else if (label != 1 && label != 2 && label != 3) {
            c.n("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            var pingResult: Any? = result
            var downloadResult: Any? = result
            var uploadResult: Any? = result
            var pingValue = 0.0
            var download = 0.0
            when (label) {
                0 -> {
                    // Publishes a fresh `SpeedTestState` before the ping measurement starts.
                    stateFlow.j(null, SpeedTestState(30))
                    scope = coroutineScope
                    state = 1
                    pingResult = tester.measurePing(this)
                    if (pingResult === suspended) {
                        return suspended
                    }
                }
                1 -> qz1.D(result)
                2 -> {
                    pingValue = ping
                    qz1.D(result)
                }
                else -> {
                    download = downloadSpeed
                    pingValue = ping
                    qz1.D(result)
                }
            }
            if (label < 2) {
                pingValue = (pingResult as Number).toDouble()
                // Moves the stage to DOWNLOAD with the measured ping filled in.
                stateFlow.j(null, SpeedTestState.copyWith(stateFlow.value as SpeedTestState, SpeedTestStage.DOWNLOAD, pingValue, null, null, 0.0, 12))
                val downloadTask = DownloadTask(tester, null, 14)
                scope = coroutineScope
                ping = pingValue
                state = 2
                downloadResult = tz.J(bl0.v, SpeedMeasurement(6.0, tester, 4, downloadTask, 25000000L, null), this)
                if (downloadResult === suspended) {
                    return suspended
                }
            }
            if (label < 3) {
                // The download measurement comes back as a `Number` and is widened to `Double`.
                download = (downloadResult as Number).toDouble()
                stateFlow.j(null, SpeedTestState.copyWith(stateFlow.value as SpeedTestState, SpeedTestStage.UPLOAD, null, download, null, 0.0, 10))
                val counter = AtomicInteger(32768)
                val uploadTask = UploadTask(counter, tester, null)
                scope = coroutineScope
                // Both earlier results are stored before suspending, so state 3 can restore `ping`
                // and `download` for the final record.
                ping = pingValue
                downloadSpeed = download
                state = 3
                uploadResult = tz.J(bl0.v, SpeedMeasurement(5.0, tester, 3, uploadTask, 8000000L, null), this)
                if (uploadResult === suspended) {
                    return suspended
                }
            }
            val upload = (uploadResult as Number).toDouble()
            // Moves the stage to DONE, carrying both the upload and download figures.
            stateFlow.j(null, SpeedTestState.copyWith(stateFlow.value as SpeedTestState, SpeedTestStage.DONE, null, null, upload, download, 6))
            val currentTimeMillis = System.currentTimeMillis()
            val preferences: SharedPreferences? = AppGlobals.preferences
            // With no preferences available, the result is still published but not saved.
            if (preferences != null) {
                val editor = preferences.edit()
                editor.putString(
                    "usage.lastSpeed",
                    JSONObject().put("d", download).put("u", upload).put("p", pingValue).put("t", currentTimeMillis).toString()
                )
                editor.apply()
            }
        } catch (ex: Exception) {
            Log.w("SpeedTest", "speed test failed at " + (stateFlow.value as SpeedTestState).stage, ex)
            // FAILED is published only when `xz.J(coroutineScope)` is true; otherwise the failure
            // is only logged.
            if (xz.J(coroutineScope)) {
                stateFlow.j(null, SpeedTestState.copyWith(stateFlow.value as SpeedTestState, SpeedTestStage.FAILED, null, null, null, 0.0, 30))
            }
        }
        // A run that completes and a run whose exception was handled both return `hv3.a`.
        return hv3.a
    }
}
