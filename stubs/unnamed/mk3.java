// Stands in for the tail node of a layout node's NodeChain (mk3).
package unnamed;

public final class mk3 extends u32 {
}
