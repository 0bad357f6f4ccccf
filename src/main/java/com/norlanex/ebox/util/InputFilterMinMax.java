package com.norlanex.ebox.util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;

import java.math.BigDecimal;

/**
 * InputFilter MinMax that only allows value with a defined decimal tolerance and between the minimum and maximum
 */
public class InputFilterMinMax implements InputFilter {

    private double maxValue;
    private double maxDecimals;
    private double minValue;

    public InputFilterMinMax(double min, double max) {
        this.minValue = min;
        this.maxValue = max;
        this.maxDecimals = 0;
    }
    public InputFilterMinMax(double min, double max,double maxDecimals) {
        this.minValue = min;
        this.maxValue = max;
        this.maxDecimals = maxDecimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Empty destination: accept whatever is entered
        if (dest.length()==0 && source.length()>0){
            return null;
        }
        if (source.length()==1 && this.minValue < 0 && source.charAt(0) == '-'){
            return null;
        }
        // Check if decimal digits in destination string has exceeded limit
        if (maxDecimals > 0 && hasDecimalBefore(dest.toString(),dstart) && countDecimals(dest.toString()) >= maxDecimals){
            return "";
        }
        //Max capacity of integer reached without decimal
        if (!source.toString().equals(".") && !source.toString().equals(",")
                && countIntegerDigits(dest.toString()) >= countIntegerDigits(BigDecimal.valueOf(maxValue).toPlainString())
                && dest.toString().charAt(dest.length()-1)!='.' && dest.toString().charAt(dest.length()-1)!=','){
            //Has decimals, decimals limit reached and decimal point before start, incorrect
            if ((dest.toString().contains(".") || dest.toString().contains(","))
                    && hasDecimalBefore(dest.toString(),dstart)
                    && countDecimals(dest.toString()) >= maxDecimals){
                return "";
            }
            //Has decimals and decimal point before start, correct
            else if ((dest.toString().contains(".") || dest.toString().contains(","))
                    && hasDecimalBefore(dest.toString(),dstart)){
            }
            //if the integer part of the current value is superior to the integer part of the max value, keep blocking
            else{
                return "";
            }
        }


        try {
            // Add the new string in
            double input = buildResultingValue(dest, source,dstart,dend);

            boolean belongsInRange = isInRange(this.minValue,this.maxValue, input);
            boolean hasDecimalsToTolerateAndInRange = belongsInRange;
            if (maxDecimals != 0){
                String resultingString = BigDecimal.valueOf(input).toPlainString();
                //Check are decimal numbers and  are less or equal decimals to maxDecimals
                if (resultingString.contains(".")
                        || resultingString.contains(",")){
                    hasDecimalsToTolerateAndInRange = belongsInRange && countDecimals(resultingString)<=maxDecimals;
                }
                // Just belongs in range
                else {
                  hasDecimalsToTolerateAndInRange = belongsInRange;
                }
            }

            if (hasDecimalsToTolerateAndInRange) {
              //Falls within the boundaries and does not exceeds decimal limit so return null so the entered characters
                // are inserted
                return null;
            }
            else{
                // Return empty, so that the new character is rejected
                return "";
            }

        } catch (NumberFormatException nfe) {
            Log.w(InputFilterMinMax.class.getSimpleName(), "Invalid number: " + dest.toString()+source.toString() );
        }

        return "";
    }

    private double buildResultingValue(Spanned base, CharSequence newCharacters,
                                       int destBegin, int destEnd){
        if (newCharacters.length() == 0){
            return Double.valueOf(base.toString());
        }
        if (base.length() == 0){
            return Double.valueOf(String.valueOf(newCharacters));
        }
        if ( base.charAt(0) == ' '){
            return Double.valueOf(String.valueOf(newCharacters));
        }
        StringBuilder destBuilder;
        if (destBegin == destEnd){
            destBuilder = new StringBuilder(base.toString());
        }
        else{
            destBuilder = new StringBuilder(base.toString()).delete(destBegin, destEnd);
        }

        destBuilder.append(newCharacters);
        char[] result = destBuilder.toString().toCharArray();
        // Shift the characters after the insertion point and place the new characters there
        int i;
        for (i = result.length-1; i >= destBegin + newCharacters.length(); i--){
            result[i] = result[i-newCharacters.length()];
        }
        for (int j = 0; j < newCharacters.length(); j++){
            result[destBegin + j] = newCharacters.charAt(j);
        }


        String resultingValue = String.valueOf(result);
        //If has a "," replace with "."
        final double replacedString = Double.valueOf(resultingValue.replace(',','.'));
        return replacedString;
    }

    private int countDecimals(String value){
        String valueCommaAsDot = value.replace(',', '.');
        String[] splits = valueCommaAsDot.split("\\.");


        if (splits.length != 2){
            int startPosition = valueCommaAsDot.indexOf('.');
            int decimalCount = valueCommaAsDot.length() - (startPosition+1);
            return decimalCount;
        }
        else{
            return splits[1].length();
        }
    }

    private int countIntegerDigits(String value){
        String valueCommaAsDot = value.replace(',', '.');
        valueCommaAsDot = valueCommaAsDot.replace("-","");
        String[] splits = valueCommaAsDot.split("\\.");

        if (splits.length > 0){
            return splits[0].length();
        }
        else{
            int decimalPosition = valueCommaAsDot.indexOf('.');
            if (decimalPosition != -1){
                return valueCommaAsDot.substring(0,decimalPosition).length();
            }
            else{
                return valueCommaAsDot.length();
            }
        }
    }
    private boolean hasDecimalBefore(String stringValue,int start){
        String valueCommaasDot = stringValue.replace(',','.');
        int position = valueCommaasDot.indexOf('.');
        return position != -1 && position < start;
    }



    private boolean isInRange(double min, double max, double value) {
        return (value <= 9.0 && value >= -9.0 && value % 1 == 0) || ((max > min) ? value >= min && value <= max : value >= max && value <= min);
    }


}
