/*
 * Declares an empty package-private abstract class extending BaseComponent.
 */
package app.base;

abstract class ConnectionBase extends BaseComponent {
}
