/*
 * Input filter for text fields that keeps only ASCII letters, digits and spaces from each edit.
 * Once the field already holds maxLength characters, it rejects all new text.
 */
package com.norlanex.ebox.util;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMaxText implements InputFilter
{

    private final int maxLength;
    public InputFilterMaxText(int maxLength) {
        this.maxLength = maxLength;
    }

    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {

        StringBuilder result = new StringBuilder();
        // Returning "" replaces the inserted text with nothing; otherwise the returned string
        // replaces the source span.
        if (dest.toString().length() == this.maxLength){
            return "";
        }
        for (int i = start; i < end && i < this.maxLength; i++) {
            char character = src.charAt(i);
            boolean isValidChar =
                    (character >= 'a' && character <= 'z') ||
                            (character >= 'A' && character <= 'Z') ||
                            (character >= '0' && character <= '9') || character == ' ';

            if (isValidChar) {
                result.append(character);
            }
        }
        return result.toString();
    }
}
