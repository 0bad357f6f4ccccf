/*
 * Subclass of JsonParser adding nothing beyond what it inherits.
 */
package com.norlanex.ebox.util;

public class HelpWizardParser extends JsonParser {
}
