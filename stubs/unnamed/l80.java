// Stands in for the obfuscated library type that unnamed.ValueProvider.provide() returns (its members are not used).
package unnamed;

public interface l80 {
}
