// Stands in for Firebase Messaging's Metadata (app/package facts a topic request is built from).
package unnamed;

public final class MetadataSource {
}
