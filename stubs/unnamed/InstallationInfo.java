// Stands in for FirebaseOptions as Firebase Messaging reads it: the project ID, API key, GCM sender ID and app ID.
package unnamed;

public final class InstallationInfo {
    public String projectId;
    public String apiKey;
    public String gcmSenderId;
    public String applicationId;
}
