// Stands in for com.google.firebase.installations.InstallationTokenResult (bu): the auth token (a).
package unnamed;

public final class bu {
    public final String a;

    public bu(String a) {
        this.a = a;
    }
}
