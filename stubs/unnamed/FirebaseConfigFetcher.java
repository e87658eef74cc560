// Stands in for a library config fetcher (used only as a type).
package unnamed;

public final class FirebaseConfigFetcher {
}
