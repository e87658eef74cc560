/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalmedor.greennet.veer;

public final class Reserved {
}
