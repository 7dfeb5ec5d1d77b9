package com.lorriria.ecs.client.customUI.EccAdmin.agents;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Draws LorririaTableUserObject cells as centred labels. The display string is both the text and the
 * tooltip, and the background is the object's row color. Selected cells get a fixed violet with
 * black text.
 */
class EccAgentsPanelCellRenderer
	extends JLabel
	implements TableCellRenderer {
	Border m_noFocusBorder;
	int m_iStatusPosition;
	int m_iRowColor = 0;
	int m_iColumnColor;
	Vector m_vecRowdatavector;
	int m_iRow=0;

	public EccAgentsPanelCellRenderer(int iColumnColor) {
		try{
			m_iColumnColor = iColumnColor;
			setOpaque(true);
			setBorder(null);
		}catch(Exception e2){
			System.out.println("Exception occured in setting color: "+e2.getMessage());
		}	
	}
	public EccAgentsPanelCellRenderer(Vector vecRowdatavector, int iStatusPosition){
		m_vecRowdatavector = vecRowdatavector;
		m_iStatusPosition = iStatusPosition;
		m_noFocusBorder = new EmptyBorder(1, 2, 1, 2);
		setOpaque(true);
		setBorder(m_noFocusBorder);
		setBorder(null);
		setHorizontalAlignment(SwingConstants.CENTER);
		
	}
	public EccAgentsPanelCellRenderer() {

		m_noFocusBorder = new EmptyBorder(1, 2, 1, 2);
		setOpaque(true);
		setBorder(m_noFocusBorder);
	}
	public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
            try{
      			
                    // The value must be an LorririaTableUserObject. Any other value, or null, throws
                    // here; the error is printed and the label is returned keeping the previous
                    // cell's text.
                    LorririaTableUserObject eto = (LorririaTableUserObject)value;
		    setText(eto.getDisplayString());
		    setBackground(eto.getRowColor());
		    if(eto.getImageUrl()!=null)
		    {
			setIcon(new ImageIcon(eto.getImageUrl()));
		    }
		    else
		    {
			setIcon(null);
		    }           
                    setHorizontalAlignment(SwingConstants.CENTER);
		    this.setToolTipText(eto.getDisplayString());
		    // Selected cells are violet whether or not they have focus. An unselected cell with
		    // focus keeps the row color set above.
		    if (isSelected && hasFocus) {
		        setBackground(new Color(133,111, 245));
		        setForeground(Color.black);
		    }
		    if (!isSelected && !hasFocus) {
		        setBackground(eto.getRowColor());
		        setForeground(Color.black);
		    }
		    if (isSelected && !hasFocus) {
		        setBackground(new Color(133,111, 245));
		        setForeground(Color.black);
		    }
	            
		return this;
            }catch(Exception e){
                System.out.println("Error in getTableCellRendererComponent"+e.getMessage());
            }
		return this;
		
	}

	
}
