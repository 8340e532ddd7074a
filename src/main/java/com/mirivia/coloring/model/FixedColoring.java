/*
 * A coloring whose color is fixed at construction and returned unchanged by getColor.
 */
package com.mirivia.coloring.model;

public class FixedColoring extends BaseColoring {

    private int color;
   
    public FixedColoring(int region, int x, int y, int color) {
	this.color = color;
        setRegion(region);
        setPosX(x);
        setPosY(y);
    }
    
    @Override
    public int getColor() {
        return color;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (getClass() != obj.getClass())
            return false;
        FixedColoring other = (FixedColoring) obj;
        // Only the color is compared, so instances at different positions or regions are equal
        // when their colors match; hashCode likewise uses only the color, which keeps the two
        // consistent.
        if (color != other.color)
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result + color;
	return result;
    }
    
    @Override
    public String toString() {
	return "FixedColoring [color=" + color + ", x=" + posX + ", y=" + posY
		+ ", region=" + region + "]";
    }
}
