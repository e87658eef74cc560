// Stands in for androidx.privacysandbox.ads.adservices.topics.EncryptedTopic.
package unnamed;

/**
 * Equality here is by identity; androidx EncryptedTopic compares the array contents.
 */
public final class EncryptedTopicItem {
    public final byte[] encryptedTopic;
    public final String keyIdentifier;
    public final byte[] encapsulatedKey;

    public EncryptedTopicItem(byte[] encryptedTopic, String keyIdentifier, byte[] encapsulatedKey) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }
}
