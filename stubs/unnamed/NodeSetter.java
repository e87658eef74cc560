// Stands in for a ComposeUiNode setter (Function2 of node and value, l90) under the name NodeSetter.
package unnamed;

public interface NodeSetter extends f71 {
}
