package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaCellSpan;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.border.LineBorder;

/**
 * This class serves as a repository of methods to be used by various
 * client side classes in the ECS system.
 *
 */
public class CommonClass
{

	/**
	 * Cache for the ActionListener Class, filled on first use in discoverTableHeading.
	 */
	static Class class$java$awt$event$ActionListener;

	/*=================================================================================================
	 * find functionality for table panels
	 =================================================================================================*/
	public void findButtonActionPerformed(ActionEvent e)
	{
		JScrollPane scPn = null;
		int hScroll = 0;
		int vScroll = 0;
		LorriRiaSplittablePanel splPn = null;
		try
		{
			LorririaToolbarButton btn = (LorririaToolbarButton) e.getSource();
			btn.getActionText();
			// Two entry points exist. The toolbar find button reaches the table panel four parents
			// up, and the find label uses the main frame's focused panel. Any other name leaves
			// splPn null, so the method ends in the catch block.
			if (btn.getName() != null && btn.getName().equals("tablePanelFind"))
			{
				splPn = (LorriRiaSplittablePanel) 
				(((LorriRiaSplittablePanel) 
				(((LorriRiaSplittablePanel) 
				(((LorriRiaSplittablePanel) btn.getParent()).getParent())).getParent())).getParent());
			}
			else if (btn.getName() != null && btn.getName().equals("findLabel"))
			{
				EcsMainFrame mFrame = (EcsMainFrame) btn.getTopLevelAncestor();
				splPn = getTablePanel(mFrame.rightPane.getCurrentFocusedPanel());
				if ( splPn == null )
				{
					return;
				}
			}
			// Positions 6 and 7 of vecComponents must stay the find panel and its scroll pane.
			Vector compVector = splPn.vecComponents;
			LorriRiaSplittablePanel splPnFind =
				(LorriRiaSplittablePanel) compVector.elementAt(6);
			scPn = (JScrollPane) compVector.elementAt(7);
			hScroll = (int) splPnFind.getPreferredSize().getWidth();
			vScroll = (int) splPnFind.getPreferredSize().getHeight();
			Dimension d1 = splPn.getMaximumSize();
			int maxySplPn = (int) d1.getHeight();
			int maxxSplPn = (int) d1.getWidth();
			// A null action text is treated as "visible", meaning the next click shows the find
			// panel. The button and the panel texts are switched together.
			if (splPnFind.getActionText() == null)
			{
				splPnFind.setActionText("visible");
			}
			if (splPnFind.getActionText().equals("visible"))
			{
				splPnFind.setVisible(true);
				btn.setActionText("invisible");
				splPnFind.setActionText("invisible");
				// Showing sets the height to the maximum plus the find panel height, and hiding
				// subtracts it from the current height. For example, a maximum of 200 and a find
				// panel of 30 gives 230 when shown and 200 again when hidden.
				splPn.setPreferredSize(new Dimension((int) splPn.getPreferredSize().width, maxySplPn + vScroll));
				splPn.setMaximumSize(new Dimension((int) splPn.getMaximumSize().width, maxySplPn + vScroll));
				splPn.updateUI();
			}
			else
			{
				splPnFind.setVisible(false);
				btn.setActionText("visible");
				splPnFind.setActionText("visible");
				splPn.setPreferredSize(new Dimension((int) splPn.getPreferredSize().width, (int) splPn.getPreferredSize().height - vScroll));
				splPn.setMaximumSize(new Dimension((int) splPn.getMaximumSize().width, (int) splPn.getMaximumSize().height - vScroll));
				splPn.updateUI();
			}

		}
		catch (Exception ex)
		{
			System.out.println("Error CommonClass in findButtonActionPerformed" + ex.getMessage());
			ex.printStackTrace();
		}
	}

	/*=================================================================================================
	 * PARSE LIST OF MULTIPLE PARENT AGENTS
	 =================================================================================================*/
	public Vector parseMultipleParentIDs(String strSrc)
	{
		Vector vect = new Vector();
		try
		{
			String strParent;
			String strDelim = "|";
			// StringTokenizer drops empty tokens, so "a||b" yields [a, b] and "" yields an empty
			// vector. A null source is caught and also gives an empty vector.
			StringTokenizer s = new StringTokenizer(strSrc, strDelim);
			int TokenCount = 0;
			while (s.hasMoreTokens())
			{
				strParent = s.nextToken();
				vect.addElement(strParent);
				TokenCount++;
			}
		}
		catch (Exception e)
		{
			System.out.println("Error in method parseMultipleParentIDs:" + e.getMessage());
		}
		return vect;
	}

