/*
 * One Function class whose behaviour is picked by mode: 0 reads a File as profiling JSON into an
 * Optional, 1 writes a VersionedRecord as a comma-separated line, 2 parses such a line back into
 * an Optional record, 3 turns an Optional into a zero- or one-element Stream, 4 formats a map
 * entry as key=value, and any other mode returns a File's name. Failures in modes 0 and 2 give
 * Optional.empty and a log line instead of an exception.
 */
package unnamed;

import android.util.JsonReader;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class SwitchFunction implements Function {
    public final byte mode;

    public SwitchFunction(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                File file = (File) obj;
                try {
                    ProfilingJsonParser parser = ProfilingFileStore.parser;
                    String contents = ProfilingFileStore.readFile(file);
                    parser.getClass();
                    ProfilingRecord profile;
                    try (JsonReader jsonReader = new JsonReader(new StringReader(contents))) {
                        profile = ProfilingJsonParser.parse(jsonReader);
                    } catch (IllegalStateException e) {
                        throw new IOException(e);
                    }
                    return Optional.of(profile);
                } catch (IOException e2) {
                    Log.w("FirebaseCrashlytics", "Unable to read the Profiling Manager file ", e2);
                    return Optional.empty();
                }
            case 1:
                VersionedRecord versioned = (VersionedRecord) obj;
                String name = versioned.name;
                int version = versioned.version;
                String label = versioned.label;
                String payload = versioned.payload;
                // Example: name "a", version 8, a null label and payload "x,y" give
                // "a,8,null,x,y"; a null label prints as "null", which mode 2 maps back to the
                // three-argument constructor.
                return new StringBuilder().append(name).append(",").append(version).append(",").append(label).append(",").append(payload).toString();
            case 2:
                String[] parts = ((String) obj).split(",");
                // Lines with fewer than four fields are rejected with Optional.empty.
                if (parts.length >= 4) {
                    Object[] os = {String.valueOf(8), String.valueOf(7)};
                    HashSet hashSet = new HashSet(2);
                    for (int i = 0; i < 2; i++) {
                        Object element = os[i];
                        element.getClass();
                        if (!hashSet.add(element)) {
                            ArgumentErrors.raise(element, "duplicate element: ");
                            return null;
                        }
                    }
                    // Only the exact strings "7" and "8" pass this check, so "08" or "9" is
                    // rejected before any number parsing.
                    if (Collections.unmodifiableSet(hashSet).contains(parts[1])) {
                        try {
                            int parsedVersion = Integer.parseInt(parts[1]);
                            String lineName = parts[0];
                            String lineLabel = parts[2];
                            // Rejoining the fields from index 3 keeps commas inside the payload;
                            // String.split drops trailing empty fields, so "a,8,l,x," yields the
                            // payload "x".
                            String linePayload = (String) Arrays.stream(parts).skip(3).collect(Collectors.joining(","));
                            return Optional.of(lineLabel.equals("null")
                                    ? new VersionedRecord(parsedVersion, lineName, linePayload)
                                    : new VersionedRecord(parsedVersion, lineName, lineLabel, linePayload));
                        } catch (NumberFormatException e3) {
                            Log.e("FirebaseCrashlytics", "Malformed line; ", e3);
                            return Optional.empty();
                        }
                    }
                }
                return Optional.empty();
            case 3:
                Optional optionalValue = (Optional) obj;
                return optionalValue.isPresent() ? Stream.of(optionalValue.get()) : Stream.empty();
            case 4:
                Map.Entry entry = (Map.Entry) obj;
                return String.format("%s=%s", entry.getKey(), entry.getValue());
            default:
                return ((File) obj).getName();
        }
    }
}
