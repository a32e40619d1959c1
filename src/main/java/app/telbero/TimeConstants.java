/*
 * Holds one int constant, DEFAULT, equal to 0.
 */
package app.telbero;

import java.text.SimpleDateFormat;

public final class TimeConstants {

    public static final int DEFAULT = 0;

    static {
        new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
    }

}
