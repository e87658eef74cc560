/*
 * Immutable record of one announcement: display text and button, targeting strings, an expiry in
 * seconds after its timestamp, and per-user read and pinned-closed flags. copy is the way to
 * change the two user flags, isExpired adds the expiry to the parsed timestamp and compares the
 * result with a given time, and toJson, equals, hashCode and toString each cover all twenty-one
 * fields. equals and hashCode call methods on every String field, so instances used in sets, maps
 * or comparisons need non-null strings.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/** Details of an announcement. */
public final class Announcement {
  public static final ModeCallback DEFAULT =
      new ModeCallback((byte) 2);

  public final int announcementId;
  public final int appId;
  public final boolean isPinned;
  public final boolean isImportant;
  public final String level;
  public final String action;
  public final boolean openInApp;
  public final String title;
  public final String description;
  public final boolean hasButton;
  public final String button;
  public final String url;
  public final boolean forAll;
  public final String exclude;
  public final String include;
  public final String timestamp;
  /** Seconds. */
  public final String expire;
  public final String filteredDate;
  public final String filteredVersion;
  public final boolean read;
  public final boolean pinnedClosed;

  /**
   * Stores each argument as given, with no checks or normalisation; the timestamp and expire
   * strings are only interpreted later, by isExpired.
   */
  public Announcement(
      int announcementId,
      int appId,
      boolean isPinned,
      boolean isImportant,
      String level,
      String action,
      boolean openInApp,
      String title,
      String description,
      boolean hasButton,
      String button,
      String url,
      boolean forAll,
      String exclude,
      String include,
      String timestamp,
      String expire,
      String filteredDate,
      String filteredVersion,
      boolean read,
      boolean pinnedClosed) {
    this.announcementId = announcementId;
    this.appId = appId;
    this.isPinned = isPinned;
    this.isImportant = isImportant;
    this.level = level;
    this.action = action;
    this.openInApp = openInApp;
    this.title = title;
    this.description = description;
    this.hasButton = hasButton;
    this.button = button;
    this.url = url;
    this.forAll = forAll;
    this.exclude = exclude;
    this.include = include;
    this.timestamp = timestamp;
    this.expire = expire;
    this.filteredDate = filteredDate;
    this.filteredVersion = filteredVersion;
    this.read = read;
    this.pinnedClosed = pinnedClosed;
  }

  /** Copies an announcement with new read and pinnedClosed values; mask bit 0x80000 keeps the old read value. */
  public static Announcement copy(
      Announcement a, boolean isRead, boolean isPinnedClosed, int changedMask) {
    // Every field but the last two is carried over from a. Example: with a.read true and isRead
    // false, changedMask 0x80000 yields read true, while changedMask 0 yields read false;
    // pinnedClosed is always taken from isPinnedClosed, whatever the mask holds.
    return new Announcement(
        a.announcementId,
        a.appId,
        a.isPinned,
        a.isImportant,
        a.level,
        a.action,
        a.openInApp,
        a.title,
        a.description,
        a.hasButton,
        a.button,
        a.url,
        a.forAll,
        a.exclude,
        a.include,
        a.timestamp,
        a.expire,
        a.filteredDate,
        a.filteredVersion,
        (changedMask & 0x80000) != 0 ? a.read : isRead,
        isPinnedClosed);
  }

  public boolean isExpired(Date now) {
    // A blank expire or the literal "0" means the announcement never expires, and this is checked
    // before any date parsing.
    if (StringUtils2.isBlank(expire) || expire.equals("0")) return false;
    // If the timestamp cannot be parsed into a date, expireDate stays null and the method returns
    // false rather than failing.
    Date announced = CommonUtils.parseIsoDate(timestamp);
    Date expireDate = null;
    if (announced != null) {
      String seconds = StringsUtils.trim(expire).toString();
        // Surrounding whitespace is trimmed before a base-10 parse; a non-numeric value such as
        // "1h" gives null, which also leaves the announcement unexpired.
        Long seconds1 = NumberParser.parseLongOrNull(10, seconds);
        if (seconds1 != null) {
            // Example: a timestamp parsed to T and an expire of "3600" give T plus 3,600,000 ms,
            // one hour later.
            expireDate = new Date(announced.getTime() + (Long) seconds1 * 1000L);
        }
    }
    // Date.after is strict, so a now exactly equal to the expiry instant still counts as not
    // expired.
    return expireDate != null && now.after(expireDate);
  }

