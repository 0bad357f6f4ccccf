/*
 * Holds a list of variable-index strings as a single get/set property.
 */
package com.norlanex.ebox.domain.entities.json.ebox.output;

import java.util.ArrayList;
import java.util.List;

public class RealtimeRequestFilter
{
    /**
     * Starts as an empty ArrayList, so getVarIndex returns a non-null list unless setVarIndex is
     * given null.
     */
    protected List<String> varIndex = new ArrayList<>();

    public List<String> getVarIndex()
    {
        return varIndex;
    }

    public void setVarIndex(List<String> varIndex)
    {
        this.varIndex = varIndex;
    }
}
