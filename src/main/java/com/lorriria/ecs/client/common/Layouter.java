/*
 * Lays out a container's components from several layouts, each a Vector of LayoutSpec entries
 * stored in Layouts, with index 0 as the default. Building goes through EditLayout and
 * EditLayoutSpec: add creates a spec, and setRatioBoundaries, setInsetBoundaries and addSplitBars
 * then change that most recent spec, so they must follow an add. layoutContainer and setLayout
 * apply the specs of CurrentLayout and hide components outside it. Components records each
 * component once, so Owner receives it only once even when several layouts share it.
 */
package com.lorriria.ecs.client.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Enumeration;
import java.util.Vector;

public class Layouter implements LayoutManager {

	/**
	 * Bit flags for addSplitBars, combined with |; for example LEFT|BOTTOM is 9.
	 */
	public static final int
		LEFT = 1,
		TOP = 2,
		RIGHT = 4,
		BOTTOM = 8;
	static int
		SplitWidth = Awt.SplitBarWidth;

	Vector 			CurrentLayout;
	static int
		DUSplitWidth, DUSplitHeight;
	Vector			DefaultLayout = new Vector(10);
	Vector			EditLayout;
	LayoutSpec		EditLayoutSpec;
	Vector			Components = new Vector(10);
	/**
	 * Last inner size that was applied. layoutContainer skips its work while the size is
	 * unchanged, and forceLayout zeroes both values to force a full pass.
	 */
	int             LastHeight, LastWidth;
	Dimension       MinimumLayoutSize = new Dimension(200, 200);
	Container       Owner;
	Dimension       PreferredLayoutSize;
	Vector			Layouts = new Vector(3);
	public static boolean
					AutoReshape = true;

	static {
		// Converts the pixel split width into hundredths of a dialog unit, rounded to nearest. For
		// example, SplitWidth 4 with DlgXUnit 8 gives (400 + 4) / 8 = 50.
		DUSplitHeight = ((SplitWidth * 100) + (Awt.DlgYUnit/2))/Awt.DlgYUnit;
		DUSplitWidth = ((SplitWidth * 100) + (Awt.DlgXUnit/2))/Awt.DlgXUnit;
	}

	/**
	 * This constructor leaves Owner null, so setOwner must run before any add, addInvisible or
	 * reshape call, all of which use Owner.
	 */
	public Layouter() {
		Layouts.addElement(DefaultLayout);
		CurrentLayout = DefaultLayout;
		EditLayout = DefaultLayout;
	}

	public Layouter(Container owner) {
		Owner = owner;
		Layouts.addElement(DefaultLayout);
		CurrentLayout = DefaultLayout;
		EditLayout = DefaultLayout;
		Owner.setLayout(this);
	}

	public void setOwner(Container owner) {
		Owner = owner;
		Owner.setLayout(this);
	}

	public void  add(Component comp) {
		EditLayoutSpec = new LayoutSpec();
		EditLayoutSpec.Obj = comp;
		EditLayout.addElement(EditLayoutSpec);
		addToOwner(comp);
	}

	/**
	 * Ratios are in thousandths of the inner size, as in LayoutSpec.setBounds. A nonzero varSides
	 * reserves split-bar margins, and the component is placed at once only when AutoReshape is on
	 * and the owner is already showing.
	 */
	public void  add(	Component comp,
				int X0, int Y0, int X1, int Y1,
				boolean duOffset, int offX0, int offY0, int offX1, int offY1,
				int varSides) {
		add(comp);
		setRatioBoundaries(X0, Y0, X1, Y1);
		setInsetBoundaries(duOffset, offX0, offY0, offX1, offY1);
		if (varSides != 0)
			addSplitBars(varSides);
		if (AutoReshape && Owner.isShowing())
			reshapeSpec(EditLayoutSpec);
	}

	/**
	 * The new spec keeps all zeros, so setBounds hides the component. It goes into CurrentLayout
	 * rather than EditLayout and is not recorded in Components.
	 */
	public void addInvisible(Component comp) {
		LayoutSpec	ls = new LayoutSpec();
		ls.Obj = comp;
		CurrentLayout.addElement(ls);
		if (CurrentLayout == DefaultLayout)
			Owner.add(comp);
	}

    public void addLayoutComponent(String name, Component comp) {}

	/**
	 * Stores the model layout's own spec object, not a copy, so a later change to it affects both
	 * layouts. A model ID that is out of range falls back to the default layout through layoutAt.
	 * If comp has no spec in the model layout, nothing is added.
	 */
	public void addLike(Component comp, int modelLayoutID) {
		Vector	modelLayout = layoutAt(modelLayoutID);
		LayoutSpec	ls = getSpecFor(modelLayout, comp);

		if (ls != null) {
			EditLayout.addElement(ls);
			if (ls.VarSides != 0)
				addSplitBars(ls.VarSides);
		}
	}

