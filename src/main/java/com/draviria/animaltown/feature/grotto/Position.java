/*
 * Packs a grid coordinate into one int as x*100+y and compares positions by that int, so equal
 * coordinates match as map or set keys. For example, getFromXY(3,5) gives 305, which splits back
 * into x 3 and y 5. The packing only holds for y from 0 to 99: getFromXY(1,100) gives 200, the
 * same as (2,0).
 */
package com.draviria.animaltown.feature.grotto;

public class Position {
    private static final int modulo = 100;
    private int value;
    private int x;
    private int y;

    public Position(int value) {
        this.value = value;
        x = value / modulo;
        y = value % modulo;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getValue() {
        return value;
    }

    public static Position getFromXY(int x, int y) {
        return new Position(x * modulo + y);
    }

    public String getWidgetSuffix() {
        return x + "X" + y;
    }

    @Override
    public boolean equals(Object p) {
        if (p == null || (!(p instanceof Position)))
            return false;
        return value == ((Position) p).value;
    }

    @Override
    public int hashCode() {
        return value;
    }

}
