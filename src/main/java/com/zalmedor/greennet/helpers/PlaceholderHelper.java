/*
 * Declares an empty abstract class that has no members and does nothing.
 */
package com.zalmedor.greennet.helpers;

public abstract class PlaceholderHelper {
}
