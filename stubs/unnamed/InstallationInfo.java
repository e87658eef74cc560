// Stands in for FirebaseOptions as Firebase Messaging reads it: the project ID and API key.
package unnamed;

public final class InstallationInfo {
    public String projectId;
    public String apiKey;
}
