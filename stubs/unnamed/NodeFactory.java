// Stands in for the node constructor type of Compose's node emission (Function0 returning a node) under the name NodeFactory.
package unnamed;

public interface NodeFactory extends p61 {
}
