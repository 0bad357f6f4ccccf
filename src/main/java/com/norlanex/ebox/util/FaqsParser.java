/*
 * Subclass of JsonParser that declares no members of its own.
 */
package com.norlanex.ebox.util;

public class FaqsParser extends JsonParser {
}
