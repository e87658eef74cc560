package unnamed

import com.zalmedor.greennet.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The remove-device dialog's confirm button: closes the dialog and releases this device from the licence
 * (BillingManager.revalidateLicense) on the card's scope, with the loading callback on while it runs; a failure opens
 * the failed-removal dialog.
 */
class us1(
    private val scope: CoroutineScope,
    private val onLoading: r61,
    private val showDialog: j72,
    private val showFailed: j72,
    private val colors: bh2
) : f71 {
    override fun j(first: Any?, second: Any?): Any? {
        val composer = first as y71
        ro3.b(j88.B(R.string.remove_device, composer), os6.m(s32.a, true, null, p61 { remove() }, 0), colors.f, 0L,
            s41.x, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
        return Unit
    }

    private fun remove() {
        showDialog.value = false
        scope.launch {
            onLoading.e(true)
            val failed = runCatching { zm.f().revalidateLicense() }.isFailure
            showFailed.value = failed
            onLoading.e(false)
        }
    }
}
