/*
 * A coloring whose getColor blends its base color with white by a new random factor on every call,
 * so repeated calls give differing shades. equals and hashCode use only the base color.
 */
package com.mirivia.coloring.model;

import android.graphics.Color;

import com.mirivia.coloring.util.ColorBlender;

public class ShadeColoring extends BaseColoring {
    
    private int baseColor;
    
    public ShadeColoring(int region, int x, int y, int baseColor) {
	this.baseColor = baseColor;
	setRegion(region);
	setPosX(x);
	setPosY(y);
    }
    
    @Override
    public int getColor() {
	// generate a random factor
	double shadeFactor = Math.random();
	// Math.random can return exactly 0; that case becomes 0.1, so the factor always lies above 0
	// and below 1.
	if (shadeFactor == 0) {
	    shadeFactor = 0.1;
	}
	
        return ColorBlender.blend(baseColor, Color.WHITE, shadeFactor);
    }
    
    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (getClass() != obj.getClass())
	    return false;
	ShadeColoring other = (ShadeColoring) obj;
	if (baseColor != other.baseColor)
	    return false;
	return true;
    }
    
    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result + baseColor;
	return result;
    }
    
    @Override
    public String toString() {
	return "ShadeColoring [color=" + baseColor + ", x=" + posX + ", y="
		+ posY + ", region=" + region + "]";
    }
}
