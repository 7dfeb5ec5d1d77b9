/*
 * Holds one component's placement in a Layouter layout and applies it to the component. Each edge
 * is a fraction of the available size plus an offset, given either in pixels or in dialog units
 * taken from Awt. Layouter clones these specs for split bars and calls setBounds whenever the
 * container is resized or the layout is switched.
 */
package com.lorriria.ecs.client.common;

import java.awt.Component;

class LayoutSpec implements Cloneable {
	int         OffX0, OffX1;
	int         OffY0, OffY1;
	Component   Obj;
	int         X0, X1;
	int         Y0, Y1;
	int         VarSides;
	boolean     DUOffset;

    /**
     * Object.clone makes a shallow copy, so the clone places the same Obj. Because the class is
     * Cloneable, the catch is not reached in practice.
     */
    public Object clone() {
        try {
        	return super.clone();
        } catch (CloneNotSupportedException cc) {}
        return null;
    }

	// Ratios are in thousandths of the available size; DU offsets in hundredths of a dialog unit.
	void setBounds(int width, int height, int baseX, int baseY) {
		// When both X ratios and both X offsets are zero, the spec has no horizontal extent, so
		// the component is hidden rather than sized. A spec built by Layouter.add(comp) is in this
		// state until its boundaries are set.
		if ((X0 == 0) && (X1 == 0) && (OffX0 == 0) && (OffX1 == 0)) {
			Obj.setVisible(false);
		} else {
			// Adding 500 before dividing by 1000 rounds to the nearest pixel. Example: width 800,
			// X0 250, X1 750 gives sx0 = 200 and dx = 600 - 200 = 400. With pixel offsets OffX0 10
			// and OffX1 -10, xx becomes 210 and dx becomes 380.
			int		sx0 = (X0 * width + 500)/1000,
				sy0 = ((Y0 * height) + 500)/1000,
				dx = (((X1 * width) + 500)/1000) - sx0,
				dy = (((Y1 * height) + 500)/1000) - sy0;
			int		xx, yy, xx0, yy0;

			if (DUOffset) {
				int DlgXUnit = Awt.DlgXUnit;
				int DlgYUnit = Awt.DlgYUnit;

				xx0 = ((DlgXUnit * OffX0) + 50) / 100;
				xx = sx0 + xx0;
				yy0 = ((DlgYUnit * OffY0) + 50) / 100;
				yy = sy0 + yy0;
				xx0 = (xx0 - ((DlgXUnit * OffX1) - 50) / 100);
				yy0 = (yy0 - ((DlgYUnit * OffY1) - 50) / 100);
				dx -= xx0;
				dy -= yy0;
			} else {
				xx0 = OffX0;
				yy0 = OffY0;
				xx = sx0 + xx0;
				yy = sy0 + yy0;
				dx -= (xx0 - OffX1);
				dy -= (yy0 - OffY1);
			}
			Obj.setBounds(xx + baseX, yy + baseY, dx, dy);
			if (!Obj.isShowing())
				Obj.setVisible(true);
		}
	}

    public String toString() {
        return "LayoutSpec("+Obj.getClass().getName()+','+X0+','+Y0+','+X1+','+Y1+
        			", "+DUOffset+','+OffX0+','+OffY0+','+OffX1+','+OffY1+")";
    }
}
