// Stands in for Firebase Sessions' InstallationId (zi1): the installation id and its auth token.
package unnamed;

public final class zi1 {
    public final String fid;
    public final String authToken;

    public zi1(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }
}
