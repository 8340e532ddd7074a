package com.mirivia.coloring.model;

/**
 * A point of the picture, with the id and colour of the region that it seeds and a flag, which
 * the coloring view sets when the region was filled with a gradient.
 */
public class FlaggedPoint {
    private final int id;
    private final int x, y;
    private final int color;
    private final boolean flagged;

    public FlaggedPoint(int x, int y) {
        this(0, x, y, 0, false);
    }

    public FlaggedPoint(int id, int x, int y, int color, boolean flagged) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.color = color;
        this.flagged = flagged;
    }

    public int getId() {
        return id;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getColor() {
        return color;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