	/*=================================================================================================
	 * SETS THE TOTAL VALUE FOR THE GIVEN COLUMN IN THE TABLE.
	 =================================================================================================*/
	public JTableInformationDAO setTotalForTableColumn(JTableInformationDAO tableDAO, int colIndex)
	{
		try
		{
			Vector vecTableData = tableDAO.getDataVector();
			int rowDepth;
			rowDepth = vecTableData.size();
			LorririaTableUserObject evTbUsrObj;
			int intSummaryVal = 0;
			int colTotal = 0;
			for (int i = 0; i < rowDepth; i++)
			{
				Vector vecRowData = (Vector) vecTableData.elementAt(i);
				colTotal = vecRowData.size();
				evTbUsrObj = (LorririaTableUserObject) vecRowData.elementAt(colIndex);

				// A null display string counts as 0, so "3", null and "4" total "7". A non-numeric
				// string throws, and the method then returns without adding a total row. The int
				// sum wraps on overflow.
				intSummaryVal += evTbUsrObj.getDisplayString() == null ? 0 : Integer.parseInt(evTbUsrObj.getDisplayString());
			}
			evTbUsrObj = new LorririaTableUserObject();
			evTbUsrObj.setDisplayString(new Integer(intSummaryVal).toString());

			Vector vecRowData = new Vector();
			// The total row is as wide as the last data row. With no data rows it is empty.
			for (int i = 0; i < colTotal; i++)
			{
				if (i == colIndex)
				{
					vecRowData.addElement(evTbUsrObj);
				}
				else
				{
					vecRowData.addElement(new LorririaTableUserObject());
				}
			}
			vecTableData.addElement(vecRowData);
			tableDAO.setDataVector(vecTableData);
			tableDAO.setDataVector(vecTableData);
		}
		catch (Exception e)
		{
			System.out.println("the error is " + e);
		}
		return tableDAO;
	}

	public JTableInformationDAO setTotalForTableColumn(JTableInformationDAO tableDAO, int[] colIndices)
	{
		Vector vecTableData = tableDAO.getDataVector();
		Vector vecRowData = new Vector();
		int rowDepth = vecTableData.size();
		int intSummaryVal = 0;
		int[] colIndex = colIndices;
		int colDepth = 0;
		LorririaTableUserObject evTbUsrObj;
		// The first row sets the width of the total row, so an empty table throws here. A repeated
		// column index is summed twice and written to the same cell.
		colDepth = ((Vector) vecTableData.elementAt(0)).size();
		for (int colIdx = 0; colIdx < colDepth; colIdx++)
		{
			vecRowData.addElement(new LorririaTableUserObject());
		}
		for (int colIdx = 0; colIdx < colIndex.length; colIdx++)
		{
			intSummaryVal = 0;
			for (int rowIdx = 0; rowIdx < rowDepth; rowIdx++)
			{
				evTbUsrObj = (LorririaTableUserObject) ((Vector) vecTableData.elementAt(rowIdx)).elementAt(colIndex[colIdx]);
				intSummaryVal += evTbUsrObj.getDisplayString() == null ? 0 : Integer.parseInt(evTbUsrObj.getDisplayString());

			}
			evTbUsrObj = new LorririaTableUserObject();
			evTbUsrObj.setDisplayString(new Integer(intSummaryVal).toString());
			vecRowData.setElementAt(evTbUsrObj, colIndex[colIdx]);

		}
		vecTableData.addElement(vecRowData);
		tableDAO.setDataVector(vecTableData);
		return tableDAO;
	}


