/*
 * Maps unit codes 0 to 8 to constants through a static map filled when the class loads. valueOf
 * returns null for any code without a constant.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

import java.util.HashMap;
import java.util.Map;

public enum Unit {
    V(1),
    A(2),
    kW(3),
    Hz(4),
    MD(5),
    EVQ(6),
    TRN(7),
    IN(8),
    NONE(0);

    private static Map<Integer, Unit> map = new HashMap<>();

    static {
        for (Unit unit : Unit.values()) {
            map.put(unit.getValue(), unit);
        }
    }

    private final int value;

    Unit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Unit valueOf(int un) {
        // An unmapped code such as 9 gives null, not NONE.
        return map.get(un);
    }
}
