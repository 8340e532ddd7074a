/*
 * A coloring whose getColor returns a fresh random RGB color on every call. getColor ignores the
 * stored initialColor, which feeds only equals, hashCode and toString.
 */
package com.mirivia.coloring.model;

import android.graphics.Color;

public class RandomColoring extends BaseColoring {
    
    private int initialColor;
    
    public RandomColoring(int region, int x, int y, int initialColor) {
	this.initialColor = initialColor;
	setRegion(region);
        setPosX(x);
        setPosY(y);
    }
    
    /**
     * generate a random color instead of having a predetermined one
     */
    @Override
    public int getColor() {
	// Math.random is below 1, so each channel lies from 0 to 254; a draw of 0.999 gives 254.7,
	// which is truncated to 254.
	return Color.rgb((int)(255*Math.random()), (int)(255*Math.random()), (int)(255*Math.random()));
    }
    
    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (getClass() != obj.getClass())
	    return false;
	RandomColoring other = (RandomColoring) obj;
	if (initialColor != other.initialColor)
	    return false;
	return true;
    }
    
    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result + initialColor;
	return result;
    }
    
    @Override
    public String toString() {
	return "RandomColoring [initialColor=" + initialColor + ", x=" + posX
		+ ", y=" + posY + ", region=" + region + "]";
    }
}