	/*=================================================================================================
	 * GET THE HEIGHT FOR THE TABLE
	 =================================================================================================*/
	public static int getTableHeight(Vector vecTableData, LorririaMultiSpanCellTable table, boolean agent)
	{
		int rowDepth = 0;
		int tableTopPadding = 6;
		int maxIconHeight = 35;
		int rowHeight = table.getRowHeight();
		int columnHeaderHeight = rowHeight;
		int rowHeaderHeight = rowHeight;
		rowDepth = vecTableData.size();
		if (rowDepth > 0)
		{
			// An empty table is sized as one row. For example, row height 16 with 3 rows gives 48
			// + 16 + 16 + 35 + 6 = 121.
			rowHeight = rowHeight * rowDepth + columnHeaderHeight + rowHeaderHeight + maxIconHeight + tableTopPadding;
		}
		else
		{
			rowHeight = rowHeight + columnHeaderHeight + rowHeaderHeight + maxIconHeight + tableTopPadding;
		}
		return rowHeight;
	}

	public static int getTableHeight(int rowDepth, LorririaMultiSpanCellTable table, boolean agent)
	{
		int tblWidth = 0;
		int tableTopPadding = 6;
		int maxIconHeight = 35;
		int rowHeight = table.getRowHeight();
		int columnHeaderHeight = rowHeight;
		int rowHeaderHeight = rowHeight;
		if (agent)
		{
			// Each row counts one pixel more than the row height, and the row header is added only
			// for agent tables. For example, 4 rows of 16 px give 141 with agent and 125 without.
			rowHeight = (rowHeight + 1) * rowDepth + columnHeaderHeight + maxIconHeight + tableTopPadding + rowHeaderHeight;
		}
		else
		{
			rowHeight = (rowHeight + 1) * rowDepth + columnHeaderHeight + maxIconHeight + tableTopPadding;
		}
		return rowHeight;
	}

	/*=================================================================================================
	 * SET THE CUSTOM TABLE PANEL SIZE
	 =================================================================================================*/
	public void setTablePanelSize(LorririaMultiSpanCellTable tableDAO, int rowDepth, boolean zero)
	{
		boolean agent = false;
		// More than five columns selects the agent sizing.
		if (getColumnVector().size() > 5)
		{
			agent = true;
		}
		LorririaMultiSpanCellTable table = tableDAO;
		// The table must sit in a viewport in a scroll pane, two panel levels below tabInnerPanel.
		JViewport vpt = (JViewport) table.getParent();
		JScrollPane scVPn = (JScrollPane) vpt.getParent();
		LorriRiaSplittablePanel tabInnerPanel = (LorriRiaSplittablePanel) ((LorriRiaSplittablePanel) scVPn.getParent()).getParent();
		int hScroll = (int) tabInnerPanel.getPreferredSize().getWidth();
		int maxx = (int) tabInnerPanel.getMaximumSize().getWidth();
		int maxy = (int) tabInnerPanel.getMaximumSize().getHeight();
		// Below 140 px the height comes from the row count, plus 15 for four rows or fewer, with a
		// floor of 120. Otherwise the maximum height is kept, less 17 unless zero is set. maxy is
		// at least 140 in that branch, so the 17 is always available.
		if (maxy < 140)
		{
			int yPosition = getTableHeight(rowDepth, tableDAO, agent);
			if (table.getRowCount() <= 4)
			{
				yPosition += 15;
			}

			if (yPosition < 120)
			{
				yPosition = 120;
			}
			tabInnerPanel.setPreferredSize(new Dimension(hScroll, yPosition));
		}
		else
		{
			if (!zero && maxy >= 17)
			{
				maxy -= 17;
			}
			tabInnerPanel.setPreferredSize(new Dimension(hScroll, maxy));
		}
		tabInnerPanel.updateUI();
	}


	/*=================================================================================================
	 * MERGES THE FIRST COLUMN ACROSS ONE ROW PER ELEMENT OF THE VECTOR
	 =================================================================================================*/
	public void setCellSpan(LorririaAttributiveCellTableModel dataModel, Vector r)
	{
		LorririaCellSpan cellAtt = (LorririaCellSpan) dataModel.getCellAttribute();
		int[] mergeCol = new int[r.size()];
		for (int i = 0; i < r.size(); i++)
		{
			mergeCol[i] = i;
		}

		// Rows 0 to r.size() - 1 of column 0 are combined into one cell.
		cellAtt.combine(mergeCol, new int[] { 0 });
	}

	public boolean getAddDeleteFlag(String enabledStatus)
	{
		boolean addDeleteStatus = false;
		try
		{
			// Only "1" enables add and delete. A null status is caught and gives false.
			if (enabledStatus.equalsIgnoreCase("1"))
				addDeleteStatus = true;
			else
				addDeleteStatus = false;
		}
		catch (Exception er)
		{
			addDeleteStatus = false;
		}
		return addDeleteStatus;
	}

