// Joins the view-model FlowCollectorBlock and SuspendCaseRunner call MainController onto VpnController (startResult =
// vpnLaunch: the consent result connect() waits for).
package unnamed

import kotlinx.coroutines.CompletableDeferred

typealias MainController = VpnController

var VpnController.startResult: CompletableDeferred<Boolean>?
    get() = vpnLaunch
    set(v) {
        vpnLaunch = v
    }
