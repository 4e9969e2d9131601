package com.borland.jbcl.layout;

/**
 * Stand-in for the constraints of JBuilder's layout library, which no registry serves: where
 * XYLayout places one component. A width or height of -1 means the component's preferred one.
 */
public class XYConstraints {
    int x;
    int y;
    int width;
    int height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
