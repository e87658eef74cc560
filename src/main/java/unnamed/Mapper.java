/*
 * One-method contract that turns a `SourceNode` into any result object.
 */
package unnamed;

public interface Mapper {
    Object map(SourceNode source);
}
