package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JBuilder's layout library, which no registry serves: places each component at the
 * x, y, width and height of its XYConstraints, inside the container's insets.
 */
public class XYLayout implements LayoutManager2 {
    Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

    public void addLayoutComponent(Component comp, Object constr) {
        constraints.put(comp, (XYConstraints) constr);
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    // the component's place relative to the insets, -1 sizes taken from its preferred size
    Rectangle place(Component comp) {
        XYConstraints c = constraints.get(comp);
        Dimension pref = comp.getPreferredSize();
        int width = (c.width == -1) ? pref.width : c.width;
        int height = (c.height == -1) ? pref.height : c.height;
        return new Rectangle(c.x, c.y, width, height);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        for (Component comp : parent.getComponents()) {
            Rectangle r = place(comp);
            comp.setBounds(insets.left + r.x, insets.top + r.y, r.width, r.height);
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        Insets insets = parent.getInsets();
        int right = 0;
        int bottom = 0;
        for (Component comp : parent.getComponents()) {
            Rectangle r = place(comp);
            right = Math.max(right, r.x + r.width);
            bottom = Math.max(bottom, r.y + r.height);
        }
        return new Dimension(insets.left + right + insets.right, insets.top + bottom + insets.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
    }
}
