/*
 * Fetches server data through the API client. Groups come from the response's "d" array and are
 * kept only when they have a nonempty id and a count other than "0". Multiconfigs are requested
 * for a group, decrypted with AES-CBC from base64 fields, parsed as a JSON array and reduced to
 * entries pairing a display name with one tagged share link.
 */
package unnamed

import android.util.Base64
import com.zalmedor.greennet.core.MainHelper
import org.json.JSONArray

class ServerCatalog(
    val api: ApiClient
) {

    suspend fun fetchServerGroups(): List<LocationInfo> {
        val resp = api.postJson("/servers/getgroups", null)
        // A response without a "d" array is reported as AuthException.
        val array = resp.optJSONArray("d") ?: throw AuthException
        val groups = mutableListOf<LocationInfo>()
        for (i in 0 until array.length()) {
            groups.add(LocationJson.fromJson(array.getJSONObject(i)))
        }

        // count is compared as a string, so only the exact text "0" is filtered out.
        return groups.filter { it.id.isNotEmpty() && it.count != "0" }
    }

    suspend fun fetchMulticonfigs(
        regionId: Int,
        excluded: List<String>,
        serverId: Int
    ): List<ServerEntry> {
        val resp = try {
            val payload = org.json.JSONObject()
                .put("groupId", regionId)
                .put("serverProtocol", "V2R")
                .put("excludedServers", org.json.JSONArray(excluded))
                .put("serversLen", serverId)

            api.postJson("/servers/getmulticonfigs", payload)
        } catch (e: HttpStatusException) {
            // Client errors mean there are no servers to offer; anything else propagates.
            if (e.statusCode in 400..499) return emptyList()
            throw e
        }
        // A missing "d" object or blank encryptedData yields an empty list. A missing iv makes
        // getString throw JSONException.
        val data = resp.optJSONObject("d") ?: return emptyList()

        val encrypted = data.optString("encryptedData")
        if (encrypted.isBlank()) return emptyList()

        val iv = data.getString("iv")
        // Any failure in base64 decoding, key setup or decryption, such as bad padding, is
        // rethrown as AuthException, as is plaintext that is not a JSON array.
        val plaintext = runCatching {
            val k = Base64.decode(MainHelper.getSecret(), Base64.DEFAULT)
            val v = Base64.decode(iv, Base64.DEFAULT)
            val ct = Base64.decode(encrypted, Base64.DEFAULT)
            val cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(
                javax.crypto.Cipher.DECRYPT_MODE,
                javax.crypto.spec.SecretKeySpec(k, "AES"),
                javax.crypto.spec.IvParameterSpec(v)
            )
            String(cipher.doFinal(ct), Charsets.UTF_8)
        }.getOrElse { throw AuthException }

        val arr = runCatching { JSONArray(plaintext.trim()) }
            .getOrElse { throw AuthException }

        val entries = mutableListOf<ServerEntry>()

        for (idx in 0 until arr.length()) {
            val obj = arr.optJSONObject(idx) ?: continue
            // Entries without a nonblank serverName are skipped.
            val displayName = obj.optString("serverName").takeIf { it.isNotBlank() } ?: continue
            // Literal backslash-n pairs become newlines, and every other character below code 32
            // is dropped, tabs and carriage returns included.
            val rawConfig = obj.optString("config")
                .replace("\\n", "\n")
                .filter { it.code >= 32 || it == '\n' }
                .toString()

            // Cut the first share link out of the config and tag it.
            val configLine = SERVER_PREFIXES
                .mapNotNull { prefix ->
                    rawConfig.indexOf(prefix).takeIf { it >= 0 }
                }
                .minOrNull()
                ?.let { startIdx ->
                    val candidate = rawConfig.substring(startIdx)
                    val end = candidate.indexOfFirst { it.isWhitespace() || it == '#' }
                        .let { if (it < 0) candidate.length else it }
                    candidate.substring(0, end).takeIf { it.isNotEmpty() }?.plus("#ExampleVpn")
                }

            // Configs with no recognized prefix produce no entry.
            if (configLine != null) {
                entries.add(ServerEntry(displayName, configLine))
            }
        }

        // Entries whose display name appears in excluded are also filtered out here.
        val available = entries.filter { it.name !in excluded }
        available.map { it.name }
        for (entry in available) {
            entry.name
        }
        return available
    }

    companion object {
        @JvmField val SERVER_PREFIXES = listOf(
            "vless://", "vmess://", "trojan://",
            "ss://", "hysteria2://", "hy2://"
        )
    }
}
