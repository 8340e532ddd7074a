/*
 * Abstract base for a coloring: it stores a region number and an x, y position and leaves getColor
 * to subclasses. Equality and hash use those three fields and require the same runtime class.
 */
package com.mirivia.coloring.model;

public abstract class BaseColoring {
    protected int posX, posY;
    protected int region;
    
    /**
     * get the color of this coloring
     */
    public abstract int getColor();
    
    public void setPosX(int posX) {
	this.posX = posX;
    }
    
    
    public int getPosX() {
        return posX;
    }
    
    public void setPosY(int posY) {
        this.posY = posY;
    }
    
    public int getPosY() {
	return posY;
    }
    
    public void setRegion(int region) {
        this.region = region;
    }
    
    public int getRegion() {
	return region;
    }
    
    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (obj == null)
	    return false;
	if (getClass() != obj.getClass())
	    return false;
	BaseColoring other = (BaseColoring) obj;
	if (region != other.region)
	    return false;
	if (posX != other.posX)
	    return false;
	if (posY != other.posY)
	    return false;
	return true;
    }
    
    @Override
    public int hashCode() {
	// For region 2, x 3 and y 4 this gives 31*1+2=33, then 33*31+3=1026, then 1026*31+4=31810.
	final int prime = 31;
	int result = 1;
	result = prime * result + region;
	result = prime * result + posX;
	result = prime * result + posY;
	return result;
    }
}
