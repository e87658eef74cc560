package com.zalmedor.greennet.push

/** The kinds of push message the app acts on: a link to open (push_url) and the paywall (open_paywall). */
enum class PushService {
    LINK, PAYWALL;

    companion object {
        @JvmField val ENTRIES: List<PushService> = entries
    }
}
