/*
 * Declares an empty public class that holds no state and defines no behavior.
 */
package com.norlanex.ebox.formater;

public class DoubleNumberFormatter {
}
