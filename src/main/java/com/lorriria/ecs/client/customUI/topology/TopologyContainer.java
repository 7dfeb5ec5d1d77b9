/*
 * Shows up to three tree-like topology panes and one topology panel side by side, and draws arcs
 * between matching ports over them after the children are painted. Panes report focus, match and
 * size events back to this container. Focus and match events build maps from each other pane to
 * lists of matching port arrays, and paintChildren turns those maps into arcs. Children are placed
 * by positionChildren on every paint until a drop moves one; after that, placement comes from the
 * drop point and the shared lists in PopulateTopologyPane. Views are saved and loaded as a
 * serialized map from pane name to data model under data/topology, and the panel prints as one
 * page scaled from the screen size.
 */
package com.lorriria.ecs.client.customUI.topology;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.RepaintManager;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Serves as its own topology listener, scroll client, drop listener and printable. All drawing
 * state lives in the fields below and is read during paintChildren, so changing a field only shows
 * after a repaint.
 */
public class TopologyContainer extends JPanel implements TopologyListener, Scrollable,
        DropTargetListener, Printable {

    /**
     * Maps a child TopologyPane to a list of PortInfo[] matches for the hovered port.
     */
    protected HashMap comp_to_dest_ports = new HashMap(); // Stores the ports which
    // are to be joined
    protected PortInfo focussed_port;

    /**
     * Pane that raised the last portInFocus event; together with focussed_port it forms the source
     * end of every hover arc.
     */
    protected TopologyPane source_topo_pane;

    /**
     * Port from the last connectMatchingPorts event. It is paired with matching_source_topo_pane
     * and dest_ports to give a second set of arcs, kept apart from the hover set so both can show
     * at once.
     */
    protected PortInfo matching_source_port;

    /**
     * Same shape as comp_to_dest_ports: each key is a child TopologyPane and each value an
     * ArrayList of PortInfo[] built by getMatchingPorts.
     */
    protected HashMap dest_ports = new HashMap(); // Stores the ports which are

    // to be joined

    protected TopologyPane matching_source_topo_pane;

    // The topology panes we are going to display

    protected TopologyPane left_topo_pane = null;

    protected TopologyPane right_topo_pane = null;

    protected TopologyPane center_topo_pane = null;

    /**
     * Set by add only for a TopologyPanel named TopologyPanel, ignoring case; positionChildren
     * places it below the left pane.
     */
    protected TopologyPanel tpanel = null;

    /**
     * Drop location in this container's coordinates, recorded by drop and read by moveComponent,
     * the arrange methods and movePort.
     */
    private int mouseX = 0;

    private int mouseY = 0;

    /**
     * When true, paintChildren also draws the center-to-side mappings through
     * drawTopologyMappings; set by showLinks.
     */
    protected boolean show;

    /**
     * Pen color shared by the drawing methods. portInFocus sets it, paintChildren overwrites it
     * with mouse_over_color, and drawArc and connectMatchingObjects change it per arc; its last
     * value carries into the next arc.
     */
    protected Color line_color = Color.lightGray;

    protected Color mouse_over_color = Color.lightGray;

    /**
     * When false, portInFocus ignores events, so the hover arcs stay as last computed.
     */
    protected boolean enableMouseOver = true;

    // Array Management Specific
    protected boolean drawing_symmetrix_1st_time = true;

    /**
     * First destination port of this agent kind met in the current paint pass. It is cleared by
     * resetDrawingOfAgents and compared by identity in drawArc, so repeat arcs to the same port
     * stay highlighted.
     */
    protected PortInfo symmetrix_1st_obj = null;

    protected boolean drawing_sdm_1st_time = true;

    protected PortInfo sdm_1st_obj = null;

    protected boolean drawing_host_1st_time = true;

    protected PortInfo host_1st_obj = null;

    /**
     * boolean to check whether a component was dragged or not
     * 
     */

    private boolean isdnd = false;

    /**
     * maping bounds of added component
     */

    HashMap rectMap = new HashMap();

    /**
     * drop target variable
     * 
     */

    DropTarget dropTarget = null;

    /**
     * declare the debug variable for printing
     * 
     */

    private static final boolean debug = false;

    /**
     * constructor drop target construct
     * 
     */

    public TopologyContainer() {

        // Registers this panel as both the drop component and its listener, so drops on it reach
        // drop().
        dropTarget = new DropTarget(this, this);

    }

    public Component add(Component comp) {

        // The normal add runs first; the returned component is then sorted into a slot field by
        // its name.
        Component c = super.add(comp);

        if (c instanceof TopologyPane) {
            String name = c.getName();
            if (name != null) {

                TopologyPane topo_pane = (TopologyPane) c;
                // Each named pane reports its focus, match and size events to this container;
                // unnamed panes get no listener.
                topo_pane.addTopologyListener(this);
                // A pane with any other name still gets the listener but no slot, so
                // positionChildren never places it.
                if (name.equalsIgnoreCase("left_topo_pane"))
                    left_topo_pane = topo_pane;
                else if (name.equalsIgnoreCase("right_topo_pane"))
                    right_topo_pane = topo_pane;
                else if (name.equalsIgnoreCase("center_topo_pane"))
                    center_topo_pane = topo_pane;

            }
        } else if (c instanceof TopologyPanel) {
            String name = c.getName();
            if (name.equalsIgnoreCase("TopologyPanel"))
                tpanel = (TopologyPanel) c;
        }

        return c;
    }

    public void componentSizeChanged(TopologyEvent evt) {
        // The preferred size is the sum of the children's preferred widths plus 275, by the
        // tallest child's height, so a scroll pane parent picks up growth or shrinkage.
        setPreferredSize(getPreferredScrollableViewportSize());
        this.revalidate();
        this.repaint();
        // Only for JPanel
        if (getParent() != null) {
            // A JPanel parent gets the same preferred size so its own layout grows with this one;
            // other parent types are left as they are.
            if (this.getParent() instanceof JPanel) {
                JPanel parentPanel = (JPanel) getParent();
                parentPanel.setPreferredSize(getPreferredScrollableViewportSize());
                parentPanel.revalidate();
            }
        }

    }

    /**
     * Connect matching objects of left and right topo panes with the same color
     * 
     */
    public void connectMatchingPorts(TopologyEvent evt) {
        // The event supplies both the port and the pane it came from; the result goes into the
        // match fields, not the hover fields.
        matching_source_port = evt.getFocussedPort();
        matching_source_topo_pane = (TopologyPane) evt.getSource();

        dest_ports = getMatchingPorts(this.matching_source_port,
                this.matching_source_topo_pane);

        repaint();
    }

    /**
     * port in focus
     * 
     */

    public void portInFocus(TopologyEvent evt) {
        if (enableMouseOver) {
            focussed_port = evt.getFocussedPort();
            source_topo_pane = (TopologyPane) evt.getSource();
            // Hover arcs start out light gray, but paintChildren replaces line_color with
            // mouse_over_color before drawing them.
            line_color = Color.lightGray;
            comp_to_dest_ports = getMatchingPorts(this.focussed_port,
                    this.source_topo_pane);

            repaint();
        }
    }

    /**
     * Builds a map from every other TopologyPane child to an ArrayList of PortInfo[] arrays, each
     * one the result of that pane's getMatchingPorts. A leaf port is searched on its own; a port
     * with children is searched through each of its leaves in depth-first order. Panes with no
     * matches get no entry, and a null port gives an empty map. Example: a port with leaves A and
     * B, where the right pane matches A twice and B not at all, gives {right pane -> [[a1, a2]]}.
     */
    public HashMap getMatchingPorts(PortInfo focussed_port,
            TopologyPane source_topo_pane) {
        HashMap comp_to_dest_ports = new HashMap();

        comp_to_dest_ports.clear();

        if (focussed_port == null)
            return comp_to_dest_ports;

        for (int i = 0; i < getComponentCount(); i++) {
            // Each child gets a fresh list, so the matches of different panes stay apart.
            ArrayList list = new ArrayList();
            Component c = getComponent(i);

            // Do not compare with self and consider only TopologyPanes.
            if ((c != source_topo_pane) && (c instanceof TopologyPane)) {
                TopologyPane target_topo_pane = (TopologyPane) c;

                if (focussed_port.isLeaf()) {

                    PortInfo[] dports = target_topo_pane
                            .getMatchingPorts(focussed_port);

                    if ((dports != null) && (dports.length > 0)) {

                        // There are one or more matching ports from this
                        // component.
                        list.add(dports);
                    }
                } else {

                    // The port has children: collect the matches of all its
                    // leaves. Draw function will take care rest of the things.

                    Enumeration e = focussed_port.depthFirstEnumeration();

                    while (e.hasMoreElements()) {
                        PortInfo info = (PortInfo) e.nextElement();
                        if (info.isLeaf()) {

                            PortInfo[] dports = target_topo_pane
                                    .getMatchingPorts(info);

                            if ((dports != null) && (dports.length > 0)) {

                                // There are one or more matching ports from
                                // this component.
                                list.add(dports);
                            }
                        }

                    }
                }// if this port has one or more leafs.
            } // if !Itself

            // For the source pane and for children that are not panes the list is empty, so they
            // never become keys.
            if (!list.isEmpty()) {

                // The key is the child pane itself, so the map stays valid when the children are
                // re-added in another order.
                comp_to_dest_ports.put(c, list);
            } // if list is not empty
        } // for each component in the TPPanel

        return comp_to_dest_ports;
    }

    /**
     * Reset flags used for drawing symmetrix Array objects. This is needed only
     * when doing symmetrix mappings
     * 
     */
    protected void resetDrawingOfAgents() {

        // Runs at the start of each paint pass's line drawing, so the first arc of each agent kind
        // is highlighted anew on every repaint.
        drawing_symmetrix_1st_time = true;
        drawing_sdm_1st_time = true;
        drawing_host_1st_time = true;

        symmetrix_1st_obj = null;
        sdm_1st_obj = null;
        host_1st_obj = null;

    }

    public void paintChildren(Graphics g) {
        // Paint the children 1st and then draw lines

        super.paintChildren(g);
        // Once a drop has re-added the children, automatic layout stops and the positions set by
        // the drop handling are kept.
        if (!isdnd)
        {
            positionChildren();
        }
        // This must run before any arc is drawn in this pass, because drawArc reads and sets these
        // flags.
        resetDrawingOfAgents();

        if (show)
            drawTopologyMappings(g);

        // Topology mappings above set their own color for each arc; the hover and match arcs after
        // this use the configured mouse-over color unless drawArc changes it for an agent view.
        line_color = mouse_over_color;

        // Hover arcs are drawn first, then the match-event arcs; each call draws nothing while its
        // port or pane is still null.
        drawMappings(focussed_port, source_topo_pane, comp_to_dest_ports, g);
        drawMappings(matching_source_port, matching_source_topo_pane,
                dest_ports, g);

    }

    /**
     * Lays the left, center and right panes out left to right at their preferred sizes, with a 50
     * pixel gap before the center and before the right pane. Example: a left pane 200 wide and a
     * center pane 150 wide put the center at x 250 and the right at x 450. A center pane whose
     * root is visible is pushed down 20 pixels.
     */
    public void positionChildren() {
        int x = 0, y = 0;

        if (left_topo_pane != null) {
            left_topo_pane.setBounds(x, y, left_topo_pane.getPreferredSize().width,
                    left_topo_pane.getPreferredSize().height);
            x += left_topo_pane.getPreferredSize().width;
        }

        if (center_topo_pane != null) {
            x += 50;

            if (center_topo_pane.isRootVisible()) {
                center_topo_pane.setBounds(x, 20, center_topo_pane
                        .getPreferredSize().width, center_topo_pane
                        .getPreferredSize().height);
            } else {
                center_topo_pane.setBounds(x, 0, center_topo_pane
                        .getPreferredSize().width, center_topo_pane
                        .getPreferredSize().height);
            }
            x += center_topo_pane.getPreferredSize().width;
        }
        if (right_topo_pane != null) {
            x += 50;
            right_topo_pane.setBounds(x, 0, right_topo_pane.getPreferredSize().width,
                    right_topo_pane.getPreferredSize().height);

        }
        if (tpanel != null) {
            // The panel sits 20 pixels in and 10 below the left pane's preferred height, so this
            // needs left_topo_pane to be set whenever tpanel is.
            tpanel.setBounds(20, left_topo_pane.getPreferredSize().height + 10, tpanel
                    .getPreferredSize().width, tpanel.getPreferredSize().height);
        }
    }

    /**
     * Draws one arc from the source port to every port of every array in each list of the map. The
     * map's keys must be TopologyPane, as getMatchingPorts produces them. A null port or pane, or
     * an empty map, draws nothing.
     */
    public void drawMappings(PortInfo focussed_port,
            TopologyPane source_topo_pane, HashMap comp_to_dest_ports, Graphics g) {
        Iterator iter;

        if ((focussed_port != null) && (source_topo_pane != null)) {
            // for each child component in this container

            Set comp_keys = comp_to_dest_ports.keySet();
            iter = comp_keys.iterator();
            while (iter.hasNext()) {

                TopologyPane tp = (TopologyPane) iter.next();
                ArrayList list = (ArrayList) comp_to_dest_ports.get(tp);

                // Draw 1 or more lists of arrays. If it is multi-leaf there
                // will be more than one list sitting in the arraylist.

                for (int i = 0; i < list.size(); i++) {

                    PortInfo dports[] = (PortInfo[]) list.get(i);

                    for (int j = 0; j < dports.length; j++) {

                        drawArc(focussed_port, source_topo_pane, dports[j],
                                tp, g);
                    }
                }

            } // iter
        } // IF validation

    }

    /**
     * draw Either hTOh or sTOh using arcs. The radii are the horizontal and
     * vertical distances between the two ports.
     * 
     * @param sp
     * @param dp
     */
    public void drawArc(PortInfo sp, TopologyPane source_topo_pane,
            PortInfo dp, TopologyPane target_topo_pane, Graphics g) {

        // Both ends are converted into this container's coordinates so one arc can cross pane
        // boundaries.
        Point dpointX = getRealPoint(sp, source_topo_pane); // Returns the
        // port's real
        // X,Y points on the
        // screen.

        Point dpointY = getRealPoint(dp, target_topo_pane);

        Color oldcolor = g.getColor();

        // In agent views the first arc in a paint pass to a port whose lowercased name contains
        // host, sdm or the third substring is blue, and later arcs of that kind are light gray.
        // Each branch keeps its first port in one of the *_1st_obj fields and compares it by
        // identity, so further arcs to that same port stay blue.
        if (isAgentsViewPanel()) {
            if ((dp.getName() != null)
                    && (dp.getName().toLowerCase().indexOf("host") != -1)) {
                if ((drawing_host_1st_time)
                        || (symmetrix_1st_obj == dp)) {
                    symmetrix_1st_obj = (symmetrix_1st_obj == null) ? dp
                            : symmetrix_1st_obj;
                    this.line_color = Color.blue;
                    drawing_host_1st_time = false;
                } else {
                    this.line_color = Color.lightGray;
                }
            } else if ((dp.getName() != null)
                    && (dp.getName().toLowerCase().indexOf("sdm") != -1)) {
                if ((drawing_sdm_1st_time) || (sdm_1st_obj == dp)) {
                    sdm_1st_obj = (sdm_1st_obj == null) ? dp : sdm_1st_obj;
                    this.line_color = Color.blue;
                    drawing_sdm_1st_time = false;
                } else {
                    this.line_color = Color.lightGray;
                }
            } else if ((dp.getName() != null)
                    && (dp.getName()
                            .toLowerCase()
                            .indexOf("symmetrix arrays") != -1)) {
                if ((drawing_symmetrix_1st_time)
                        || (host_1st_obj == dp)) {
                    host_1st_obj = (host_1st_obj == null) ? dp : host_1st_obj;
                    this.line_color = Color.blue;
                    drawing_symmetrix_1st_time = false;
                } else {
                    this.line_color = Color.lightGray;
                }
            }
        }

        // line_color is not restored afterwards, so the next arc without an agent override reuses
        // this color.
        g.setColor(line_color);

        // dx and dy are the horizontal and vertical gaps, and the bounding box of the ellipse is
        // 2dx by 2dy.
        int dx = Math.abs((int) dpointX.getX() - (int) dpointY.getX());
        int dy = Math.abs((int) dpointX.getY() - (int) dpointY.getY());

        // The cast makes this float division: equal x gives an infinite slope (a zero-width arc),
        // and identical points give NaN. Example: (100,50) to (300,150) gives slope 0.5, and
        // drawArc(100,-50,400,200,180,90) sweeps from (100,50) down to (300,150). (100,150) to
        // (300,50) gives -0.5, and drawArc(-100,-50,400,200,270,90) sweeps from (100,150) up to
        // (300,50).
        float slope = (float) ((int) dpointX.getY() - (int) dpointY.getY())
                / ((int) dpointX.getX() - (int) dpointY.getX());

        // x and y are the top-left corner of the box spanned by the two points.
        int x = ((int) dpointX.getX() < (int) dpointY.getX()) ? (int) dpointX
                .getX() : (int) dpointY.getX();

        int y = ((int) dpointX.getY() < (int) dpointY.getY()) ? (int) dpointX
                .getY() : (int) dpointY.getY();

        if (slope > 0) {
             g.drawArc(x,y-dy,dx*2,dy*2,180,90);
        } else if (slope < 0) {
        g.drawArc(x - dx,y - dy,dx*2,dy*2,270,90);
        } else {
            // Equal y gives a slope of zero, and NaN fails both tests, so both cases draw a
            // straight line.
            g.drawLine(x, y, x + dx, y + dy);
        }

        // Only the Graphics color is restored; line_color keeps the value chosen above.
        g.setColor(oldcolor);
    }

    /**
     * Get the REAL X,Y of the port, converted from the TopologyPane's
     * coordinates into this container's coordinates.
     * 
     * @param port
     * @param top
     * @return Point
     */
    public Point getRealPoint(PortInfo port, TopologyPane top) {

        // The anchor is the icon's middle for CENTER, the middle of its right edge for LEFT, and
        // the middle of its left edge otherwise, all in the pane's coordinates. Example: an icon
        // at (10,20) sized 16 by 16 with LEFT gives (26,28).
        Point p = null;

        if (port.getOrientation() == SwingConstants.CENTER) {

            p = new Point(port.getImageIconX() + port.getImageIconWidth() / 2,
                    port.getImageIconY() + port.getImageIconHeight() / 2);

        } else if (port.getOrientation() == SwingConstants.LEFT) {
            p = new Point(port.getImageIconX() + port.getImageIconWidth(), port
                    .getImageIconY()
                    + port.getImageIconHeight() / 2);
        } else {
            p = new Point(port.getImageIconX(), port.getImageIconY()
                    + port.getImageIconHeight() / 2);
        }

        // A round trip through screen coordinates maps the point from the pane's space into this
        // container's, however deeply the pane is nested.
        SwingUtilities.convertPointToScreen(p, top); // This finds out where on
        // the screen the point
        // is based on the
        // component point.

        SwingUtilities.convertPointFromScreen(p, this);// This finally finds
        // out the new point of
        // the object within
        // "this" component.

        return p;
    }

    /**
     * The width is the sum of all children's preferred widths, port labels and the panel included,
     * plus 275; the height is the tallest child's. Example: widths 200, 150, 180 and heights 400,
     * 300, 350 give 805 by 400, and no children give 275 by 0.
     */
    public Dimension getPreferredScrollableViewportSize() {
        Component[] comps = getComponents();
        int w = 0;
        int h = 0;
        if ((comps != null) && (comps.length > 0)) {
            for (int i = 0; i < comps.length; i++) {

                Dimension d = comps[i].getPreferredSize();
                w += d.width;
                if (d.height > h) {
                    h = d.height;
                }

            }
        }
        return new Dimension(w + 275, h);

    }

    /**
     * The unit step is a fixed 10 pixels whatever the orientation or direction; the block step
     * below is a fixed 20.
     */
    public int getScrollableUnitIncrement(Rectangle visibleRect,
            int orientation, int direction) {

        return 10;
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect,
            int orientation, int direction) {
        return 20;
    }

    /**
     * Stretches to the viewport's width only while the viewport is wider than the preferred width,
     * so a horizontal scroll bar appears only for wider content.
     */
    public boolean getScrollableTracksViewportWidth() {

        if (getParent() instanceof JViewport) {
            if ((((JViewport) getParent()).getWidth()) > getPreferredSize().width) {

                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for height: stretches only while the viewport is taller than the preferred height.
     */
    public boolean getScrollableTracksViewportHeight() {
        if (getParent() instanceof JViewport) {
            if ((((JViewport) getParent()).getHeight()) > getPreferredSize().height) {

                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a null or blank name, and also when any step fails, after printing the
     * stack trace.
     */
    public boolean saveView(String fname) {
        if ((fname == null) || (fname.trim().length() <= 0))
            return false;

        try {

            // create data directory
            File ddir = new File("data/topology");
            // The directory is relative to the working directory and is created on the first save.
            if (!ddir.exists())
                ddir.mkdirs();

            // getViewFile throws IOException for a name that resolves outside the data directory;
            // the catch below turns that into false.
            File view_file = getViewFile(fname);
            ObjectOutputStream os = new ObjectOutputStream(
                    new FileOutputStream(view_file));
            try {

            // Saves the children present now, keyed by each pane's name, so a pane renamed later
            // will not match on load.
            Component[] comps = getComponents();
            HashMap map = new HashMap();

            for (int i = 0; i < comps.length; i++) {

                // Unnamed panes are skipped. Each data model must be serializable, since the whole
                // map is written as one object. Any failure is printed and returns false.
                if (comps[i] instanceof TopologyPane) {

                    TopologyPane tp = (TopologyPane) comps[i];
                    String name = tp.getName();
                    if (name != null)
                        map.put(name, tp.getDataModel());
                }
            }

            // One HashMap from pane name to data model is written, the format that getSavedData
            // and loadView read back.
            os.writeObject(map);
            } finally {
                // Closing in finally also closes the file when building or writing the map throws.
                os.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Resolves the name against the canonical data/topology directory and throws IOException
     * unless the result lies strictly inside it. Example: "v1" passes, while ".." or an absolute
     * path elsewhere fails the prefix check, and "." fails too because the prefix includes a
     * trailing separator.
     */
    private static File getViewFile(String fname) throws IOException {
        File base = new File("data/topology").getCanonicalFile();
        File view_file = new File(base, fname).getCanonicalFile();
        if (!view_file.getPath().startsWith(base.getPath() + File.separator))
            throw new IOException("Invalid view name: " + fname);
        return view_file;
    }

    /**
     * Returns the saved name-to-model map. A blank name, a missing or unreadable file, or a stored
     * object that is not a HashMap all give an empty map, and any error is swallowed.
     */
    public static HashMap getSavedData(String fname) {
        HashMap map = new HashMap();

        if ((fname == null) || (fname.trim().length() <= 0))
            return map;

        try {
            File view_file = getViewFile(fname);

            FileInputStream fis = new FileInputStream(view_file);
            try {
                // Closing fis in finally releases the file even when readObject throws.
                Object savedObject = new ObjectInputStream(fis).readObject();
                if (savedObject instanceof HashMap)
                    map = (HashMap) savedObject;
            } finally {
                fis.close();
            }

        } catch (Exception ex) {

        }
        return map;
    }

    /**
     * Reads a saved map and gives each pane named left, right or center the model saved under that
     * name, then refreshes it. Panes with no saved model keep their data. Errors are printed, and
     * the done message prints either way.
     */
    public void loadView(String fname) {
        if ((fname == null) || (fname.trim().length() <= 0))
            return;

        try {
            File view_file = getViewFile(fname);

            ObjectInputStream is = new ObjectInputStream(new FileInputStream(
                    view_file));

            PortInfo left_data_model = null;
            PortInfo right_data_model = null;
            PortInfo center_data_model = null;

            Object savedObject = is.readObject();
            if (savedObject instanceof HashMap) {

                HashMap map = (HashMap) savedObject;
                Set keys = map.keySet();

                // Keys match pane names ignoring case, and other keys are ignored. A value that is
                // not a PortInfo throws ClassCastException here, before any pane has changed, and
                // is caught below.
                for (Iterator it = keys.iterator(); it.hasNext();) {
                    String key = (String) it.next();
                    PortInfo m = (PortInfo) map.get(key);

                    if (key.equalsIgnoreCase("left_topo_pane"))
                        left_data_model = m;
                    else if (key.equalsIgnoreCase("right_topo_pane"))
                        right_data_model = m;
                    else if (key.equalsIgnoreCase("center_topo_pane"))
                        center_data_model = m;
                }
            }

            Component[] comps = getComponents();
            for (int i = 0; i < comps.length; i++) {

                if (comps[i] instanceof TopologyPane) {

                    TopologyPane tp = (TopologyPane) comps[i];
                    String name = tp.getName();

                    if (name != null) {
                        if ((name.equalsIgnoreCase("left_topo_pane"))
                                && (left_data_model != null)) {
                            tp.setDataModel(left_data_model);
                            // setDataModel alone is followed by refreshData so the pane reflects
                            // its new model.
                            tp.refreshData();
                        } else if ((name.equalsIgnoreCase("right_topo_pane"))
                                && (right_data_model != null)) {
                            tp.setDataModel(right_data_model);
                            tp.refreshData();
                        } else if ((name.equalsIgnoreCase("center_topo_pane"))
                                && (center_data_model != null)) {
                            tp.setDataModel(center_data_model);
                            tp.refreshData();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        System.out.println("loadView: done.");
    }

    /**
     * Lists every entry in the data directory, files or not, in the order File.list gives; the
     * array is empty when the directory is missing.
     */
    public static String[] getSavedViews() {

        File ddir = new File("data/topology");
        if ((ddir.exists()) && (ddir.isDirectory()))
            return ddir.list();
        else
            return new String[0];
    }

    /**
     * Keeps the panes' expansion state unchanged and only switches the center-to-side mappings.
     */
    public void showLinks(boolean show) {
        showLinks(show, false);
    }

    /**
     * Sets whether paintChildren draws the center-to-side mappings. With changestate true, the
     * left and right panes, but not the center, get changeState(true) and fire match and size
     * events before the repaint.
     */
    public void showLinks(boolean show, boolean changestate) {

        this.show = show;

        if (changestate) {
            if (left_topo_pane != null) {
                left_topo_pane.changeState(changestate);
                TopologyEvent evt = new TopologyEvent(left_topo_pane, null);
                left_topo_pane.fireConnectMatchingPorts(evt);
                left_topo_pane.fireComponentSizeChanged(evt);
            }
            if (right_topo_pane != null) {
                right_topo_pane.changeState(changestate);
                TopologyEvent evt = new TopologyEvent(right_topo_pane, null);
                right_topo_pane.fireConnectMatchingPorts(evt);
                right_topo_pane.fireComponentSizeChanged(evt);
            }
        }

        repaint();
    }

    /**
     * Treats the first child named center_topo_pane as the primary and draws its mappings to each
     * child named left_topo_pane or right_topo_pane. Nothing is drawn without a center pane. Names
     * are compared directly, so every child here needs a non-null name.
     */
    public void drawTopologyMappings(Graphics g) {

        // draw primary-secondary matching with the same color.

        TopologyPane pri_tp = null;
        TopologyPane sec_tp = null;
        Component[] comps = getComponents();

        if ((comps != null) && (comps.length > 0)) {
            for (int i = 0; i < comps.length; i++) {

                String name = comps[i].getName();
                if (name.equalsIgnoreCase("center_topo_pane")) {
                    pri_tp = (TopologyPane) comps[i];
                    break;
                }
            }

            if (pri_tp != null) {
                for (int i = 0; i < comps.length; i++) {
                    String name = comps[i].getName();
                    if ((name.equalsIgnoreCase("left_topo_pane"))
                            || (name.equalsIgnoreCase("right_topo_pane"))) {
                        sec_tp = (TopologyPane) comps[i];
                        connectMatchingObjects(pri_tp, sec_tp, g);

                    }
                }
            }
        }

    }

    /**
     * Walks the primary model depth-first. For each leaf, or node without a line color, it looks
     * up matches in the secondary pane, then lifts the arc's source to the highest collapsed
     * ancestor so the arc attaches to a visible node. Example: with root R expanded, A collapsed
     * and leaf L under A, the source is A; with R collapsed as well, the source is the root.
     */
    public void connectMatchingObjects(TopologyPane pri_tp,
            TopologyPane sec_tp, Graphics g) {

        PortInfo pri_data = pri_tp.getDataModel();
        if (pri_data == null)
            return;

        for (Enumeration e = pri_data.depthFirstEnumeration(); e
                .hasMoreElements();) {
            PortInfo primary = (PortInfo) e.nextElement();

            if ((primary.isLeaf()) || (primary.getLineColor() == null)) {

                // Find its matching counter part in the secondary pane
                PortInfo secondari[] = sec_tp.getMatchingPorts(primary);

                // Go up the tree while the parent is not expanded
                PortInfo p = (PortInfo) primary.getParent();

                while ((p != null) && (!p.isExpanded())) {
                    primary = p;
                    p = (PortInfo) p.getParent();
                }

                // -- primary ; This is now the topmost collapsed ancestor,
                // or the port itself if its parent is expanded.

                PortInfo source = null;

                if (p == null) {// parentless
                    source = pri_data;
                } else {
                    // we have an expanded parent
                    source = primary;
                }

                // find the color of this port

                if ((secondari != null) && (secondari.length > 0)) {
                    // Light gray is set once for each primary. A match with a color string
                    // switches line_color through TopologyPane.getColor, and a match without one
                    // keeps the color of the previous match.
                    line_color = Color.lightGray;
                    for (int k = 0; k < secondari.length; k++) {

                        String color = secondari[k].getLineColor();
                        if ((color != null) && (color.trim().length() >= 0)) {
                            line_color = TopologyPane.getColor(color);
                        }

                        // The arc runs from the lifted source in the primary pane to this match in
                        // the secondary pane.
                        drawArc(source, pri_tp, secondari[k], sec_tp, g);
                    }
                }
            }

        }
    }

    /**
     * Use to expand (state=true) or collapse (state=false) all the expanded
     * paths in the tree.
     * 
     * @param state
     */
    public void changeState(boolean state) {
        // Applies the state to the left, center and right panes in that order, each firing match
        // and size events. It then shows or hides the ports of the first panel in
        // PopulateTopologyPane's shared list; an empty list skips that step.
        if (left_topo_pane != null) {

            left_topo_pane.changeState(state);
            TopologyEvent evt = new TopologyEvent(left_topo_pane, null);
            left_topo_pane.fireConnectMatchingPorts(evt);
            left_topo_pane.fireComponentSizeChanged(evt);

        }
        if (center_topo_pane != null) {

            center_topo_pane.changeState(state);
            TopologyEvent evt = new TopologyEvent(center_topo_pane, null);
            center_topo_pane.fireConnectMatchingPorts(evt);
            center_topo_pane.fireComponentSizeChanged(evt);
        }
        if (right_topo_pane != null) {

            right_topo_pane.changeState(state);
            TopologyEvent evt = new TopologyEvent(right_topo_pane, null);
            right_topo_pane.fireConnectMatchingPorts(evt);
            right_topo_pane.fireComponentSizeChanged(evt);
        }

        if (PopulateTopologyPane.m_topologyPanels.size() > 0) {
            TopologyPanel tmpTopoPanel = (TopologyPanel) PopulateTopologyPane.m_topologyPanels
                    .get(0);
            if (state) {
                tmpTopoPanel.showPorts();
            } else {
                tmpTopoPanel.hidePorts();
            }
            // Pins the panel's preferred size to its current width and height.
            tmpTopoPanel.setPreferredSize(new Dimension(tmpTopoPanel.getWidth(),
                    tmpTopoPanel.getHeight()));
        }
    }

    /**
     * This will expand all the paths.
     */
    public void expandAll() {
        changeState(true);
    }

    /**
     * This will collapse all the paths.
     */
    public void collapseAll() {
        changeState(false);
    }

    /**
     * @return Returns the enableMouseOver.
     */
    public boolean isEnableMouseOver() {
        return enableMouseOver;
    }

    /**
     * @param enableMouseOver
     *            The enableMouseOver to set.
     */
    public void setEnableMouseOver(boolean enableMouseOver) {
        this.enableMouseOver = enableMouseOver;
    }

    /**
     * @return Returns the mouse_over_color.
     */
    public Color getMouseOverColor() {
        return mouse_over_color;
    }

    /**
     * @param mouse_over_color
     *            The mouse_over_color to set.
     */
    public void setMouseOverColor(Color mouse_over_color) {
        this.mouse_over_color = mouse_over_color;
    }

    /**
     * Check whether this is one of the Agents Panels. Only then the first
     * mapping of each agent kind is highlighted.
     * 
     * @return boolean
     */
    protected boolean isAgentsViewPanel() {

        // Climbs the parents, expecting splittable panel, viewport, scroll pane and splittable
        // panel in that order. Only when that exact chain holds is the outer panel's focused
        // toolbar label checked for "agent", ignoring case. Any other chain gives false, and
        // exceptions are printed and also give false. drawArc calls this for every arc.
        boolean str = false;

        try {

            Container sp = getParent();
            if ((sp != null) && (sp instanceof LorriRiaSplittablePanel)) {

                Component vp = ((LorriRiaSplittablePanel) sp).getParent();

                if ((vp != null) && (vp instanceof JViewport)) {

                    Component sc = vp.getParent();

                    if ((sc != null) && (sc instanceof JScrollPane)) {

                        Container dp = sc.getParent();

                        if ((dp != null) && (dp instanceof LorriRiaSplittablePanel)) {
                            String sname = CommonClass
                                    .getTextForFocusedToolbarLabel((LorriRiaSplittablePanel) dp);
                            if ((sname != null) && (sname.length() > 0)
                                    && (sname.toLowerCase().indexOf("agent") != -1))
                                str = true;
                        }
                    }
                }
            }
        } catch (Exception notImp) {
            System.out
                    .println("Error in isAgentsViewPanel in TopologyContainer:" + notImp.getMessage());
        }

        return str;
    }

    /**
     * gives the debug statement
     * 
     * @param str
     */

    private static void debug(String str) {

        // debug is a false constant, so nothing prints.
        if (debug) {

            System.out.println(str);

        }

    }

    /**
     * Every drag callback other than drop does nothing here.
     */
    public void dragEnter(DropTargetDragEvent dtde) {

    }

    public void dragExit(DropTargetEvent dte) {

    }

    public void dragOver(DropTargetDragEvent dtde) {
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {

    }

    public void dragDropEnd(DropTargetDragEvent dtde) {

    }

    /**
     * It gives the x,y location of mouse and sets the transfer data according to
     * data flavour and set the new x,y location of selected component
     * 
     * @param dtde
     */

    public void drop(final DropTargetDropEvent dtde) {

        // The drop location is kept in this container's coordinates for moveComponent and the
        // arrange methods.
        mouseX = dtde.getLocation().x;
        mouseY = dtde.getLocation().y;

        // getComponentAt returns this container itself for a point inside it but on no child, and
        // null only outside its bounds.
        Component c = getComponentAt(dtde.getLocation());
        
        try {
            Transferable tr = dtde.getTransferable();
            // A drop is accepted only with string data and only on a child. The string names the
            // component to move.
            if (tr.isDataFlavorSupported(DataFlavor.stringFlavor)
                    && (c != null)) {
                // The drop is accepted before getTransferData, as the drag-and-drop protocol
                // requires.
                dtde.acceptDrop(DnDConstants.ACTION_MOVE);
                String name = (String) tr
                        .getTransferData(DataFlavor.stringFlavor);
                System.out.println("in drop name is :" + name);
                moveComponent(name, dtde);
                // Completion is reported only after the move has run; any exception reports false
                // below.
                dtde.getDropTargetContext().dropComplete(true);

            }

            else {
                dtde.rejectDrop();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            dtde.dropComplete(false);
        }

    }

    /**
     * If the name is a port, moves that port; otherwise re-adds the topology
     * panes and panel and calculates the new x,y of the selected component
     * according to the relative mouse x,y location
     * 
     * @param name
     */
    private void moveComponent(String name, DropTargetDropEvent dtde) {

        // A name matching a shared port label, ignoring case, is a port move and returns early.
        // Otherwise every pane and panel is removed and re-added from the shared lists.
        for (int i = 0; i < PopulateTopologyPane.m_ports.size(); i++) {
            if (((PortLabel) PopulateTopologyPane.m_ports.get(i)).getName()
                    .equalsIgnoreCase(name)) {
                PopulateTopologyPane.m_topologypanel.removePort(name);
                movePort(name);
                return;
            }
        }

        Component[] comp = getComponents();

        for (int i = 0; i < comp.length; i++) {
            if (comp[i] instanceof TopologyPane
                    || comp[i] instanceof TopologyPanel) {
                // Removal walks a copied array, so the indexes stay valid while children leave.
                remove(comp[i]);
            }
        }
        
        

        for (int i = 0; i < PopulateTopologyPane.m_topologyPanes.size(); i++) {
            add((TopologyPane) PopulateTopologyPane.m_topologyPanes.get(i));
            // isdnd is set inside the loop, so it stays false when the shared list is empty; once
            // true, nothing here clears it, and paintChildren stops calling positionChildren.
            isdnd =  true;
        }
        // Needs at least one panel in the shared list; otherwise the index exception reaches the
        // catch in drop.
        add((TopologyPanel) PopulateTopologyPane.m_topologyPanels.get(0));
                    
        // The panel goes to the drop point, and a pane name calls an arrange method that keeps the
        // panes in a row and gives only the dragged pane the drop's y.
        if (name.equalsIgnoreCase("TopologyPanel")) {
            TopologyPanel TPanel = (TopologyPanel) PopulateTopologyPane.m_topologyPanels
                    .get(0);
            TPanel.setBounds(mouseX, mouseY, TPanel.getPreferredSize().width,
                    TPanel.getPreferredSize().height);
            updateUI();
        } else if (name.equalsIgnoreCase("left_topo_pane")) {
            LeftArrangeComponents();
        } else if (name.equalsIgnoreCase("center_topo_pane")) {
            CenterArrangeComponents();
        } else if (name.equalsIgnoreCase("right_topo_pane")) {
            RightArrangeComponents();
        }

    }

    /**
     * Arranges components for left Topology Pane
     */

    private void LeftArrangeComponents() {

        
        // Takes the first three shared panes as left, center and right, so the list must hold at
        // least three.
        TopologyPane tempPane1 = (TopologyPane) PopulateTopologyPane.m_topologyPanes
                .get(0);
        TopologyPane tempPane2 = (TopologyPane) PopulateTopologyPane.m_topologyPanes
                .get(1);
        TopologyPane tempPane3 = (TopologyPane) PopulateTopologyPane.m_topologyPanes
                .get(2);
        TopologyPanel tmpTopoPanel = (TopologyPanel) PopulateTopologyPane.m_topologyPanels
                .get(0);

        // The other panes keep their current y, read before any setBounds.
        Point p2 = tempPane2.getLocation();
        Point p3 = tempPane3.getLocation();
                
        tempPane1.setBounds(0, mouseY, tempPane1.getPreferredSize().width,
                tempPane1.getPreferredSize().height);
        // The panel sits 10 pixels below the left pane at its new y.
        tmpTopoPanel.setBounds(0, mouseY + tempPane1.getPreferredSize().height
                + 10, tmpTopoPanel.getPreferredSize().width, tmpTopoPanel
                .getPreferredSize().height);
       
        tempPane2.setBounds(tempPane1.getPreferredSize().width + 50, p2.y,
                tempPane2.getPreferredSize().width, tempPane2
                        .getPreferredSize().height);
        
        // The right pane's x adds only one 50 pixel gap: widths 200 and 150 put it at x 400.
        tempPane3.setBounds(tempPane1.getPreferredSize().width
                + tempPane2.getPreferredSize().width + 50, p3.y,
                tempPane3.getPreferredSize().width, tempPane3
                        .getPreferredSize().height);

    }

    /**
     * Arranges components for Center Topology Pane
     */

    private void CenterArrangeComponents() {

       
        TopologyPane tempPane1 = (TopologyPane) PopulateTopologyPane.m_topologyPanes
                .get(0);
        TopologyPane tempPane2 = (TopologyPane) PopulateTopologyPane.m_topologyPanes
                .get(1);
        TopologyPane tempPane3 = (TopologyPane) PopulateTopologyPane.m_topologyPanes
                .get(2);

        Point p1 = tempPane1.getLocation();
        Point p3 = tempPane3.getLocation();
        
        
        // The left pane keeps its location while the center pane takes the drop's y.
        tempPane1.setBounds(p1.x, p1.y, tempPane1.getPreferredSize().width,
                tempPane1.getPreferredSize().height);
        tempPane2.setBounds(tempPane1.getPreferredSize().width + 50, mouseY,
                tempPane2.getPreferredSize().width, tempPane2
                        .getPreferredSize().height);
        tempPane3.setBounds(tempPane1.getPreferredSize().width
                + tempPane2.getPreferredSize().width + 50, p3.y,
                tempPane3.getPreferredSize().width, tempPane3
                        .getPreferredSize().height);

    }

    /**
     * Arranges components for Right Topology Pane
     */

    private void RightArrangeComponents() {

        
        TopologyPane tempPane1 = (TopologyPane) PopulateTopologyPane.m_topologyPanes
                .get(0);
        TopologyPane tempPane2 = (TopologyPane) PopulateTopologyPane.m_topologyPanes
                .get(1);
        TopologyPane tempPane3 = (TopologyPane) PopulateTopologyPane.m_topologyPanes
                .get(2);
        
        Point p1 = tempPane1.getLocation();
        Point p2 = tempPane2.getLocation();
        
        // The left and center panes keep their y while the right pane takes the drop's y.
        tempPane1.setBounds(p1.x, p1.y, tempPane1.getPreferredSize().width,
                tempPane1.getPreferredSize().height);
        tempPane2.setBounds(tempPane1.getPreferredSize().width + 50, p2.y,
                tempPane2.getPreferredSize().width, tempPane2
                        .getPreferredSize().height);
        tempPane3.setBounds(tempPane1.getPreferredSize().width
                + tempPane2.getPreferredSize().width + 50, mouseY,
                tempPane3.getPreferredSize().width, tempPane3
                        .getPreferredSize().height);

    }

    /**
     * Moves the PortLable to new location and refreshes the UI
     * 
     * @param componentName
     */

    private void movePort(String componentName) {

        // Every label with this name, ignoring case, is added here at a free spot near the drop
        // point, and its bounds go into rectMap so later port drops avoid it.
        for (int i = 0; i < PopulateTopologyPane.m_ports.size(); i++) {
            if (((PortLabel) PopulateTopologyPane.m_ports.get(i)).getName()
                    .equalsIgnoreCase(componentName)) {
                add((Component) PopulateTopologyPane.m_ports.get(i));
                ((Component) PopulateTopologyPane.m_ports.get(i))
                        .setName(componentName);
                Point getPoint = getLocations(mouseX, mouseY);
                ((PortLabel) PopulateTopologyPane.m_ports.get(i)).setBounds(
                        getPoint.x, getPoint.y,
                        ((Component) PopulateTopologyPane.m_ports.get(i))
                                .getPreferredSize().width,
                        ((Component) PopulateTopologyPane.m_ports.get(i))
                                .getPreferredSize().height);
                // rectMap is keyed by name, so dropping the same port again replaces its old
                // rectangle.
                rectMap.put(componentName, ((Component) PopulateTopologyPane.m_ports
                        .get(i)).getBounds());
                updateUI();
            }
        }

    }

    /**
     * It checks that the new location intersection with existing components or
     * not if it does then it will calculate the new x,y location
     * 
     * @param mousex
     * @param mousey
     * @return Point
     */

    private Point getLocations(int mousex, int mousey) {

        // Steps diagonally by 5 pixels until the point is clear. Under a PortLabel it steps while
        // that label contains the point; elsewhere it steps while an 80 by 40 box at the point
        // overlaps any recorded port. Example: with only (100,100,50,30) recorded and no label on
        // the path, (30,80) steps ten times to (80,130), where the box's top edge meets the
        // rectangle's bottom without overlapping.
        Component c = getComponentAt(mousex, mousey);

        if (c instanceof PortLabel) {
            if (((PortLabel) c).getBounds().contains(mousex, mousey)) {
                return getLocations(mousex + 5, mousey + 5);
            }
        } else if (checkBoundary(mousex, mousey)) {
            return getLocations(mousex + 5, mousey + 5);
        }

        return new Point(mousex, mousey);
    }

    /**
     * It checks that passed x,y location intersect with bounds of existing
     * components and true or false according to it.
     * 
     * @param mousex
     * @param mousey
     * @return boolean
     */
    private boolean checkBoundary(int mousex, int mousey) {

        // A new port is taken as an 80 by 40 box at the point; rectangles that only share an edge
        // do not count as intersecting.
        Rectangle rect = new Rectangle(mousex, mousey, 80, 40);

        Iterator itrRect = rectMap.keySet().iterator();
        while (itrRect.hasNext()) {
            if (rect.intersects((Rectangle) rectMap.get(itrRect.next()))) {
                return true;
            }
        }
        return false;
    }
    
	/**
	 * For print out, scales the screen dimension to fit into the printable space
	 * @param g
	 * @param pf
	 * @param pi
	 * @return NO_SUCH_PAGE for any page after the first, otherwise PAGE_EXISTS
	 */
	public int print(Graphics g, PageFormat pf, int pi) {
		// Only page index 0 is printed.
		if (pi > 0) {
			return Printable.NO_SUCH_PAGE;
		}

		Graphics2D g2 = (Graphics2D) g;

		// Scales the whole screen size onto the imageable area, x and y independently, so the
		// aspect ratio can change. Example: a 1920 pixel screen and a 468 point imageable width
		// give sx of about 0.244.
		Dimension screenSize = this.getToolkit().getScreenSize();
		double sx = pf.getImageableWidth() / screenSize.getWidth();
		double sy = pf.getImageableHeight() / screenSize.getHeight();
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.scale(sx, sy);
		
		// Double buffering is switched off so Swing paints straight into the printer graphics. It
		// is switched back on unconditionally afterwards, whatever its setting was before.
		disableDoubleBuffering(this);
		this.paint(g2);
		enableDoubleBuffering(this);
		
		return Printable.PAGE_EXISTS;
	}

	/**
	 * The setting belongs to the RepaintManager for c's context, so every component sharing that
	 * manager is affected, not just c.
	 */
	public static void disableDoubleBuffering(Component c) {

		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(false);
	}

	public static void enableDoubleBuffering(Component c) {

		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	}

}
