/*
 * Three constants, U1 to U3, each carrying a description string identical to its own name.
 */
package com.norlanex.ebox.domain.entities.business;

public enum Tension {
    U1("U1"),
    U2("U2"),
    U3("U3");

    private String mDescription;

    private Tension(String description) {
        this.mDescription = description;
    }

    public String getDescription() {
        return this.mDescription;
    }
}
