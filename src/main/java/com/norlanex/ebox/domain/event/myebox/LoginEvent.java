/*
 * Reports a login state as a boxed Boolean; the getter is named getLoggedIn for the isLoggedIn
 * field.
 */
package com.norlanex.ebox.domain.event.myebox;

import com.norlanex.ebox.domain.event.BaseEvent;

public class LoginEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected Boolean isLoggedIn;

    // Constructor
    // --------------------

    public LoginEvent(Boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    // Getters & Setters
    // --------------------

    public Boolean getLoggedIn() {
        // May return null, since the constructor accepts a null Boolean and isValid does not
        // reject it; unboxing that null would throw.
        return isLoggedIn;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        return true;
    }
}
