// Stands in for androidx.privacysandbox.ads.adservices.topics.Topic.
package unnamed;

/**
 * Lacks Topic's equals and hashCode.
 */
public final class TopicItem {
    public final int topicId;
    public final long taxonomyVersion;
    public final long modelVersion;

    public TopicItem(int topicId, long taxonomyVersion, long modelVersion) {
        this.topicId = topicId;
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
    }
}
