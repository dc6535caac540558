package com.pellavia.www.company.mllx.weight.paper;

/**
 * A tap on an e-paper page, in the page view's own pixel coordinates.
 */
public class MapPoint {
    private final float x;
    private final float y;

    public MapPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
