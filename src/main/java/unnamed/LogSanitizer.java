package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log sanitizer
 * - Blocks sensitive fields
 * - Redacts: links, URLs, bearer tokens, UUIDs, emails, blobs, codes, hosts
 */
public final class LogSanitizer {

  public static final Set<String> SENSITIVE_KEYS = SetFactory.setOf(new String[]{
      "token", "password", "passwd", "secret", "license", "licence",
      "key", "keys", "config", "configs", "link", "links", "uuid",
      "auth", "cookie", "endpoint", "address", "url", "host", "",
      "email", "phone"
  });

  /**
   * Some common, known-safe keys that share substrings with sensitive ones.
   * Add here to avoid over-blocking, e.g., "endpointCode".
   */
  public static final Set<String> ALLOWLIST = Collections.singleton("endpointCode");

  /** Core regex rules. Order matters: more specific first. */
  public static final List<Pair> RULES = xz.N(new Pair[]{
      new Pair(new TextRegex(0,
          "\\b(vless|vmess|trojan|ss|ssr|hysteria2?|hy2|tuic|wireguard|wg|socks5?|http)s?://\\S+"), "<link>"),
      new Pair(new TextRegex(0, ""), "<url>"),
      new Pair(new TextRegex(0, "\\bBearer\\s+\\S+"), "Bearer <token>"),
      new Pair(new TextRegex(
          ""), ""),
      new Pair(new TextRegex(""), "<uuid>"),
      new Pair(new TextRegex(
          ""), ""),
      new Pair(new TextRegex(""), ""),
      new Pair(new TextRegex(""), "<email>"),
      new Pair(new TextRegex(""), "<blob>"),
      new Pair(new TextRegex(""), "<code>"),
      new Pair(new TextRegex("\\b(?:[a-zA-Z0-9-]+\\.)+(?:com|net|org|io|ir|me|app|xyz|top|info|cc|dev|cloud|site|online|link|pro|co)(?::\\d+)?(?![.\\w])"),
          "<host>")
  });

  /**
   * Redacts sensitive data and truncates long text.
   * @param textLimit max length for final text (inclusive).
   * @param rawInput original log/value as raw text.
   * @return redacted/truncated text
   */
  public static String redactAndTruncate(int textLimit, String rawInput) {
    if (rawInput == null || rawInput.length() == 0) return "";
    String text = rawInput;
    for (Pair rule : RULES) {
      text = ((TextRegex) rule.first).replace(text, (String) rule.second);
    }
    boolean truncated = text.length() > textLimit;
    String res = truncated ? StringsUtils.take(textLimit, text) : text;
    return truncated ? res + "" : res;
  }

  /**
   * Sanitizes mixed values. Blocks obvious sensitive keys, redacts string patterns,
   * and limits recursion depth to avoid stack explode. All values will be returned as "easy" JSON values.
   */
  public static Object sanitize(String key, Object value, int depth) throws JSONException {
    final int MAX_DEPTH = 3;

    // Key-based block-list (skip if allowlisted)
    if (!ALLOWLIST.contains(key)) {
      // split the key into lower-case words
      String normalized = Pattern.compile("").matcher(key).replaceAll("$1_$2").toLowerCase(Locale.ROOT);
      List<String> parts = StringUtils2.split(normalized, new char[]{}, 0, 6);
      for (String p : parts) {
        if (SENSITIVE_KEYS.contains(p)) return "<redacted>";
      }
    }

    // Null and primitives
    if (value == null) return JSONObject.NULL;
    if (value instanceof Boolean || value instanceof Integer || value instanceof Long || value instanceof Short) return value;
    if (value instanceof Byte) return value;
    if (value instanceof Double) {
      double d = ((Number) value).doubleValue();
      return (Double.isNaN(d) || Double.isInfinite(d)) ? String.valueOf(value) : value;
    }
    if (value instanceof Float) {
      float f = ((Number) value).floatValue();
      return (Float.isNaN(f) || Float.isInfinite(f)) ? String.valueOf(value) : (double) f;
    }
    if (value instanceof Number) return ((Number) value).doubleValue(); // BigInteger/Decimal -> double (lossy)
    if (value instanceof Enum) return ((Enum<?>) value).name();

    // Exceptions
    if (value instanceof Throwable) {
      String type = value.getClass().getSimpleName();
      String msg = redactAndTruncate(300, ((Throwable) value).getMessage());
      return type + ": " + msg;
    }

    // Maps
    if (value instanceof Map) {
      if (depth > MAX_DEPTH) return "<deep>";
      Map<?, ?> m = (Map<?, ?>) value;
      JSONObject obj = new JSONObject();
      int cap = 40; // safety cap
      int count = 0;
      for (Map.Entry<?, ?> e : m.entrySet()) {
        if (count++ >= cap) break;
        String k = String.valueOf(e.getKey());
        Object v = e.getValue();
        obj.put(k, sanitize(k, v, depth + 1));
      }
      return obj;
    }

    // Collections
    if (value instanceof Iterable) {
      if (depth > MAX_DEPTH) return "<deep>";
      Iterable<?> it = (Iterable<?>) value;
      JSONArray arr = new JSONArray();
      int cap = 40; // safety cap
      int count = 0;
      for (Object v : it) {
        if (count++ >= cap) break;
        arr.put(sanitize(key.endsWith("") ? key.substring(0, key.length() - "".length()) : key, v, depth + 1));
      }
      return arr;
    }

    // Fallback
    return redactAndTruncate(1000, value.toString());
  }
}
