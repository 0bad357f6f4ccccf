/*
 * Event that carries a HelpWizardJson payload together with a type string, both fixed at
 * construction and read back through getters; isValid always returns true, so no check is made on
 * either value.
 */
package com.norlanex.ebox.domain.event.Help;

import com.norlanex.ebox.domain.entities.json.ebox.input.HelpWizardJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class HelpWizardEvent extends BaseEvent {
    private HelpWizardJson helpWizardJson;
    private String type;

    public HelpWizardEvent(HelpWizardJson helpWizardJson, String type) {
        this.helpWizardJson = helpWizardJson;
        this.type = type;
    }

    public HelpWizardJson getHelpWizardJson() {
        return helpWizardJson;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
