/*
 * Holds five static int fields, each set to the literal number its name ends with.
 */
package app.res;

public abstract class BoolRes {
    public static int bool_2131034146 = 2131034146;
    public static int bool_2131034168 = 2131034168;
    public static int bool_2131034169 = 2131034169;
    public static int bool_2131034175 = 2131034175;
    public static int bool_2131034937 = 2131034937;
}
