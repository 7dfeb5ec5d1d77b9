package com.lorriria.ecs.client.customUI.topology;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public class PortInfo extends DefaultMutableTreeNode implements Serializable
{

    /* Constantes para el posible origen de icono */
    public final static int CENTER_ORIENTATION = 0;
    public final static int LEFT_ORIENTATION   = 1;
    public final static int RIGHT_ORIENTATION  = 2;
    public final static int X_ADJUST           = 5;  /* Density between sons */
    public final static int Y_ADJUST           = 10; /* Density between sons */

    public final static Font FONT = new Font("arial", Font.PLAIN, 10);
    /**
     * All text width and position math uses these metrics, taken once when the class loads.
     */
    public final static FontMetrics FONTMETRICS = Toolkit.getDefaultToolkit().getFontMetrics(FONT);
    public final static int ASCENT    = FONTMETRICS.getAscent();
    public final static int DESCENT   = FONTMETRICS.getDescent();

    private String id   = "";
    private String aliasId = "";
    private String name = "";
    private String open_icon  = "";
    private String close_icon = "";
    private ImageIcon openImageIcon  = null;
    private ImageIcon closeImageIcon = null;
    private int orientation;

    private String map_id   = "";
    private String popup_id = "";

    private int leftDepth  = 0;
    private int rightDepth = 0;

    private boolean isFillPanel = false;

    private int locationX  = 0;
    private int locationY  = 0;

    private int imagePositionX = 0;
    private int imagePositionY = 0;
    private int strPositionX = 0;
    private int strPositionY = 0;

    private int width  = 0;
    private int height = 0;
    private int strLength = 0;

    private boolean isExpanded;

    /**
     * Not serialized, so these come back as 0 or null after deserialization.
     */
    private transient int x;
    private transient int y;
    private transient int image_width;
    private transient int image_height;
    private transient Image image;
    /** Set when the last single click toggled this node through the expand corner. */
    private transient boolean cornerToggled;

    private String line_color = "";


    public PortInfo(String id, String name)  {
        this(id, "", name, "", "", CENTER_ORIENTATION);
    }

    public PortInfo(String id, String name, String openicon, String closeicon, int orientation) {
        this(id, "", name, openicon, closeicon, orientation);
    }

    public PortInfo(String id, String aliasId, String name, String openicon, String closeicon, int orientation) {
        this.id   = id;
        this.aliasId = aliasId;
        this.name = name;
        this.open_icon  = openicon;
        this.close_icon = closeicon;
        // A null or empty path means no icon, and icon sizes then count as 0.
        this.openImageIcon  = (openicon  == null || openicon.length()  == 0) ? null : new ImageIcon(openicon);
        this.closeImageIcon = (closeicon == null || closeicon.length() == 0) ? null : new ImageIcon(closeicon);

        this.orientation = orientation;
        strLength = FONTMETRICS.stringWidth(name);
        // Runs while the node is still collapsed, so the close icon sets the initial size. For
        // example, a 40px label with a 16px-wide icon gives a width of 45.
        intializeWidth_Height();
    }

    private void intializeWidth_Height() {
        width  = X_ADJUST;
        height = Y_ADJUST;

        int iconWidth = getImageIconWidth();
        width += (strLength > iconWidth) ? strLength : iconWidth;
        height += getImageIconHeight() + ASCENT + DESCENT;
    }

    public String toString() {
        return "name < " + name + " >";
    }

    /**
     * Every child is cast to PortInfo here and throughout the class, so children must always be
     * PortInfo.
     */
    public String myString() {
        String str = "PortInfo : name < " + name + " > id <" + id + " > ";
        if (!isLeaf()) {
            str += "\n Childrens \n";
            for (int i = 0, len = getChildCount(); i < len; i++) {
                PortInfo portInfo = (PortInfo) getChildAt(i);
                str += portInfo.myString() + "\n";
            }
        }
        return str;
    }

/**
 * @return the current "id".
 */
    public String getId() {
        return id;
    }

/**
 * @return the aliasId.
 */
    public String getAliasId() {
        return aliasId;
    }

/**
 * @return the current "name".
 */
    public String getName() {
        return name;
    }

/**
 * @return the open_icon.
 */
    public String getOpenIcon() {
        return open_icon;
    }

/**
 * @return the close_icon.
 */
    public String getCloseIcon() {
        return close_icon;
    }

/**
 * @return the current "orientation".
 */
    public int getOrientation() {
        return orientation;
    }

/**
 * @return the current "map_id".
 */
    public String getMapId() {
        return map_id;
    }

/**
 * @param map_id to set the current "map_id".
 */
    public void setMapId(String map_id) {
        this.map_id = map_id;
    }

/**
 * @return the current "popup_id".
 */
    public String getPopupId() {
        return popup_id;
    }

/**
 * @param popup_id to set the current "popup_id".
 */
    public void setPopupId(String popup_id) {
        this.popup_id = popup_id;
    }

/**
 * @param str to set the current "isFillPanel"
 *
 */
    public void setFillPanel(String str) {
        // Only "true", in any case, sets the flag; null or any other value clears it.
        if (str != null && str.equalsIgnoreCase("true")) {
            isFillPanel = true;
        } else {
            isFillPanel = false;
        }
    }

/**
 * @param boolean to set the current "isFillPanel"
 *
 */
    public void setFillPanel(boolean isFillPanel) {
        this.isFillPanel = isFillPanel;
    }

/**
 * @return the current "isFillPanel"
 *
 */
    public boolean isFillPanel() {
        return isFillPanel;
    }

/**
 * @return the current "line_color"
 */
    public String getLineColor() {
        return line_color;
    }

/**
 * @param str to set the current "line_color"
 */
    public void setLineColor(String str) {
        line_color = str;
    }

/**
 * @return true whether exists any child with orientation LEFT
 */
    public boolean hasLeftChildNodes() {
        return isChildWithOrientation(LEFT_ORIENTATION);
    }

/**
 * @return true whether exists any child with orientation RIGHT
 */
    public boolean hasRightChildNodes() {
        return isChildWithOrientation(RIGHT_ORIENTATION);
    }

/**
 * @return true whether exists any child with orientation CENTER
 */
    public boolean hasCenterChildNodes() {
        return isChildWithOrientation(CENTER_ORIENTATION);
    }

/**
 * @return the current "isExpanded".
 */
    public boolean isExpanded() {
        return isExpanded;
    }

/**
 * @param boolean to set the current "isExpanded".
 */
    public void setExpanded(boolean isExpanded) {
        // Leaves ignore this. Expanding touches only this node; collapsing collapses the whole
        // subtree. Either way the full tree is laid out again from the root, because icon sizes
        // change with the state.
        if (!isLeaf()) {
            if (isExpanded) {
                this.isExpanded = isExpanded;
            } else {
                recExpandAll(isExpanded);
            }
            updateSizes();
        }
    }

/**
 * @return the x coordinate.
 */
    public int getX() {
        return x;
    }

/**
 * @param int to set the x coordinate.
 */
    public void setX(int x) {
        this.x = x;
    }

/**
 * @return the y coordinate.
 */
    public int getY() {
        return y;
    }

/**
 * @param int to set the y coordinate.
 */
    public void setY(int y) {
        this.y = y;
    }

/**
 * @return the current "image_width".
 */
    public int getImageWidth() {
        return image_width;
    }

/**
 * @param int to set the current "image_width".
 */
    public void setImageWidth(int image_width) {
        this.image_width = image_width;
    }

/**
 * @return the current "image_height".
 */
    public int getImageHeight() {
        return image_height;
    }

/**
 * @param int to set the current "image_height".
 */
    public void setImageHeight(int image_height) {
        this.image_height = image_height;
    }

/**
 * @return the current "image".
 */
    public Image getImage() {
        return image;
    }

/**
 * @param image to set the current "image".
 */
    public void setImage(Image image) {
        this.image = image;
    }

/**
 * @return the current Point location of this curren PortInfo
 */
    public Point getCenterLocation()  {
        // This is the icon's left edge at its vertical middle, not its center.
        return new Point(imagePositionX, imagePositionY + getImageIconHeight()/2);
    }

/**
 * @return the current "ImageIcon".
 */
    public ImageIcon getImageIcon() {
        // Icon size follows the expansion state, which is why sizes must be recomputed after
        // toggling.
        return (isExpanded) ? openImageIcon : closeImageIcon;
    }

/**
 * @return the current X coor
 */
    public int getImageIconX() {
        return imagePositionX;
    }

/**
 * @return the current Y coor
 */
    public int getImageIconY() {
        return imagePositionY;
    }

/**
 * @return the current Height
 */
    public int getImageIconHeight() {
        ImageIcon icon = getImageIcon();
        return (icon == null) ? 0 : icon.getIconHeight();
    }

/**
 * @return the current Width
 */
    public int getImageIconWidth() {
        ImageIcon icon = getImageIcon();
        return (icon == null) ? 0 : icon.getIconWidth();
    }

/**
 * @return true if there is at least one child with the orientation given
 */
    protected boolean isChildWithOrientation(int orientation) {
        // The whole subtree is searched here, unlike isHasCenterChild, which checks direct
        // children only.
        for (int i = 0, len = getChildCount(); i < len; i++) {
            PortInfo portInfo = (PortInfo) getChildAt(i);

            if (portInfo.getOrientation() == orientation) {
                return true;
            }
            if (!portInfo.isLeaf() && portInfo.isChildWithOrientation(orientation)) {
                return true;
            }
        }
        return false;
    }

/**
 * @return true if there is at least one child with the orientation central
 */
    private boolean isHasCenterChild() {
        if (!isLeaf()) {
            for (int i = 0, len = getChildCount(); i < len; i++) {
                PortInfo portInfo = (PortInfo) getChildAt(i);

                if (portInfo.orientation == CENTER_ORIENTATION) {
                    return true;
                }
            }
        }
        return false;
    }

/**
 * Set the current "LocationX", Also adjust the icon and string location
 * positions.
 * @param int the x coor
 */
    private void setLocationX(int locationX) {
        this.locationX  = locationX;
        // The icon is centered in the node width. For example, width 60, icon 16 and x 5 give 5 +
        // 30 - 8 = 27.
        imagePositionX  = locationX + width/2 - getImageIconWidth()/2;

        int strLenght = FONTMETRICS.stringWidth(name);
        // A label wider than the node is left-aligned instead of overhanging to the left.
        strPositionX  = (strLenght > width) ? locationX : locationX + width/2 - strLenght/2;
    }

/**
 * Set the current "LocationY", Al so adjust the icon and string location
 * positions.
 * @param int the y coor
 */
    private void setLocationY(int locationY) {
        this.locationY = locationY;
        int labelHeight = ASCENT + DESCENT + getImageIconHeight();

        // Nodes with center children keep the icon near the top to leave room for the stacked box.
        // Other nodes center the icon and label vertically.
        imagePositionY = (isHasCenterChild()) ? locationY + Y_ADJUST : locationY + height/2 - labelHeight/2;
        // strPositionY is the text baseline, one ascent below the icon's bottom.
        strPositionY   = imagePositionY + getImageIconHeight() + ASCENT;
    }

/**
 * @return the current "getWidth".
 */
    public int getWidth()  {
        return width;
    }

/**
 * @return the current "getHeight".
 */
    public int getHeight() {
        return height;
    }

/**
 * @return the current "ComponentWidth".
 */
    public int getCompWidth() {
        // Only the root holds meaningful depths, so every node answers with the root's size. For
        // example, depths 1 and 2 with width 100 give 4*100 + 10 = 410.
        if (!isRoot()) {
            return ((PortInfo)getParent()).getCompWidth();
        }
        return (leftDepth + rightDepth + 1)*getWidth() + Y_ADJUST;
    }

/**
 * @return the current "ComponentHeight".
 */
    public int getCompHeight() {
        if (!isRoot()) {
            return ((PortInfo)getParent()).getCompHeight();
        }
        // The root's label height is subtracted because moveUp lifts the tree by that amount.
        return (height + Y_ADJUST) - (ASCENT + DESCENT + getImageIconHeight());
    }

/**
 * @return the current "leftDepth".
 */
    public int getLeftDepth() {
        // Non-root nodes also store depths during the recursion, but report 0.
        return (isRoot()) ? leftDepth : 0;
    }

/**
 * @return the current "rightDepth".
 */
    public int getRightDepth() {
        return (isRoot()) ? rightDepth : 0;
    }

/**
 * @return the width of the topmost node reached through a chain of center
 * children, reduced by X_ADJUST for every level climbed.
 */
    private int getHighestCenterWidth(int level) {
        // Each nested center level sits X_ADJUST further right (centerX = locationX + X_ADJUST).
        // Taking the outermost center box's width minus X_ADJUST per level therefore puts the
        // right column at that box's right edge. For example, two levels deep with an outer width
        // of 100 gives 100 - 10 = 90 from this node's x.
        if (isRoot()) {
            return width - level*X_ADJUST;
        }

        if (orientation == CENTER_ORIENTATION) {
            return  ((PortInfo)getParent()).getHighestCenterWidth(level + 1);
        }
        return width - level*X_ADJUST;
    }

/**
 *  Initialize the "LocationX" and "LocationY" of this PortInfo
 */
    private void initializePositions() {
        // Children are placed relative to this node's location, so the parent must be located
        // before its children, which are recursed right after. When collapsed, every child
        // collapses onto the parent's position and nothing advances.
        int childs        = getChildCount();
        int centerX       = locationX + X_ADJUST;
        // Center children start below this node's label and one extra X_ADJUST gap.
        int centerY       = (isExpanded) ? locationY + ASCENT + DESCENT + getImageIconHeight() + Y_ADJUST + X_ADJUST : locationY;

        // The left column sits one node width plus X_ADJUST to the left, using the widths from
        // initializeWidths.
        int leftX         = (isExpanded) ? locationX - (width + X_ADJUST) : locationX;
        int leftY         = locationY + X_ADJUST;

        int rightX        = (isExpanded) ? locationX + getHighestCenterWidth(0) : locationX;
        int rightY        = locationY + X_ADJUST;

        for (int i = 0; i < childs; i++) {
            PortInfo portInfo = (PortInfo) getChildAt(i);

            if (portInfo.orientation == CENTER_ORIENTATION) {
                portInfo.setLocationX(centerX);
                portInfo.setLocationY(centerY);
                centerY += (isExpanded) ? portInfo.getHeight() + Y_ADJUST : 0;
            } else
                   if (portInfo.orientation == LEFT_ORIENTATION) {
                       portInfo.setLocationX(leftX);
                       portInfo.setLocationY(leftY);
                       leftY   += (isExpanded) ? portInfo.getHeight() + Y_ADJUST : 0;
                   } else
                          if (portInfo.orientation == RIGHT_ORIENTATION) {
                              portInfo.setLocationX(rightX);
                              portInfo.setLocationY(rightY);
                              rightY  += (isExpanded) ? portInfo.getHeight() + Y_ADJUST : 0;
                          }

            if (isLeaf() == false) {
                portInfo.initializePositions();
            }
        }
    }

/**
 * Move this PortInfo x units, this implementation use recursive call to assure
 * the movement.
 * @param x the number of x units that this object will be displaced
 */
    private void moveRight(int x) {
        // Moves the whole subtree; setLocationX also recomputes the icon and label x.
        setLocationX(locationX + x);
        for (int i = 0, len = getChildCount(); i < len; i++) {
            PortInfo portInfo = (PortInfo) getChildAt(i);
            portInfo.moveRight(x);
        }
    }

/**
 * Move this PortInfo y units, this implementation use recursive call to assure
 * the movement.
 * @param y the number of y units that this object will be displaced
 */
    private void moveUp(int y) {
        // A positive y moves the subtree up.
        setLocationY(locationY - y);
        for (int i = 0, len = getChildCount(); i < len; i++) {
            PortInfo portInfo = (PortInfo) getChildAt(i);
            portInfo.moveUp(y);
        }
    }

/**
 * Calculates the maximun depth to the left of this PortInfo tree
 * @return the left tree depth.
 */
    private int initializeLeftDepth(int depth) {
        // Center children inherit the depth, each left step adds one, and right children are not
        // followed, so left branches under a right node count zero. For example, root, then a left
        // node, then another left node gives 2.
        leftDepth = depth;
        if (isExpanded && !isLeaf()) {
            int childs = getChildCount();
            for (int i = 0; i < childs; i++) {
                PortInfo portInfo = (PortInfo) getChildAt(i);
                int leftTempDepth = 0;
                if (portInfo.orientation == CENTER_ORIENTATION) {
                    leftTempDepth = portInfo.initializeLeftDepth(depth);
                } else
                       if (portInfo.orientation == LEFT_ORIENTATION) {
                           leftTempDepth = portInfo.initializeLeftDepth(depth + 1);
                       }
                leftDepth = (leftDepth < leftTempDepth) ? leftTempDepth : leftDepth;
            }
        }
        return leftDepth;
    }

/**
 * Calculates the maximun depth to the right of this PortInfo tree
 * @return the right tree depth.
 */
    private int initializeRigthDepth(int depth) {
        // Mirror of the left depth: left children are not followed and contribute zero.
        rightDepth = depth;
        if (isExpanded && !isLeaf()) {
            int childs = getChildCount();
            for (int i = 0; i < childs; i++) {
                PortInfo portInfo = (PortInfo) getChildAt(i);
                int rightTempDepth = 0;
                if (portInfo.orientation == CENTER_ORIENTATION) {
                    rightTempDepth = portInfo.initializeRigthDepth(depth);
                } else
                       if (portInfo.orientation == RIGHT_ORIENTATION) {
                           rightTempDepth = portInfo.initializeRigthDepth(depth + 1);
                       }
                rightDepth = (rightDepth < rightTempDepth) ? rightTempDepth : rightDepth;
            }
        }
        return rightDepth;
    }

/**
 * Calculates the maximun width among this node and the left oriented nodes
 * of this PortInfo tree
 * @return the maximun width.
 */
    private int getMaximunWidthOfLeftNodes() {
        // depthFirstEnumeration visits the whole subtree, including collapsed nodes. This node's
        // own width is the floor.
        int maxWidth = width;
        for (Enumeration e = depthFirstEnumeration(); e.hasMoreElements();) {
            PortInfo portInfo = (PortInfo) e.nextElement();
            if ((portInfo.orientation == LEFT_ORIENTATION) && (maxWidth < portInfo.getWidth())) {
                maxWidth = portInfo.getWidth();
            }
        }
        return maxWidth;
    }

/**
 * Gives all children the widest center child width and, when there are center
 * children, widens this node to enclose them.
 * @return the resulting width.
 */
    private int initializeWidths() {
        // Leaves and left/right children are not recursed into, and all children receive the
        // widest center child's width, overwriting their own. For example, a node of width 50 with
        // center children 60 and 70 sets every child to 70 and itself to 80. With only narrower
        // center children, the children get 40 and the node keeps 50. Widths are not reset from
        // the label, so each layout starts from what the previous one left.
        if (isLeaf()) return width;

        boolean isHasCenterChilds = false;

        int childs   = getChildCount();
        int maxWidth = width - Y_ADJUST;
        for (int i = 0; i < childs; i++) {
            PortInfo nodeTemp = (PortInfo) getChildAt(i);
            if (nodeTemp.orientation == CENTER_ORIENTATION) {
                isHasCenterChilds = true;
                int maxSonWidth   = nodeTemp.initializeWidths();
                if (maxSonWidth > maxWidth) {
                    maxWidth = maxSonWidth;
                }
            }
        }

        for (int i = 0; i < childs; i++) {
            PortInfo nodeTemp = (PortInfo) getChildAt(i);
            nodeTemp.width    = maxWidth;
        }

        if (isHasCenterChilds) {
            // Center children sit X_ADJUST in from the left, so adding Y_ADJUST leaves the same
            // X_ADJUST margin on the right.
            maxWidth += Y_ADJUST;
            width     = maxWidth;
        }
        return width;
    }


/**
 * Calculates the height of this node from its expanded children, taking the
 * tallest of the center, left and right columns.
 * @return the resulting height.
 */
    private int initializeHeights() {
        // Leaves and collapsed nodes are only their label. Center children stack below the label,
        // while left and right columns start from zero. For example, a label of 30 with two center
        // children of 30 each gives 30 + 40 + 40 = 110. The result is the tallest of the three
        // columns.
        height = ASCENT + DESCENT + getImageIconHeight() + Y_ADJUST;
        if (isExpanded() && !isLeaf()) {
            int hCenter = height;      /* Central child height    */
            int hLeft   = 0;           /* Left part height        */
            int hRight  = 0;           /* Right part height       */

            for (int i = 0, len = getChildCount(); i < len; i++) {
                PortInfo nodeTemp = (PortInfo) getChildAt(i);

                if (nodeTemp.orientation == CENTER_ORIENTATION) {
                    hCenter += nodeTemp.initializeHeights() + Y_ADJUST;
                } else {
                    if (nodeTemp.orientation == LEFT_ORIENTATION) {
                        hLeft += nodeTemp.initializeHeights() + Y_ADJUST;
                    } else {
                        if (nodeTemp.orientation == RIGHT_ORIENTATION) {
                            hRight += nodeTemp.initializeHeights() + Y_ADJUST;
                        }
                    }
                }
            }

            if (hCenter > hLeft) {
                height = (hCenter > hRight) ? hCenter : hRight;
            } else {
                height = (hLeft > hRight) ? hLeft : hRight;
            }
        }
        return height;
    }

    /**
     * Structural changes do not run the layout again; call updateSizes afterwards.
     */
    public void insert(MutableTreeNode newChild, int childIndex) {
        super.insert(newChild, childIndex);
    }

    public void remove(int childIndex) {
        super.remove(childIndex);
    }

    public void remove(MutableTreeNode aChild) {
        super.remove(aChild);
    }

    public void removeFromParent() {
        super.removeFromParent();
    }

    public void setParent(MutableTreeNode newParent) {
        super.setParent(newParent);
    }

/**
 * Update the full component size.
 */
    public void updateSizes() {
        updateSizesFromRoot();
    }

/**
 * This method should be called from the root due the resizings will start from
 * the center to left and right parts. This check it self.
 */
    private void updateSizesFromRoot() {
        // The steps run in a fixed order. Widths come first because positions use them. Positions
        // also need heights. The depths only read the expansion flags. The two shifts come last,
        // because they move coordinates that already exist.
        if (isRoot()) {  /* This is the most accurate position for start to resizing */
            setLocationY(Y_ADJUST);

            initializeWidths();
            setLocationX(X_ADJUST);
            initializeHeights();
            initializePositions();
            leftDepth  = initializeLeftDepth(0);
            rightDepth = initializeRigthDepth(0);

            /* this next line is to assure center placement of the sons. */
            if (leftDepth > 0) {
                // Layout places the root at x = 5, so left columns would fall at negative x. The
                // tree is shifted right by enough to fit them; for example, leftDepth 2 with the
                // widest left node at 80 shifts everything by 160.
                moveRight(leftDepth * getMaximunWidthOfLeftNodes());
            }

            // The root is never painted, so the whole tree is lifted by the root's label height
            // and the first visible row sits near the top.
            moveUp(ASCENT + DESCENT + getImageIconHeight() + Y_ADJUST);

        } else {
            ((PortInfo)getParent()).updateSizesFromRoot();
        }
    }

/**
 * This method will force the recursive exapansion of  current node to all
 * his sons.
 * @param boolean to indicate expand or collapsed.
 */
    public void setExpandedAll(boolean isExpanded) {
        recExpandAll(isExpanded);
        updateSizes();
    }

/**
 * This method will force the recursive exapansion of this node to all
 * his sons.
 * @param boolean to indicate expand or collapsed.
 */
    private void recExpandAll(boolean isExpanded) {
        if (!isLeaf()) {
            // The root's flag can be set but never cleared here, so collapsing all still shows the
            // root's direct children. Leaves never change their flag.
            if (!isRoot() || (isRoot() && isExpanded)) {
                this.isExpanded = isExpanded;
            }
            for (int i = 0, len = getChildCount(); i < len; i++) {
                PortInfo portInfo = (PortInfo) getChildAt(i);
                portInfo.recExpandAll(isExpanded);
            }
        }
    }

/**
 * For painting of this component, this method is used
 * @param Graphics to received painting calls
 */
    public void paintComponent(Graphics g) {
        recPaint(g, null);
    }

/**
 * For painting this object using a centrals preorden way
 * @param Graphics to received painting calls
 */
    private void recPaint(Graphics g, PortInfo parentNode) {
        boolean isHasCenterChild = isHasCenterChild();
        Color oldColor = g.getColor();
        // Nodes whose id contains "UN" (case-sensitive) are not painted, and neither is their
        // subtree.
        if (id.indexOf("UN") == -1) {


        // A non-root node with center children is drawn as a box. A grey header is the height of
        // the label, a white body holds the stacked children, and a green line and outline are
        // drawn over both.
        if (!isRoot() && isHasCenterChild) {
            int lableHeight = ASCENT + DESCENT + getImageIconHeight() + Y_ADJUST;

            g.setColor(new Color(222, 223, 222));
            g.fillRect(locationX, locationY, width, lableHeight);

            g.setColor(Color.white);
            g.fillRect(locationX, locationY + lableHeight, width, height - lableHeight);

            g.setColor(new Color(132,215,165));
            g.drawLine(locationX, locationY + lableHeight, locationX + width, locationY + lableHeight);

            g.drawRect(locationX, locationY, width, height);

        }


        // Left and right children get a three-segment connector. It steps X_ADJUST out from each
        // icon's facing edge, then joins those two points.
        if ((parentNode != null) && (orientation != CENTER_ORIENTATION)) {
            g.setColor(new Color(222, 223, 222));
            /* Draw the line segment between parent and his children */
            if (orientation == LEFT_ORIENTATION) {
                int startX  = imagePositionX + getImageIconWidth();
                int startY  = imagePositionY + getImageIconHeight()/2;
                int endX    = parentNode.imagePositionX;
                int endY    = parentNode.imagePositionY + parentNode.getImageIconHeight()/2;
                g.drawLine(startX, startY, startX + X_ADJUST, startY);     /* this node line */
                g.drawLine(endX, endY, endX - X_ADJUST, endY);             /* parent node line */
                g.drawLine(startX + X_ADJUST, startY, endX - X_ADJUST, endY);    /* central line */
            } else {
                int startX  = imagePositionX;
                int startY  = imagePositionY + getImageIconHeight()/2;
                int endX    = parentNode.imagePositionX + parentNode.getImageIconWidth();
                int endY    = parentNode.imagePositionY + parentNode.getImageIconHeight()/2;
                g.drawLine(startX, startY, startX - X_ADJUST, startY);     /* this node line */
                g.drawLine(endX, endY, endX + X_ADJUST, endY);             /* parent node line */
                g.drawLine(startX - X_ADJUST, startY, endX + X_ADJUST, endY);    /* central line */
            }
        }

        // The root is never painted itself.
        if (!isRoot()) {   /* root not shown */
            g.setColor(Color.black);
            if (getImageIcon() != null) {
                g.drawImage(getImageIcon().getImage(), imagePositionX, imagePositionY,
                            getImageIconWidth(), getImageIconHeight(), null);
            }
            if (name != null && name.trim().length() != 0) {
                g.drawString(name, strPositionX, strPositionY);
            }
            g.setColor(oldColor);
        }

        /* Recursive call to paint all the children */
        if (!isLeaf() && isExpanded) {
            // Collapsed nodes hide their whole subtree.
            for (int i = 0, len = getChildCount(); i < len; i++) {
                ((PortInfo) getChildAt(i)).recPaint(g, this);
            }
        }
        }
    }

/**
 * Should be called whenever the user make a click, if the current clicked
 * point located inside a PortInfo (actually the icon) the return PortInfo
 * is the node that contains the point.
 * @param MouseEvent
 */
    public PortInfo mouseClicked(MouseEvent e) {
        int _x = e.getX();
        int _y = e.getY();

        Rectangle iconRect  = new Rectangle(imagePositionX, imagePositionY, getImageIconWidth(), getImageIconHeight());
        // The top-left 10x10 corner of the icon is the single-click expand toggle.
        Rectangle expandRec = new Rectangle(imagePositionX, imagePositionY, 10, 10);

        if (e.getClickCount() == 2) {
            if (iconRect.contains(_x, _y) && !isRoot()) {
                // A double click on the icon toggles, unless its first click already toggled this
                // node through the corner, and ends the search without selecting anything.
                if (!cornerToggled) {
                    setExpanded(!isExpanded);
                }
                cornerToggled = false;
                return null;
            }

        } else if (e.getClickCount() == 1) {
            // The toggle happens before the selection test below, so that test sees the new state.
            // A collapsed node expanded this way is not returned, while a node just collapsed is.
            cornerToggled = expandRec.contains(_x, _y) && !isRoot();
            if (cornerToggled) {
                setExpanded(!isExpanded);
            }

            // Expanded non-leaf nodes are never selected; the search goes on into their children,
            // and the first match in child order wins.
            if (iconRect.contains(_x, _y) && (!isRoot()) &&
               ((!isLeaf() && !isExpanded) || isLeaf())) {
                return this;
            }
        }

        if (!isLeaf() && isExpanded) {
            for (int i = 0, len = getChildCount(); i < len; i++) {
                PortInfo portInfo = ((PortInfo) getChildAt(i)).mouseClicked(e);
                if (portInfo != null) {
                    return portInfo;
                }
            }
        }
        return null;
    }

/**
 * Should be called whenever the user make a move, if the current clicked
 * point located inside a PortInfo the return PortInfo is the node that
 * contains the point.
 * @param MouseEvent
 */
    public PortInfo mouseMoved(MouseEvent e) {
        int _x = e.getX();
        int _y = e.getY();
        Rectangle iconRect = new Rectangle(imagePositionX, imagePositionY, getImageIconWidth(), getImageIconHeight());

        if (iconRect.contains(_x, _y) && (!isRoot()) &&
           ((!isLeaf() && !isExpanded) || isLeaf())) {
            return this;
        }

        if (!isLeaf() && isExpanded) {
            for (int i = 0, len = getChildCount(); i < len; i++) {
                PortInfo portInfo = ((PortInfo) getChildAt(i)).mouseMoved(e);
                if (portInfo != null) {
                    return portInfo;
                }
            }
        }
        return null;
    }

/**
 * @return true if exist a PortInfo with the id given
 */
    public boolean isPortInfoExist(String id) {
        // Only descendants are searched, not this node. The id compare ignores case, but the alias
        // compare does not.
        for (int i = 0, len = getChildCount(); i < len; i++) {
            PortInfo portTempInfo = (PortInfo) getChildAt(i);
            if (portTempInfo.getId().equalsIgnoreCase(id)
                || isAliasIdContainsId(portTempInfo.getAliasId(), id)) {
                return true;
            } else {
                if (portTempInfo.isPortInfoExist(id)) {
                    return true;
                }
            }
        }
        return false;
    }

/**
 * This method append the given portInfoParent to some portinfo. if portinfo
 * not exists, just skip it.
 */
    public boolean appendPortInfo(PortInfo portinfoParent) {

        // If the node's id is already present, each of its children is tried in turn and the first
        // success ends the call. Otherwise the node is attached under whatever node matches its
        // current parent's id.
        if (isPortInfoExist(portinfoParent.getId())) {
            for (int i = 0, len = portinfoParent.getChildCount(); i < len; i++) {
                PortInfo portTempInfo = (PortInfo) portinfoParent.getChildAt(i);

                if (appendPortInfo(portTempInfo)) {
                    return true;
                }
            }
            return false;    /* Exists, should be another */
        } else {
            if (!appendToSpecificPortInfo(this, portinfoParent)) {
                return false;
            }
        }
        return true;
    }

/**
 * This method append the given portInfoParent to some specific portinfo
 * given.
 */
    private boolean appendToSpecificPortInfo(PortInfo portinfo, PortInfo portinfoParent) {
        // The node must still have a parent, because that parent's id is the key for where to
        // attach it. add() detaches it from that parent.
        PortInfo tempPortinfoParent = (PortInfo) portinfoParent.getParent();

        if (portinfo.getId().equalsIgnoreCase(tempPortinfoParent.getId())
            || isAliasIdContainsId(portinfo.getAliasId(), tempPortinfoParent.getId())) {
            portinfo.add(portinfoParent);
            return true;
        } else {
            for (int i = 0, len = portinfo.getChildCount(); i < len; i++) {
                PortInfo portTempInfo = (PortInfo) portinfo.getChildAt(i);

                if (appendToSpecificPortInfo(portTempInfo, portinfoParent)) {
                    return true;
                }
            }
            return false;    /* Exists, should be another */
        }
    }

/**
 * @return true if the alias id equals or starts with the id given, or contains
 * it after a "|" separator.
 */
    private boolean isAliasIdContainsId(String aliasId, String id) {
        // The test is case-sensitive; for example, the alias "P1|P2" matches "P1", "P2" and also
        // "P" through the prefix test. aliasId must not be null, and id must not be null either,
        // because of startsWith.
        return (aliasId.equals(id)
               || aliasId.startsWith(id)
               || (aliasId.indexOf("|" + id) != -1));
    }

/**
 * This method expands every PortInfo on the path down to the descendant
 * having the id given.
 * @return true if such a descendant was found.
 */
    public boolean setExpandedParent(String id) {
        // Only the flags of ancestors on the first matching path are set. The matched node itself
        // is not expanded and no layout runs, so call updateSizes afterwards.
        for (int i = 0, len = getChildCount(); i < len; i++) {
            PortInfo portTempInfo = (PortInfo) getChildAt(i);
            if (portTempInfo.getId().equalsIgnoreCase(id)
                || isAliasIdContainsId(portTempInfo.getAliasId(), id)
                || portTempInfo.setExpandedParent(id)) {
                isExpanded = true;
                return true;
            }
        }
        return false;
    }

/**
 * This method searches the whole tree, starting at the root, for the PortInfo
 * having the id given. The returned portinfo is the root child that is or
 * contains that node. If not portinfo found, so the returned portinfo, is null
 */
    public PortInfo getPortInfo(String id) {
        // The lookup always starts at the root, whichever node it is called on.
        if (isRoot()) {
            return preparePortInfo(id);
        } else {
            return ((PortInfo)getParent()).getPortInfo(id);
        }
    }

/**
 * Searches the descendants for the PortInfo having the id given. A non root
 * node returns itself when the node is found below it; the root returns its
 * child that is or contains the node. If not portinfo found, so the returned
 * portinfo, is null
 */
    private PortInfo preparePortInfo(String id) {
        // Every non-root ancestor on the path returns itself, so the root receives its direct
        // child. For example, with root→A→B→C, searching C makes B return B, A return A, and the
        // root return A.
        PortInfo portReturnInfo = null;

        for (int i = 0, len = getChildCount(); i < len; i++) {
            PortInfo portTempInfo = (PortInfo) getChildAt(i);
            if (portTempInfo.getId().equalsIgnoreCase(id)
                || isAliasIdContainsId(portTempInfo.getAliasId(), id)) {
                portReturnInfo = portTempInfo;
                break;
            }
            portReturnInfo = portTempInfo.preparePortInfo(id);
            if (portReturnInfo != null) break;
        }
        return ((portReturnInfo != null) && !isRoot()) ? this : portReturnInfo;
    }

}
