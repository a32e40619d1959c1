package com.meltavex.owner.utils;

public enum EnumUtil$ReportTabEnum {
    ALL(1),
    ON_GOING(2),
    TO_BE_EVALUATED(3),
    COMPLETED(4);

    public int type;

    EnumUtil$ReportTabEnum(int param) {
        type = param;
    }

    /**
     * Matches the tab position against ordinals, not type. Any position other than 1 to 3,
     * including 0 and negatives, gives ALL.
     */
    public static EnumUtil$ReportTabEnum getParamTypeByPosType(int type) {
        if (type == ON_GOING.ordinal()) {
            return ON_GOING;
        } else if (type == TO_BE_EVALUATED.ordinal()) {
            return TO_BE_EVALUATED;
        } else if (type == COMPLETED.ordinal()) {
            return COMPLETED;
        } else {
            return ALL;
        }
    }
}