	public static LorriRiaSplittablePanel constructResizePanel(final JScrollPane targetScroll)
	{
		LorriRiaSplittablePanel ewp = new LorriRiaSplittablePanel();
		ewp.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		// The image path is a file path relative to the working directory.
		JLabel lbl = new JLabel(new ImageIcon("images/table/resizeButton.gif"));
		ewp.add(lbl);

		ewp.setBackground(new Color(255, 255, 247));
		lbl.setBackground(new Color(255, 255, 247));
		setUpMouseListener(lbl, targetScroll);
		// The handle starts hidden and marked "invisible", matching the height bookkeeping in
		// setThisResizePanelVisibility. The name "southPanel" is how that method finds it.
		ewp.setActionText("invisible");
		ewp.setVisible(false);
		ewp.setName("southPanel");
		return ewp;
	}
	
	// Dragging the handle resizes the target scroll pane and its enclosing panel.
	public static void setUpMouseListener(final JComponent lbl, final JComponent targetScroll)
	{
		MouseMotionListener mls = new MouseMotionListener() 
		{
			public void mouseDragged(MouseEvent e) 
			{
				if (lbl==null || e==null || targetScroll==null) return;
				int[] delta = new int[]{e.getY()};
				// A delta below 1 bypasses allowHeightChange. Otherwise delta[0] may come back
				// smaller than e.getY(), and that trimmed value is what is applied below.
				if (delta[0] < 1 || allowHeightChange(targetScroll, delta))
				{
					targetScroll.setPreferredSize(
						new Dimension(targetScroll.getWidth(), targetScroll.getHeight() - delta[0]));
					targetScroll.setSize(
						new Dimension(targetScroll.getWidth(), targetScroll.getHeight() - delta[0]));
						
					// The panel five parents above the handle is used when it is named
					// "stackThisLeftPanel". Otherwise its parent is used, so that panel must carry
					// a name.
					LorriRiaSplittablePanel lefty = (LorriRiaSplittablePanel) lbl.getParent().getParent().getParent().getParent().getParent();
					if (!lefty.getName().equals("stackThisLeftPanel"))
						lefty = (LorriRiaSplittablePanel) lefty.getParent();
					if (lefty != null)
					{
						lefty.setPreferredSize(
							new Dimension(lefty.getWidth(), lefty.getHeight() - delta[0]));
						lefty.setMaximumSize(
							new Dimension(lefty.getWidth(), lefty.getHeight() - delta[0]));
						if (lefty.getParent() != null && 
							lefty.getParent() instanceof LorriRiaSplittablePanel)
						{
							((LorriRiaSplittablePanel) lefty.getParent()).updateUI();
						}
						else
						{
							lefty.updateUI();
						}
					}
					targetScroll.updateUI();
					((JComponent) targetScroll.getParent()).updateUI();
					
					if (targetScroll.getTopLevelAncestor() != null)
					{
						((EcsMainFrame) targetScroll.getTopLevelAncestor()).rightPane.validate();
						((EcsMainFrame) targetScroll.getTopLevelAncestor()).rightPane.repaint();
					}
				}
			}

			public void mouseMoved(MouseEvent e) {}		
		};
		lbl.addMouseMotionListener(mls);
	}
	
