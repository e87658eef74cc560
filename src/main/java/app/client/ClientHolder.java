/*
 * Package-visible static slot that Setup.build overwrites with each newly built ClientBuilder.
 */
package app.client;

public abstract class ClientHolder {
    static ClientBuilder instance;
}
