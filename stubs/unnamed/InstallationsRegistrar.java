// Stands in for FirebaseApp as Firebase Messaging uses it: its options, readable only while the app is not deleted.
package unnamed;

public final class InstallationsRegistrar {
    public InstallationInfo info;
    public boolean deleted;

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
