/*
 * Lists the protocol choices AUTO, TCP, UDP, WIREGUARD and V2RAY as enum constants.
 */
package app.client;

public enum Protocol {
    AUTO,
    TCP,
    UDP,
    WIREGUARD,
    V2RAY
}
