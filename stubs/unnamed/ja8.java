// Stands in for androidx.media3.extractor.DefaultExtractorsFactory's ExtensionLoader.ConstructorSupplier (ja8; a =
// the extension extractor's constructor).
package unnamed;

import java.lang.reflect.Constructor;

public interface ja8 {
    Constructor<?> a() throws ClassNotFoundException, NoSuchMethodException;
}