	public void addLikeDefault(Component comp) {
		addLike(comp, 0);
	}

	/**
	 * Moves the flagged edges of EditLayoutSpec inward by one split width, in pixels or dialog
	 * units according to its DUOffset. Example: LEFT on a pixel spec with OffX0 0 sets OffX0 to
	 * SplitWidth.
	 */
	public void addSplitBars(int sides) {
		EditLayoutSpec.VarSides = sides;
		LayoutSpec	ls2 = (LayoutSpec)EditLayoutSpec.clone();
		if ((sides & LEFT) != 0) {
			ls2.X1 = ls2.X0;
			int width = EditLayoutSpec.DUOffset ? DUSplitWidth : SplitWidth;
			EditLayoutSpec.OffX0 += width;
			ls2.OffX1 = EditLayoutSpec.OffX0;
		}
		if ((sides & TOP) != 0) {
			ls2.Y1 = ls2.Y0;
			int height = EditLayoutSpec.DUOffset ? DUSplitHeight : SplitWidth;
			EditLayoutSpec.OffY0 += height;
			ls2.OffY1 = EditLayoutSpec.OffY0;
		}
		if ((sides & RIGHT) != 0) {
			ls2.X0 = ls2.X1;
			int width = EditLayoutSpec.DUOffset ? DUSplitWidth : SplitWidth;
			EditLayoutSpec.OffX1 -= width;
			ls2.OffX0 = EditLayoutSpec.OffX1;
		}
		if ((sides & BOTTOM) != 0) {
			ls2.Y0 = ls2.Y1;
			int height = EditLayoutSpec.DUOffset ? DUSplitHeight : SplitWidth;
			EditLayoutSpec.OffY1 -= height;
			ls2.OffY0 = EditLayoutSpec.OffY1;
		}
	}

	/**
	 * Compares by identity, which keeps Owner.add from running twice when the same component is
	 * placed in several layouts.
	 */
	void addToOwner(Component comp) {
		int	n = Components.size();
		for (int i = 0; i < n; i++)
			if (Components.elementAt(i) == comp)
				return;
		Components.addElement(comp);
		Owner.add(comp);
	}

	public int countLayouts() {
		return Layouts.size();
	}

	public int currentLayoutId() {
		return Layouts.indexOf(CurrentLayout);
	}

	public void forceLayout() {
		LastWidth = LastHeight = 0;
		Owner.doLayout();
	}

	/**
	 * Returns -1 when no layout holds a spec for comp.
	 */
	public int getFirstOf(Component comp) {
		for (int i = 0; i < Layouts.size(); i++)
			if (getSpecFor(layoutAt(i), comp) != null)
				return i;
		return -1;
	}

	LayoutSpec getSpecFor(Vector layout, Component comp) {
		int	n = layout.size();
		for (int i = 0; i < n; i++) {
			LayoutSpec	ls = (LayoutSpec)layout.elementAt(i);
			if (ls.Obj == comp)
				return ls;
		}
		return null;
	}

	/**
	 * Index 0 and any index past the end both give the default layout. A negative index reaches
	 * elementAt, which throws ArrayIndexOutOfBoundsException.
	 */
	public Vector layoutAt(int layoutID) {
		if ((layoutID == 0) || (layoutID >= Layouts.size()))
			return DefaultLayout;
		return (Vector)Layouts.elementAt(layoutID);
	}

	public void layoutContainer(Container targetContainer) {
		Dimension	owSz = targetContainer.getSize();
		Insets		ins = targetContainer.getInsets();
		int			n = CurrentLayout.size();
		int			width = owSz.width - ins.left - ins.right;
		int			height = owSz.height - ins.top - ins.bottom;

		// A container with no inner area yet, for example before it is first sized, leaves every
		// component as it is.
		if ((width <= 0) || (height <= 0))
			return;
		if (	(width == LastWidth)
			&&	(height == LastHeight))
			return;
		LastWidth = width;
		LastHeight = height;
		int	i;

		// Every component is hidden first, and setBounds shows it again only if its spec gives it
		// an extent, so specs with zero X values stay hidden.
		for (i = 0; i < n; i++)
			((LayoutSpec)CurrentLayout.elementAt(i)).Obj.setVisible(false);
		for (i = 0; i < n; i++)
			((LayoutSpec)CurrentLayout.elementAt(i)).setBounds(width, height, ins.left, ins.top);
	}

	public Dimension minimumLayoutSize(Container TargetContainer) {
		return MinimumLayoutSize;
	}

	public void newLayout() {
		// Subsequent add calls fill this new layout, whose ID is countLayouts() - 1. CurrentLayout
		// does not change until setLayout is called.
		EditLayout = new Vector(DefaultLayout.size());
		Layouts.addElement(EditLayout);
	}

