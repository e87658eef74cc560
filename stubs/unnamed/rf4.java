// Stands in for androidx.media3.extractor.Extractor (rf4); no extractor is loaded here.
package unnamed;

public interface rf4 {
}
