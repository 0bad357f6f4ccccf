/*
 * Declares a public class with no fields or methods.
 */
package com.norlanex.ebox.util;

public class ApplicationUtils {
}
