/*
 * Merges the fields of two up5 messages into one insertion-ordered, read-only map from descriptor
 * to value, then writes it out field by field. Values from a repeated field in both messages go
 * into one list, value1's first. For a single field the later message's value replaces the earlier
 * one, but the field keeps its first position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GroupedPropertyMap extends y94 {

  public final Map<w74, Object> entries;

  public GroupedPropertyMap(up5 value1, up5 value2) {
    LinkedHashMap<w74, Object> entries = new LinkedHashMap<w74, Object>();
    populate(entries, value1);
    populate(entries, value2);
    for (Map.Entry<w74, Object> entry : entries.entrySet()) {
      w74 fd = entry.getKey();
      if (fd.repeated) {
        // Lists are wrapped only after both populate calls, because populate still appends to
        // them.
        entry.setValue(Collections.unmodifiableList((List<?>) entry.getValue()));
      }
    }
    this.entries = Collections.unmodifiableMap(entries);
  }

  public static void populate(LinkedHashMap<w74, Object> target, up5 message) {
    for (int i = 0; i < message.M(); i++) {
      w74 fd = message.Q(i);
      Object value = target.get(fd);
      if (fd.repeated) {
        List<Object> list;
        if (value == null) {
          list = new ArrayList<>();
          target.put(fd, list);
        } else {
          list = (List<Object>) value;
        }
        // Each value is cast through fd.b, so a value of the wrong type throws ClassCastException
        // here.
        list.add(fd.b.cast(message.S(i)));
      } else {
        target.put(fd, fd.b.cast(message.S(i)));
      }
    }
  }

  @Override
  public void writeTo(TimerConfig output, y84 eps) {
    for (Map.Entry<w74, Object> entry : entries.entrySet()) {
      w74 fd = entry.getKey();
      Object value = entry.getValue();
      if (fd.repeated) {
        // A repeated field is written as one iterator over its list; any other field is written as
        // a single value.
        output.I(fd, ((List<?>) value).iterator(), eps);
      } else {
        output.D(fd, value, eps);
      }
    }
  }

  @Override
  public int size() {
    return entries.size();
  }

  @Override
  public Set<w74> keys() {
    return entries.keySet();
  }
}
