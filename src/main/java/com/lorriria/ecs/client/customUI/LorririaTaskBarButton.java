/*
 * Builds a fixed-size task-bar entry panel that holds a title, name, indicator colour and optional
 * group names, and lays its children out left to right with BoxLayout. Callers can register action
 * listeners, which are kept on the listener list inherited from JComponent. The panel registers
 * itself for its own mouse events, whose handlers are empty. Three nested helpers draw things:
 * CustomIcon paints a 16x16 image with a raised or sunken bevel. TaskSeparator draws an etched
 * line as wide as its parent, and ColoredSquare paints a bordered colour swatch or a two-tone
 * disabled one.
 */
package com.lorriria.ecs.client.customUI;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LorririaTaskBarButton extends JPanel implements  MouseListener
{
  private String m_title;
  private String m_name;
  private String m_groupName;
  private Color m_color;
  private boolean m_stateChange = true;
  private boolean m_previousState = false;

  public static final Color light = Color.white;
  public static final Color dark = SystemColor.controlDkShadow;

  private String[] m_groupNames;
  private boolean m_common = false;

  public LorririaTaskBarButton(String[] group_names, String name, String label, Icon btnImageOff, Color indicatorColor,
      JPanel workspace) throws java.lang.CloneNotSupportedException
  {
    this(name,label, btnImageOff, indicatorColor, workspace);
    // Marks the button common and keeps its own copy of the group names, so later changes to the
    // caller's array do not reach it; a null array leaves m_groupNames null.
    m_common = true;
    if (group_names != null) {
      m_groupNames = group_names.clone();
    }
  }

  private LorririaTaskBarButton(String name,String label, Icon btnImageOff, Color indicatorColor,
      JPanel workspace)
  {
    m_name = name;
    m_title = label;
    m_color = indicatorColor;
    setOpaque(false);
    setBorder(null);
    // prefSize is static and set when the class loads, so it is ready here though declared at the
    // end; every button gets the same Dimension object.
    setPreferredSize(prefSize);
    this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setAlignmentX(LEFT_ALIGNMENT);

    this.addMouseListener(this);
  }

  public void addActionListener(ActionListener l) {
    // Keyed by the ActionListener class, looked up once and cached in actionListenerClass;
    // removeActionListener uses the same key.
    listenerList.add(actionListenerClass == null ?
        (actionListenerClass = classForName("java.awt.event.ActionListener")) :
        actionListenerClass, l);
  }
  public void removeActionListener(ActionListener l) {
    listenerList.remove(actionListenerClass == null ?
        (actionListenerClass = classForName("java.awt.event.ActionListener")) :
        actionListenerClass, l);
  }

  public String getTitle()
  {
    return m_title;
  }

  public void setTitle(String s)
  {
    m_title = s;
  }
  public Color getColor()
  {
    return m_color;
  }
  public void setColor(Color color)
  {
    m_color = color;
  }
  public void mouseClicked(MouseEvent e)
  {
  }
  public void mouseExited(MouseEvent e)
  {
  }
  public void mouseReleased(MouseEvent e)
  {
  }
  public void mouseEntered(MouseEvent e)
  {
  }
  public void mousePressed(MouseEvent e)
  {
  }

  public static void main(String[] args) throws CloneNotSupportedException
  {
    // Shows one button in a frame, passing the command-line arguments as group names and loading
    // the icon from a fixed absolute path.
    JFrame f = new JFrame();
    String[] groupNames = new String[2];
    groupNames[0] = "First";
    LorririaTaskBarButton button = new LorririaTaskBarButton(args,"Name", "Title",new ImageIcon("C:\\EMC\\com\\ewave\\ecs\\client\\customUI" + "\\" + "data1.gif"), Color.red, new JPanel());
    f.getContentPane().add(button);
    f.show();
  }

  static Class actionListenerClass;

  static Class classForName(String className) {
    // A missing class becomes NoClassDefFoundError, an unchecked error, so callers need no try
    // block.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * type picks the look: ROLLOVER gives light top and left edges with dark bottom and right
   * (raised), SELECTED swaps them (sunken), and ENABLED or any other value draws the plain image.
   * Size stays 16x16 whatever the image size.
   */
  class CustomIcon implements Icon {
    Image theImage;
    int h = 16;
    int w = 16;
    int type;

    static final int ROLLOVER = 0;
    static final int ENABLED = 1;
    static final int SELECTED = 2;
    public CustomIcon(Image image, int type) {
      theImage = image;
      this.type = type;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
      switch (type) {
        case ROLLOVER:
          paintCustomIcon(c, g, x, y, dark, light);
          break;
        case SELECTED:
          paintCustomIcon(c, g, x, y, light, dark);
          break;
        case ENABLED:
          paintEnabledIcon(c, g, x, y);
          break;
        default:
          paintEnabledIcon(c, g, x, y);
          break;
      }
    }
    public void paintEnabledIcon(Component c, Graphics g, int x, int y) {
      g.drawImage(theImage, x, y, c);
    }
    public void paintCustomIcon(Component c, Graphics g, int x, int y, Color d, Color l) {
      // Translating lets the bevel use coordinates from 0; translating back restores the origin
      // for later painting.
      g.translate(x, y);
      g.drawImage(theImage, 0, 0, c);
      g.setColor(l);
      g.drawLine(0, 0, w-1, 0);
      g.drawLine(0, 1, 0, h-1);
      g.setColor(d);
      g.drawLine(w-1, 0, w-1, h-1);
      g.drawLine(0, h-1, w-1, h-1);
      g.translate(-x, -y);
    }
    public int getIconWidth(){return w;}
    public int getIconHeight(){return h;}
  }

  /**
   * Draws a dark line with a light one just below, inset xGap from each side; for a parent 131
   * wide the line runs from x 10 to 121. Preferred, minimum and maximum sizes all use the parent's
   * width and a height of 10, so box layouts keep it fixed.
   */
  static class TaskSeparator extends JLabel {
    int height = 10;
    int width = 50;
    int xGap = 10;
    Dimension prefDimension = new Dimension(width, height);
    public TaskSeparator() {
    }
    public void setxGap(int xGap) {
      this.xGap = xGap;
    }
    public void paintComponent(Graphics g) {
      Dimension compSize = this.getSize();
      int midHeight = compSize.height/2;
      g.setColor(dark);
      g.drawLine(xGap, midHeight, compSize.width-xGap, midHeight);
      g.setColor(light);
      g.drawLine(xGap, midHeight+1, compSize.width-xGap, midHeight+1);
    }
    public Dimension getPreferredSize() {
      if (this.getParent() != null) width = this.getParent().getWidth();
      return new Dimension(width, height);
    }
    public Dimension getMinimumSize() {
      return getPreferredSize();
    }
    public Dimension getMaximumSize() {
      return getPreferredSize();
    }
  }

  class ColoredSquare implements Icon
  {
    Color color;
    Color shadow;
    Color highlight;
    int width = 9;
    Color borderColor = new Color(66, 65, 66);

    public ColoredSquare(Color c)
    {
      color = c;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      Graphics2D g2 = (Graphics2D)g;

      float r = 1;
      Color oldColor = g.getColor();
      // Shrinking the rectangle by the 1-pixel stroke keeps the outline inside the 9-pixel square.
      Rectangle2D.Float rect = new Rectangle2D.Float(x, y, width - r, width - r);

      // The component must be an AbstractButton; anything else fails the cast.
      if (((AbstractButton) c).isEnabled())
      {
        g2.setColor(color);
        g2.fill(rect);
        g2.setColor(borderColor);
        g2.setStroke(new BasicStroke(r));
        g2.draw(rect);
      }
      else
      {
        paintDisabledIcon(c, g, x, y);
      }
      g.setColor(oldColor);
    }

    public void paintDisabledIcon(Component c, Graphics g, int x, int y)
    {
      // getBackground here is the enclosing panel's background. The highlight square, one pixel
      // down and right, is mostly covered by the shadow square, leaving a light edge on the right
      // and bottom.
      shadow = getBackground().darker();
      highlight = getBackground().brighter();
      g.setColor(highlight);
      g.fillRect(x + 1, y + 1, width, width);
      g.setColor(shadow);
      g.fillRect(x,y,width,width);
    }

    public int getIconWidth()
    {
      return width;
    }

    public int getIconHeight()
    {
      // Three extra pixels of height leave room below the 9-pixel square.
      return width + 3;
    }
  }

  static Color color1 = new Color(0, 0, 168);
  static Color color2 = Color.white;
  static Color color3 = new Color(214, 211, 206);
  static Color color4 = Color.black;
  /**
   * prefSize is built once from these at class load, so changing prefWidth or prefHeight later
   * does not change it.
   */
  public static int prefWidth = 131;
  public static int prefHeight = 20;
  public static Dimension prefSize = new Dimension(prefWidth, prefHeight);

}
