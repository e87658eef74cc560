// Kotlin-side names of the OkHttp classes UiUtils.parseStatusLine uses under obfuscated names: mt4 = StatusLine
// (protocol, code, message), kq2 = Protocol.
package unnamed

typealias mt4 = okhttp3.internal.http.StatusLine
typealias kq2 = okhttp3.Protocol
