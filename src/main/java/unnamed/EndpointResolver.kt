package unnamed

import android.content.Context
import androidx.core.content.edit
import com.zalmedor.greennet.callback.ResultCallback
import com.zalmedor.greennet.helpers.MazeManager
import com.zalmedor.greennet.model.MazePosition
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Finds the backend base URL the way the app's MazeManager does: the stored maze lists the endpoint addresses and the
 * first one that answers the backend ping is used; its code is kept as endpoint_code.
 */
class EndpointResolver(private val context: Context, private val prefs: AppStateHolder) {
    @Volatile var resolvedEndpoint: String? = null
    @Volatile var needsResolve = true

    fun cachedBaseUrl(): String? = if (needsResolve) null else resolvedEndpoint

    /** Returns the cached base URL unless [force]; otherwise searches the maze and throws IOException when none answers. */
    suspend fun refreshEndpoints(force: Boolean): String {
        if (!force) cachedBaseUrl()?.let { return it }
        val found = suspendCancellableCoroutine { cont ->
            MazeManager().requestMaze(context, object : ResultCallback<Any?> {
                override fun onSuccess(result: Any?) = cont.resume((result as MazePosition).address)
                override fun onFailure(e: Exception) = cont.resumeWithException(IOException(e.message, e))
            })
        }
        prefs.prefs.edit { putString("endpoint_code", found.code) }
        val url = found.address
        resolvedEndpoint = url
        needsResolve = false
        return url
    }

    fun fetchBaseUrl(force: Boolean, continuation: nd0): Any? = continuation.call { refreshEndpoints(force) }
}
