package unnamed

import org.json.JSONObject

object LocationJson {
    /**
     * One group of `/servers/getgroups` (or of the stored recent list): groupId, groupName, image,
     * serviceAccessType, groupStatus and count. Missing keys read as empty strings; numbers as their text.
     */
    fun fromJson(json: JSONObject): LocationInfo = LocationInfo(
        json.optString("groupId"),
        json.optString("groupName"),
        json.optString("image"),
        json.optString("serviceAccessType"),
        json.optString("groupStatus"),
        json.optString("count"),
    )
}
