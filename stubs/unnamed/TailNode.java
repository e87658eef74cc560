// Stands in for the tail sentinel node of a layout node's NodeChain.
package unnamed;

public final class TailNode extends NodeBase {
}
