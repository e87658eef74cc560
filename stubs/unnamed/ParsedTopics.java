// Stands in for androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse: plain and encrypted topics.
package unnamed;

import java.util.List;

public final class ParsedTopics {
    public final List topics;
    public final List encryptedTopics;

    public ParsedTopics(List topics, List encryptedTopics) {
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }
}
