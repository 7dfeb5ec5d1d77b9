/*
 * A Swing label for a single port that can be dragged. After addDnd registers a gesture
 * recognizer, each drag gesture starts a move drag. The drag carries the label's component name as
 * a string and uses the hand cursor from CommonClass. The dragSource field is static, so all
 * labels share the DragSource created by the latest addDnd call. removeDnd only sets a flag that
 * makes later gestures return early. The recognizer stays attached, and addDnd clears the flag
 * again.
 */
package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.common.CommonClass;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class PortLabel extends JLabel implements DragSourceListener, DragGestureListener
{
   public static DragSource dragSource = null;
   private boolean isdragging = false;
	private boolean stopdnd   = false;
	private DragGestureRecognizer recognizer = null;

	public PortLabel()
	{
	}

	public PortLabel(String text)
	{
		super(text);
	}

	public PortLabel(Icon icon)
	{
		super(icon);
	}

	public PortLabel(String text, ImageIcon icon, int horizontalAlignment)
	{
		super(text, icon, horizontalAlignment);
		this.setVerticalTextPosition(SwingConstants.BOTTOM);
		this.setHorizontalTextPosition(SwingConstants.CENTER);
		// The name becomes the drag payload and is what TopologyPanel compares, ignoring case,
		// when it removes or moves ports.
		this.setName(text);
		this.setOpaque(true);
		this.setPreferredSize(new Dimension(115, 40));
		this.setToolTipText(text);
		this.setBackground(new Color(251, 254, 241));
	}

	/**
	 * The source-side callbacks do nothing; the label only has to be passed to startDrag as its
	 * listener.
	 */
	public void dragEnter(DragSourceDragEvent ds)
	{}

	public void dragExit(DragSourceEvent ds)
	{}

	public void dragOver(DragSourceDragEvent ds)
	{}

	public void dropActionChanged(DragSourceDragEvent ds)
	{}

	public void dragDropEnd(DragSourceDropEvent dsde)
	{}

	public void dragGestureRecognized(DragGestureEvent e)
	{
		if(stopdnd)
			return;
		Component component = e.getComponent();
		String strValue = component.getName();
		try
		{
			// Any exception from startDrag is swallowed, so a drag that cannot start is silently
			// dropped.
			e.startDrag(CommonClass.getHandDownCursor(), new StringSelection(strValue), this);
		}
		catch(java.lang.Exception ex)
		{}
	}

	public void addDnd()
	{
		// Each call replaces the DragSource shared by all PortLabels; the recognizer on this
		// label is registered only once.
		dragSource = new DragSource();
		if(recognizer == null)
			recognizer = dragSource.createDefaultDragGestureRecognizer(this,
				DnDConstants.ACTION_MOVE, this);
		stopdnd = false;
	}

	/**
	 * The recognizer stays registered, so gestures still reach dragGestureRecognized but are
	 * ignored until addDnd runs again.
	 */
	public void removeDnd()
	{
		stopdnd = true;
	}
}