  /** Converts to JSON. */
  public JSONObject toJson() throws JSONException {
    // Keys match the field names except "id" for announcementId; int and boolean fields go in as
    // JSON numbers and booleans, and strings go in as given.
    return new JSONObject()
        .put("id", announcementId)
        .put("appId", appId)
        .put("isPinned", isPinned)
        .put("isImportant", isImportant)
        .put("level", level)
        .put("action", action)
        .put("openInApp", openInApp)
        .put("title", title)
        .put("description", description)
        .put("hasButton", hasButton)
        .put("button", button)
        .put("url", url)
        .put("forAll", forAll)
        .put("exclude", exclude)
        .put("include", include)
        .put("timestamp", timestamp)
        .put("expire", expire)
        .put("filteredDate", filteredDate)
        .put("filteredVersion", filteredVersion)
        .put("read", read)
        .put("pinnedClosed", pinnedClosed);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Announcement)) return false;
    Announcement other = (Announcement) obj;
    // Strings are compared by value, so two instances built separately from identical content are
    // equal.
    return announcementId == other.announcementId
        && appId == other.appId
        && isPinned == other.isPinned
        && isImportant == other.isImportant
        && level.equals(other.level)
        && action.equals(other.action)
        && openInApp == other.openInApp
        && title.equals(other.title)
        && description.equals(other.description)
        && hasButton == other.hasButton
        && button.equals(other.button)
        && url.equals(other.url)
        && forAll == other.forAll
        && exclude.equals(other.exclude)
        && include.equals(other.include)
        && timestamp.equals(other.timestamp)
        && expire.equals(other.expire)
        && filteredDate.equals(other.filteredDate)
        && filteredVersion.equals(other.filteredVersion)
        && read == other.read
        && pinnedClosed == other.pinnedClosed;
  }

  @Override
  public int hashCode() {
    int result;
    // Combines every field in declaration order with the usual multiply-by-31 step, over the same
    // fields that equals compares, so equal objects hash alike.
    result = Integer.hashCode(announcementId);
    result = 31 * result + appId;
    result = 31 * result + Boolean.hashCode(isPinned);
    result = 31 * result + Boolean.hashCode(isImportant);
    result = 31 * result + level.hashCode();
    result = 31 * result + action.hashCode();
    result = 31 * result + Boolean.hashCode(openInApp);
    result = 31 * result + title.hashCode();
    result = 31 * result + description.hashCode();
    result = 31 * result + Boolean.hashCode(hasButton);
    result = 31 * result + button.hashCode();
    result = 31 * result + url.hashCode();
    result = 31 * result + Boolean.hashCode(forAll);
    result = 31 * result + exclude.hashCode();
    result = 31 * result + include.hashCode();
    result = 31 * result + timestamp.hashCode();
    result = 31 * result + expire.hashCode();
    result = 31 * result + filteredDate.hashCode();
    result = 31 * result + filteredVersion.hashCode();
    result = 31 * result + Boolean.hashCode(read);
    result = 31 * result + Boolean.hashCode(pinnedClosed);
    return result;
  }

  @Override
  public String toString() {
    // Labels differ from field names in three places: id, buttonLabel and expireSeconds stand for
    // announcementId, button and expire.
    return "Announcement(id="
        + announcementId
        + ", appId="
        + appId
        + ", isPinned="
        + isPinned
        + ", isImportant="
        + isImportant
        + ", level="
        + level
        + ", action="
        + action
        + ", openInApp="
        + openInApp
        + ", title="
        + title
        + ", description="
        + description
        + ", hasButton="
        + hasButton
        + ", buttonLabel="
        + button
        + ", url="
        + url
        + ", forAll="
        + forAll
        + ", exclude="
        + exclude
        + ", include="
        + include
        + ", timestamp="
        + timestamp
        + ", expireSeconds="
        + expire
        + ", filteredDate="
        + filteredDate
        + ", filteredVersion="
        + filteredVersion
        + ", read="
        + read
        + ", pinnedClosed="
        + pinnedClosed
        + ")";
  }
}