	public Dimension preferredLayoutSize(Container TargetContainer) {
		if (PreferredLayoutSize != null)
			return PreferredLayoutSize;
		// Uses the owner's current size once both sides exceed 1, and otherwise 200 by 200.
		Dimension	pSize = Owner.getSize();
		return (pSize.width > 1) && (pSize.height > 1) ?
				pSize : new Dimension(200, 200);
	}

	/**
	 * The break leaves each layout's enumeration right after removing an element, and it removes
	 * at most one spec per layout.
	 */
	public void removeLayoutComponent(Component comp) {
		Enumeration		layouts = Layouts.elements();

		while (layouts.hasMoreElements()) {
			Vector		ly = (Vector)layouts.nextElement();
			Enumeration	specs = ly.elements();

			while (specs.hasMoreElements()) {
				LayoutSpec	ls = (LayoutSpec)specs.nextElement();
				if (ls.Obj == comp) {
					ly.removeElement(ls);
					Components.remove(comp);
					break;
				}
			}
		}
	}

	public void removeAllComponents() {
		// Clears every layout and keeps only the empty default one, so countLayouts returns 1 afterwards.
		Layouts.removeAllElements();
		DefaultLayout.removeAllElements();
		Layouts.addElement(DefaultLayout);
		CurrentLayout = DefaultLayout;
		EditLayout = DefaultLayout;
		Components.removeAllElements();
		Owner.removeAll();
	}

	void reshapeSpec(LayoutSpec spec) {
		Dimension	owSz = Owner.getSize();
		Insets		ins = Owner.getInsets();
		spec.setBounds(owSz.width  - ins.left - ins.right,
						owSz.height - ins.top  - ins.bottom,
						ins.left, ins.top);
	}

	public void setDefaultLayout() {
		setLayout(0);
	}

	public void setInsetBoundaries(boolean duOffset, int offX0, int offY0, int offX1, int offY1) {
		EditLayoutSpec.DUOffset = duOffset;
		EditLayoutSpec.OffX0 = offX0;
		EditLayoutSpec.OffY0 = offY0;
		EditLayoutSpec.OffX1 = offX1;
		EditLayoutSpec.OffY1 = offY1;
	}

	/**
	 * LayoutSpec does not override equals, so "shared" here means the same spec object, as addLike
	 * produces. Components only in the old layout are hidden, and the new layout is then placed
	 * using the last applied size.
	 */
	public void setLayout(int layoutID) {
		Vector		newLayout = layoutAt(layoutID);
		int 		idx1, idx2, n1 = CurrentLayout.size(), n2 = newLayout.size();
		Insets		ins = Owner.getInsets();

		if (CurrentLayout != newLayout) {
			for (idx1 = 0; idx1 < n1; idx1++) {
				LayoutSpec	ls = (LayoutSpec)CurrentLayout.elementAt(idx1);
				for (idx2 = 0; idx2 < n2; idx2++)
					if (((LayoutSpec)newLayout.elementAt(idx2)).equals(ls))
						break;
				if (idx2 >= n2)
					ls.Obj.setVisible(false);
			}
			CurrentLayout = newLayout;
			for (idx1 = 0; idx1 < n2; idx1++)
				((LayoutSpec)CurrentLayout.elementAt(idx1)).setBounds(LastWidth, LastHeight, ins.left, ins.top);
		}
	}

	public void setMinimumLayoutSize(int width, int height) {
		MinimumLayoutSize.width  = width;
		MinimumLayoutSize.height = height;
	}

	/**
	 * Steps forward and wraps around; with 3 layouts, current 2 goes to 0. It returns false when
	 * only the default layout exists.
	 */
	public boolean setNextLayout() {
		if (Layouts.size() == 1)
			return false;
		int	lid = currentLayoutId();
		if (lid < (Layouts.size() - 1))
			lid++;
		else
			lid = 0;
		setLayout(lid);
		return true;
	}

	public void setPreferredLayoutSize(int width, int height) {
		if (PreferredLayoutSize == null)
			PreferredLayoutSize = new Dimension();
		PreferredLayoutSize.width  = width;
		PreferredLayoutSize.height = height;
	}

	/**
	 * Steps backward and wraps around, so current 0 goes to the last layout.
	 */
	public boolean setPrevLayout() {
		if (Layouts.size() == 1)
			return false;
		int	lid = currentLayoutId();
		if (lid > 0)
			lid--;
		else
			lid = Layouts.size() - 1;
		setLayout(lid);
		return true;
	}

	public void setRatioBoundaries(int x0, int y0, int x1, int y1) {
		EditLayoutSpec.X0 = x0;
		EditLayoutSpec.Y0 = y0;
		EditLayoutSpec.X1 = x1;
		EditLayoutSpec.Y1 = y1;
	}
}