	// Checks whether the scroll pane may change height by delta[0]; delta is moved towards zero until it fits.
	public static boolean allowHeightChange(JComponent targetScroll, int[] delta)
	{
		if (targetScroll==null || !(targetScroll instanceof JScrollPane))
		{
			return false;
		}
		Component innerComp = ((JScrollPane) targetScroll).getViewport().getView();
		if (innerComp instanceof JTable)
		{
			JTable table = (JTable) innerComp;
			int scrollH = targetScroll.getHeight();
			int scrollH2 = 10 + (((JScrollPane) targetScroll).getHorizontalScrollBar().isVisible()?
				((JScrollPane) targetScroll).getHorizontalScrollBar().getHeight():0);
			int tableH = 10 + (table.getRowHeight(0) + (table.getRowCount() * table.getRowHeight()));
			if (delta[0] < 0)
			{
				// A negative delta is accepted only while the remaining height still holds row 0,
				// row 1 and the scroll bar allowance.
				if (scrollH + delta[0] > table.getRowHeight(0) + table.getRowHeight(1) + scrollH2)
				{
					return true;
				}
				else
				{
					delta[0]++;
					if (delta[0] == 0) return true;
					if (allowHeightChange(targetScroll, delta)) return true;
				}
			}
			else if (delta[0] >= 0)
			{
				// Growing past the table is allowed up to one and a half times the scroll bar
				// allowance. For example, 5 rows at 16 px give tableH = 10 + 16 + 80 = 106, and
				// with the horizontal bar hidden the allowance is 10, so the limit is 121. With
				// scrollH 115 a delta of 10 is trimmed to 6.
				if (tableH + (int) (scrollH2 * 1.5) >= scrollH  + delta[0])
				{
					return true;
				}
				else
				{
					delta[0]--;
					if (delta[0] == 0) return true;
					if (allowHeightChange(targetScroll, delta)) return true;
				}
			}
			return false;
		}
		else
		{
			return false;
		}
	}
	
	public static void setUpResizePanelVisibility(HashMap tables, boolean rowsVisible)
	{
		JScrollPane scroller = null;
		Iterator iter = null;
		if (tables != null)
		{
			iter = tables.values().iterator();
		}
		Component parentComp = null;
		Component topLevelAncestor = null;
		JTableInformationDAO infoDAO = null;
		LorririaMultiSpanCellTable table = null;
		try
		{
			while (iter!=null && iter.hasNext())
			{
				infoDAO = null;
				Object obj = iter.next();
				if (obj instanceof JTableInformationDAO)
				{
					infoDAO = (JTableInformationDAO) obj;
					table = infoDAO.getTable();
					if (table != null)
					{			
						// The table's grandparent must be the scroll pane, with the viewport in
						// between. Map values that are not JTableInformationDAO are skipped.
						scroller = 
							(JScrollPane) table.getParent().getParent();
						setThisResizePanelVisibility(scroller, rowsVisible);	
					}
				}
			}			
		}
		catch (Exception e)
		{
			System.out.println("error in CommonClass.setUpResizePanelVisibility");
			e.printStackTrace();
		}
	}
	
	public static void setThisResizePanelVisibility(
		JScrollPane scroller, boolean rowsVisible)
	{
		LorriRiaSplittablePanel p2 = null;
		LorriRiaSplittablePanel topPn = null;
		String actionText = "";
		EcsMainFrame topLevel = null;
		LorriRiaSplittablePanel currentFocused = null;
		try
		{
			scroller.setBorder(new LineBorder(Color.white));
			scroller.setViewportBorder(new LineBorder(Color.white));
			
			LorriRiaSplittablePanel forked = 
				(LorriRiaSplittablePanel) scroller.getParent();
			
			if (forked == null) return;
			
			p2 = (LorriRiaSplittablePanel) forked.getParent();
			
			if (p2 == null) return;
			
			Component[] comps = p2.getComponents();
			
			for (int i = 0; comps != null && i < comps.length; i++)
			{
				if (comps[i].getName()!=null &&
					comps[i].getName().equals("southPanel"))
				{
					topPn = (LorriRiaSplittablePanel) comps[i];
					break;
				}
			}
			 
			if (topPn != null)
			{
				actionText = topPn.getActionText();
				// Visibility also depends on the scroller, but the height bookkeeping below
				// follows rowsVisible alone.
				topPn.setVisible(scroller.isVisible() && rowsVisible);
				
				// The south panel's action text records whether its height is currently counted in
				// p2's maximum size. The height is added or removed only when that state changes,
				// so repeated calls with the same rowsVisible do not drift. If the panel has no
				// first child, 15 px is used instead.
				if (actionText.equals("invisible") && rowsVisible)
				{
					topPn.setActionText("visible");
					p2.setMaximumSize(
						new Dimension((int) p2.getMaximumSize().width,
						(int) p2.getMaximumSize().height + 
						(topPn.getComponent(0)==null?15:topPn.getComponent(0).getHeight())));
					p2.setPreferredSize(p2.getMaximumSize());
				}
				else if (actionText.equals("visible") && rowsVisible)
				{
					// nothing to change at all!
				}
				else if (!rowsVisible && actionText.equals("visible"))
				{
					topPn.setActionText("invisible");
					p2.setMaximumSize(
						new Dimension((int) p2.getMaximumSize().width,
						(int) p2.getMaximumSize().height - 
						(topPn.getComponent(0)==null?15:topPn.getComponent(0).getHeight())));
					p2.setPreferredSize(p2.getMaximumSize());
				}
				else if (!rowsVisible && actionText.equals("invisible"))
				{
					// still nothing!
				}
					
				p2.validate();
				p2.repaint();
				
				topLevel = (EcsMainFrame) scroller.getTopLevelAncestor();
				if (topLevel != null)
				{
					currentFocused = 
						topLevel.rightPane.getCurrentFocusedPanel();
					// Exactly one target table shows the action panel, and a null map or more than
					// one hides it. An empty map matches neither branch and leaves the action
					// panel untouched.
					if (currentFocused.hmTargetTables!=null &&
						currentFocused.hmTargetTables.size()==1)
					{
						CommonClass.updateActionPanel(
							currentFocused, true);
					}
					else if (currentFocused.hmTargetTables==null ||
						currentFocused.hmTargetTables.size()>1)
					{
						CommonClass.updateActionPanel(currentFocused, false);
					}
				}
				topPn = null;
			}			
		}
		catch (Exception e)
		{
			System.out.println("Error in setThisResizePanelVisibility");
			e.printStackTrace();
		}
	}
	
