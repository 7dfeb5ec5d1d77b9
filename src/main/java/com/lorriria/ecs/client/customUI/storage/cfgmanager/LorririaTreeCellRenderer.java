/*
 * Tree cell renderer that first lets the default renderer set up the label, then replaces its
 * tooltip and icons with those of the node being painted. It then stripes unselected rows and
 * picks the leaf, open or closed icon to match the node's state. The icon setters store the node's
 * icons in the renderer itself, so the state check at the end reads the icons just set for this
 * node. changeHTMLCellColor is a separate string helper that rewrites the first single-quoted
 * value of a string to 'white'.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree renderer that takes its icons and tooltip from each LorririaTreeXMLDAO node and stripes
 * unselected rows.
 */
class LorririaTreeCellRenderer extends DefaultTreeCellRenderer
{


    public LorririaTreeCellRenderer()
    {

    }

    /**
     * Configures the renderer based on the passed in components.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value,boolean selected, boolean expanded,boolean leaf, int row,boolean hasFocus)
    {
        // Sets the default text, colours and icons, which the lines below then overwrite.
        super.getTreeCellRendererComponent(tree, value, selected,expanded, leaf, row,hasFocus);
        LorririaTreeXMLDAO xmldao = null;
        if (value != null)
        {
            // Any non-null value must be an LorririaTreeXMLDAO. There is no catch here, so a cast
            // failure reaches the tree's painting code.
            xmldao = (LorririaTreeXMLDAO)value;
            setToolTipText(xmldao.getToolTip());
            setIcon(xmldao.getIcon() == null ? null : new ImageIcon(xmldao.getIcon()));
            setOpenIcon(xmldao.getOpenIcon() == null ? null : new ImageIcon(xmldao.getOpenIcon()));
            setClosedIcon(xmldao.getCloseIcon() == null ? null : new ImageIcon(xmldao.getCloseIcon()));
            // Leaves use the node's plain icon, the same one set as the general icon.
            setLeafIcon(xmldao.getIcon() == null ? null : new ImageIcon(xmldao.getIcon()));
            tree.setForeground(Color.white);
           
        }
        // By default this is the node's toString text, so the label shows whatever the node
        // returns there.
        String stringValue = tree.convertValueToText(value, selected,expanded, leaf, row,hasFocus);
        // Stored in the inherited fields that the default renderer reads when painting, as is
        // selected below.
        this.hasFocus = hasFocus;
        setText(stringValue);
        
        if (selected)
        {
        	
            setForeground(Color.white);
            setBackground(new Color(10,36,106));
            setForeground(Color.white);
        }
        else
        {
            setOpaque(true);
            // Even rows are white and odd rows light grey; for example, row 3 is grey.
            if (row%2==0)
            	setBackground(Color.white);
            else
            	setBackground(new Color(239,239,239));
              
            setForeground(getTextNonSelectionColor());
        }

        
        // A disabled tree gets the disabled icon from the same state-matched icon that an enabled
        // tree would show.
        if (!tree.isEnabled()) 
        {
            setEnabled(false);
            if (leaf) 
            {
                setDisabledIcon(getLeafIcon());
            } 
            else if (expanded) 
            {
                setDisabledIcon(getOpenIcon());
            } 
            else
            {
                setDisabledIcon(getClosedIcon());
            }
        } 
        else
        {
            setEnabled(true);
            if (leaf) 
            {
                setIcon(getLeafIcon());
            } 
            else if (expanded) 
            {
                setIcon(getOpenIcon());
            } 
            else
            {
                setIcon(getClosedIcon());
            }
        }
        setComponentOrientation(tree.getComponentOrientation());
        this.selected = selected;
        return this;
    }
	/**
	 * Replaces the text between the first single quote and the next one with white and keeps both
	 * sides, so "<font color='red'>x" gives "<font color='white'>x". A null or empty string
	 * returns an empty string. A string with no quote throws inside the try, which prints the
	 * message and also returns an empty string.
	 */
	public String changeHTMLCellColor(String strColor)
	{
		String strNewText="";
		try
		{
			if((strColor!=null) && (!strColor.equalsIgnoreCase("")))
			{
				String firstText=strColor.substring(0,strColor.indexOf("'"));
				String lastText=strColor.substring(strColor.indexOf("'",(firstText.length()+1))+1,strColor.length());
				strNewText=firstText+"'white'"+lastText;
			}
		}
		catch(Exception exp)
		{
			System.out.println(""+exp.getMessage());
		}
		return strNewText;
	}
}
