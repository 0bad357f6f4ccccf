/*
 * Reports whether the current ebox's model is exactly "150"; a missing ebox or model gives false.
 */
package com.norlanex.ebox.util;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.Ebox;

public class EboxUtils {
    public static boolean isModel150 () {
        Ebox ebox=ServiceLocator.getServiceLocator().getGlobalApplicationInfo().getCurrentEbox();
        return ebox!=null&&ebox.getModel()!=null&&ebox.getModel().equals("150");
    }
}