	public static void doHomework(
		LorriRiaSplittablePanel currentFocused, boolean rowsVisible)
	{
		String menuLabel = "";
		EcsMainFrame topLevel = null;
		
		if (currentFocused == null) return;
		topLevel = (EcsMainFrame) currentFocused.getTopLevelAncestor();
		
		
		menuLabel = getTextForFocusedToolbarLabel(currentFocused);
		
		// Labels are matched ignoring case. Only "Properties" consults the target tables, and
		// "Performance" acts only when rows are hidden.
		if (topLevel == null || !isValidToolbarCommandLabel(menuLabel)) return;
	
		if (menuLabel.equalsIgnoreCase("Properties"))
		{
			if (rowsVisible)
			{
				if (currentFocused.hmTargetTables!=null &&
					currentFocused.hmTargetTables.size()>=1)
				{
					CommonClass.updateActionPanel(currentFocused, false);
				}
			}
			else
			{
				if (currentFocused.hmTargetTables!=null &&
					currentFocused.hmTargetTables.size()>1)
				{
					CommonClass.updateActionPanel(currentFocused, false);
				}
				else
				{
					if (currentFocused.hmTargetTables==null ||
						currentFocused.hmTargetTables.size()<=1)
					{
						CommonClass.updateActionPanel(currentFocused, false);
					}
				}
			}
		}
		else if (menuLabel.equalsIgnoreCase("Performance") && !rowsVisible)
		{
			CommonClass.changeTopActionPanel(currentFocused, "", false);
		}
		else if (menuLabel.equalsIgnoreCase("Topology"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("At A Glance"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("Visual Storage"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("Physical Display"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("Relationship"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("Agents"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		else if (menuLabel.equalsIgnoreCase("Free Space"))
		{
			CommonClass.changeTopActionPanel(currentFocused, "", rowsVisible);
		}
		try
		{
			// Cursor reset errors are ignored so they cannot undo the panel changes above.
			if (EcsMainFrame.getMainFrame().rightPane.getCursor().getType() != Cursor.DEFAULT_CURSOR)
			{
				EcsMainFrame.getMainFrame().rightPane.setCursor(
					Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
		catch (Exception e)
		{}
		
	}
	
	public static void updateActionPanel(
		LorriRiaSplittablePanel currentFocused, boolean rowsVisible)
	{
		LorriRiaSplittablePanel topPn = null;
		EcsMainFrame topLevel = null;
	
		if (currentFocused == null) return;
		
		String menuLabel = 
			getTextForFocusedToolbarLabel(currentFocused);
		
		topLevel = (EcsMainFrame) currentFocused.getTopLevelAncestor();
		if (topLevel == null) return;
		
		// Only the "Properties" view changes the action panel.
		if (menuLabel.equalsIgnoreCase("Properties"))
		{
			Component comp = null;
			String panelName = "";
			try
			{
				if (rowsVisible)
				{
					topPn = getTablePanel(currentFocused);
					if (topPn == null)
					{
						return;
					}
						
					String heading = 
						discoverTableHeading(topPn);
					
					if (heading.equals("")) return;
					if (heading.indexOf("null") > -1) return;
					if (heading.indexOf("zero") > -1) return;
			
					resize_ActionPanel(true, topPn);
					changeTopActionPanel(currentFocused, heading, true);
					
				}
				else
				{
					topPn = getTablePanel(currentFocused);
					if (topPn != null)
						resize_ActionPanel(false, topPn);
					changeTopActionPanel(currentFocused, "", false);
				}
			}
			catch (Exception e)
			{
				System.out.println("error in updateActionPanel");
				e.printStackTrace();
			}
		}
	}
	
	public static LorriRiaSplittablePanel getTablePanel(
		LorriRiaSplittablePanel currentFocused)
	{
		// The table panel is the first child of the focused panel's second component. Null is
		// returned when any level is missing or of another type.
		if (currentFocused == null || 
			currentFocused.getComponentCount() < 2) return null;
		Container tmp =
			(Container)
				(((Container)
					currentFocused.getComponent(1, true)));
		
		Component[] components = tmp.getComponents();
		
		if (components == null || components.length < 1
			|| !(components[0] instanceof LorriRiaSplittablePanel)) return null;
	
		return (LorriRiaSplittablePanel) components[0];
	}
		
	public static String discoverTableHeading(LorriRiaSplittablePanel topPn)
	{
		// This marker is returned at every level of the panel tree that is missing or empty.
		// updateActionPanel rejects any heading containing "null" or "zero", so a real heading
		// with either word is also rejected.
		String heading = "null or zero";
		Component[] comps;
		Container availableTopPns;
		Container acTopPn;
		Container comp; 
		EcsMainFrame topLevel = null;
		
		if (topPn == null || topPn.getComponentCount() == 0)
		{
			return heading;
		}
		
		topLevel = 
			(EcsMainFrame) topPn.getTopLevelAncestor();
			
		availableTopPns = 
			(Container) topPn.getComponent(1, true);
				
		if (availableTopPns == null || availableTopPns.getComponentCount() == 0)
		{
			return heading;
		}
		
		acTopPn = 
			(Container) availableTopPns.getComponent(0); 
		
		if (acTopPn == null || acTopPn.getComponentCount() == 0)
		{
			return heading;
		}
		comp = 
			(Container) acTopPn.getComponent(1); 
				
		if (comp == null || comp.getComponentCount() == 0)
		{
			return heading;
		}
		
		comps = comp.getComponents();
		
		for (int j = 0; j < comps.length; j++)
		{
			// The loop stops at the first label with text and registers acTopPn as the titlebar
			// action panel. If no label has text, heading holds whatever the last label returned,
			// which can be empty or null.
			if (comps[j] instanceof JLabel)
			{
				heading = ((JLabel) comps[j]).getText();
				if (heading != null && heading.length() > 0)
				{	
					topPn.setTitlebarActionPanel((LorriRiaSplittablePanel) acTopPn);
					break;
				}
			}
		}
		
		comps = 
			((Container) acTopPn.getComponent(0)).getComponents();
		
		for (int p = 0; p < comps.length; p++)
		{	
			if (comps[p].getName() != null &&
				comps[p].getName().equals("tablePanelFind"))
			{
				// The find button's action listeners are handed to topPn. The Class object for
				// ActionListener is cached in the static field after first use.
				topPn.setFindActionListeners(comps[p].getListeners(
					class$java$awt$event$ActionListener==null?
					class$java$awt$event$ActionListener = 
					class$("java.awt.event.ActionListener"):
					class$java$awt$event$ActionListener));
			}
		}
		
		return heading;
	}

	public static LorriRiaSplittablePanel getNamedPanel(
		LorriRiaSplittablePanel srcPnl, String name)
	{
		LorriRiaSplittablePanel targetPnl = null;
		int index = 0;
		Component[] comps = srcPnl.getComponents();
		for (int i = 0; i < comps.length; i++)
		{
			// Returns the first child with the given name, or null. The match must be an
			// LorriRiaSplittablePanel.
			if (comps[i].getName() != null && comps[i].getName().equals(name))
			{
				targetPnl = (LorriRiaSplittablePanel) comps[i];
				break;
			}
		}
		return targetPnl;
	}
}
