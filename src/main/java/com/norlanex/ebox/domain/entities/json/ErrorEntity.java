/*
 * Holds an error carried in a JSON result: a code, a message and an array of doubles. The fields
 * are protected, so same-package code such as its Parcel wrapper reads and writes them directly.
 */
package com.norlanex.ebox.domain.entities.json;

public class ErrorEntity {
    protected String code;
    protected double[] information;
    protected String message;

    public String getCode() {
        return this.code;
    }

    public double[] getInformation() {
        return this.information;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInformation(double[] information) {
        this.information = information;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
