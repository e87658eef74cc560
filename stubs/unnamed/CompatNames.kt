// Kotlin-side names CompatHelper uses: gc8 = the GMS Task stand-in (TaskHandle), sz0 / rz0 = FirebaseInstallationsApi /
// FirebaseInstallations (InstallationsApi / InstallationsClient), await = kotlinx-coroutines-play-services' Task.await,
// and okhttp3.Protocol's name (t) and HTTP/3 (HTTP_3: OkHttp 4.12 calls it QUIC).
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

typealias gc8 = TaskHandle
typealias sz0 = InstallationsApi
typealias rz0 = InstallationsClient

/** The task's result once it is complete; its failure is thrown. */
suspend fun TaskHandle.await(): Any? = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener { task ->
        val error = task.exception
        if (error == null) continuation.resume(task.result) else continuation.resumeWithException(error)
    }
}

val okhttp3.Protocol.t: String
    get() = toString()

val okhttp3.Protocol.Companion.HTTP_3: okhttp3.Protocol
    get() = okhttp3.Protocol.QUIC
