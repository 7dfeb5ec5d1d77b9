package com.lorriria.ecs.client.customUI.topology;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel that paints a topology of hosts, switches and storage from two maps. It recomputes layout
 * on every paint.
 */
public class EccTopologyDrawGraphic extends JPanel implements MouseListener, MouseMotionListener, DragSourceListener, DragGestureListener, DropTargetListener {

  /**
   * Keys of m_hmapStructureInfo that are no child of another key. Rebuilt on every paint.
   */
  ArrayList m_arrlistTopLevelParents;
  /**
   * Component key to a HashMap of its drawing attributes, such as type, expand, locX/locY, icon
   * and stringX.
   */
  HashMap m_hmapCompnentData = new HashMap();
  /**
   * Parent key to an ArrayList of child keys.
   */
  HashMap m_hmapStructureInfo = new HashMap();

  /**
   * Compared case-insensitively with component keys to pick the highlighted label.
   */
  String m_strSelComponent = "";

  /**
   * Pixels between the bottom of an icon and its label baseline.
   */
  int m_iIconLabelGap = 15;
  /**
   * Padding around a selected label's highlight box.
   */
  int m_iSelectFillRect = 2;
  /**
   * Length of the short link stubs at each icon edge.
   */
  int m_iLinkExtension = 5;
  /**
   * Scratch value reset before each getRectangleHeight call and read afterwards.
   */
  int m_iMaxRectHeight = 0;

  /**
   * Reset to 0 after each getRectangleHeight call.
   */
  int m_iTestValue = 0;

  /**
   * Reset to 0 before each getRectangleHeight call.
   */
  int m_iChidParents = 0;

  /**
   * Base X of the divider between the host and switch columns. Shifted by the expand offsets
   * during paint.
   */
  int m_iHostSwitchXdivider = 225;
  int m_iSwitchStorageXdivider = 480;

  boolean m_isHostEffect = false;

  /**
   * A selected label is drawn white on the dark-blue box; others are black.
   */
  Color m_clrSelectedString = Color.white;
  Color m_clrNonSelectedString = Color.black;
  Color m_clrSelBGText = new Color(8, 36, 107);

  public void paintComponent(Graphics g) {
    super.paintComponent(g);

    m_isHostEffect = false;

    int iHstEffct = 0;
    int iSwEffct = 0;
    int iStEffct = 0;
    // One-shot flags for the storage offset below. A value of 0 means that level has already set
    // iStEffct.
    int iHostStDely = 1;
    int iSwStDely = 1;

    // Reset on every paint so the offsets added below do not pile up across repaints.
    m_iHostSwitchXdivider = 225;
    m_iSwitchStorageXdivider = 480;

    Iterator itrComdata = m_hmapCompnentData.keySet().iterator();

    while (itrComdata.hasNext()) {
      // shiftY and resetY from the last paint are dropped so they are rebuilt from the current
      // expand state, not carried over.
      HashMap hmComdata = (HashMap) m_hmapCompnentData.get(itrComdata.next().toString());
      hmComdata.remove("shiftY");
      hmComdata.remove("resetY");
    }

    itrComdata = m_hmapCompnentData.keySet().iterator();

    while (itrComdata.hasNext()) {
      HashMap hmComdata = (HashMap) m_hmapCompnentData.get(itrComdata.next().toString());

      if (hmComdata.containsKey("type")) {
        if (hmComdata.get("type").toString().equalsIgnoreCase("host")) {
          if (hmComdata.containsKey("effectX")) {
            if (hmComdata.get("expand").toString().equalsIgnoreCase("true")) {
              // m_isHostEffect is set by any expanded host, switch or storage below, not only
              // hosts.
              m_isHostEffect = true;
              iHstEffct = 50;
            }
          }
        }
      }

      if (hmComdata.containsKey("type")) {
        if (hmComdata.get("type").toString().equalsIgnoreCase("switch")) {
          if (hmComdata.containsKey("expand")) {
            if (hmComdata.get("expand").toString().equalsIgnoreCase("true")) {

              m_isHostEffect = true;
              iSwEffct = 100;
            }
          }
        }
      }

      if (hmComdata.containsKey("type")) {
        if (hmComdata.get("type").toString().equalsIgnoreCase("storage")) {
          if (hmComdata.containsKey("expand")) {
            if (hmComdata.containsKey("effectX")) {
              if (hmComdata.get("expand").toString().equalsIgnoreCase("true")) {

                m_isHostEffect = true;

                if (hmComdata.containsKey("parentlevel")) {

                  if (hmComdata.get("parentlevel").toString().equalsIgnoreCase("1")) {

                    // Storage offsets are one-shot: a level "2" storage sets 200 and clears
                    // iSwStDely, which also blocks any later level "1". A level "1" storage sets
                    // 100 only while neither flag is cleared. So an expanded level-2 storage
                    // always wins whatever the map order, and 100 is used only when none exists.
                    if (iHostStDely != 0 && iSwStDely != 0) {
                      iStEffct = 100;
                      iHostStDely = 0;
                    }
                  }
                  if (hmComdata.get("parentlevel").toString().equalsIgnoreCase("2")) {
                    if (iSwStDely != 0) {
                      iStEffct = 200;
                      iSwStDely = 0;
                    }
                  }

                }

              }
            }
          }
        }
      }

    }

    Set setHashKey = m_hmapStructureInfo.keySet();
    // Built as a new list so removing children from it leaves the structure map untouched. Every
    // structure value must be a non-null ArrayList.
    m_arrlistTopLevelParents = new ArrayList(m_hmapStructureInfo.keySet());

    ArrayList arrChld;
    String strToBeRemove = " ";

    // Top-level parents are the structure keys that are not listed as a child of another key
    Set sttest = m_hmapStructureInfo.keySet();
    Iterator itr1 = sttest.iterator();
    while (itr1.hasNext()) {
      String strKey = itr1.next().toString();
      arrChld = (ArrayList) m_hmapStructureInfo.get(strKey);
      for (int n = 0; n < arrChld.size(); n++) {
        if (m_hmapStructureInfo.keySet().contains(arrChld.get(n))) {
          m_arrlistTopLevelParents.remove(arrChld.get(n));
        }
      }
    }
    // Each top-level parent gets its column's X offset by type. Host gets 0, switch gets the host
    // offset, and storage gets all three. Example: 50 + 100 + 200 = 350. Every top-level key needs
    // a component entry with "type".
    for (int  n = 0; n < m_arrlistTopLevelParents.size(); n++) {
    if(((HashMap) m_hmapCompnentData.get(m_arrlistTopLevelParents.get(n).toString())).get("type").toString().equalsIgnoreCase("host")) {
         effectXValue(m_arrlistTopLevelParents.get(n).toString(), new Integer(0));
    }
    if(((HashMap) m_hmapCompnentData.get(m_arrlistTopLevelParents.get(n).toString())).get("type").toString().equalsIgnoreCase("switch")) {
         effectXValue(m_arrlistTopLevelParents.get(n).toString(), new Integer(iHstEffct));
    }
      if(((HashMap) m_hmapCompnentData.get(m_arrlistTopLevelParents.get(n).toString())).get("type").toString().equalsIgnoreCase("storage")) {
         effectXValue(m_arrlistTopLevelParents.get(n).toString(), new Integer(iHstEffct+iSwEffct+iStEffct));
    }
    }
    // Dividers move right by the offsets of the columns to their left. Example: host 50 and switch
    // 100 give 225+50 = 275 and 480+50+100 = 630.
    m_iHostSwitchXdivider=m_iHostSwitchXdivider+iHstEffct;
    m_iSwitchStorageXdivider=m_iSwitchStorageXdivider+iHstEffct+iSwEffct;

    if (m_arrlistTopLevelParents.contains("HOST")) {

      ArrayList arrHst = (ArrayList) m_hmapStructureInfo.get("HOST");
      int iExpSum = 0;

      for (int k = 0; k < arrHst.size(); k++) {
        if (((HashMap) m_hmapCompnentData.get(arrHst.get(k).toString())).containsKey("expand")) {
          if (((HashMap) m_hmapCompnentData.get(arrHst.get(k).toString())).get("expand").toString().equalsIgnoreCase("true")) {
            iExpSum++;
          }
        }
      }
      // HOST height is 25 plus 35 per collapsed child plus 80 per expanded child. Example: 4
      // children with 1 expanded gives 25 + 3*35 + 80 = 210. Every child key must have a component
      // entry.
      int iParentRectHeight = (25 + (arrHst.size() - iExpSum) * 35 + (iExpSum * 80));
      ((HashMap) m_hmapCompnentData.get("HOST")).put("rectHeight", new Integer(iParentRectHeight));
    }
    // First pass draws only background and group rectangles. Icons, labels and links come in the
    // second pass so they paint on top.
    for (int i = 0; i < m_arrlistTopLevelParents.size(); i++) {

      String strHashDraw = m_arrlistTopLevelParents.get(i).toString();

      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("dependentY")) {
        // Runs before shiftY is read below, so any update it makes is used by this pass.
        upadteShiftYData(strHashDraw, dependOnParentY(strHashDraw));
      }
      
      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("dependentX")) {
      }

      int iShifting = 0;
      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("shiftY")) {
        iShifting = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("shiftY").toString());
      }

      int iShiftingx = 0;
      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("shiftX")) {
        iShiftingx = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("shiftX").toString());
      }

      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("host") || ((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("storage")) {

        g.setColor(new Color(223, 223, 223));

        // Drawn only when all four bgrect values exist. Position follows shiftX/shiftY while the
        // size stays unshifted.
        if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("bgrectX") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("bgrectY") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("bgrectWidth") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("bgrectHeight")) {
          g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectWidth").toString()), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectHeight").toString()));
          g.setColor(Color.green);
          g.drawRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectWidth").toString()), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("bgrectHeight").toString()));
        }
      }

      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("switch")) {
        ArrayList arrayListChildern = (ArrayList) m_hmapStructureInfo.get(strHashDraw);
        int iypos = 0;

        // Switches default to stage 1. The second pass draws stage 1 with the closed-fabric icon
        // and the "[fabric]" label.
        if (!((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("stage")) {
          ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("stage", new Integer(1));
        }

        // An expanded switch is centred vertically on its children
        if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("expand") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).get("expand").toString().equalsIgnoreCase("true")) {

          for (int n = 0; n < arrayListChildern.size(); n++) {
            iypos += Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString());
          }
          // Example: children at locY 100, 200 and 300 average to 200. With the switch at locY
          // 150, resetY is 50. The list must hold at least one child, and integer division
          // truncates the average.
          int iypos1 = (iypos / arrayListChildern.size()) - Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("locY").toString());
          ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("resetY", new Integer(iypos1));
        } else {
          ((HashMap) m_hmapCompnentData.get(strHashDraw)).remove("resetY");
        }
      }

      if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("expand") && ((String) ((HashMap) m_hmapCompnentData.get(strHashDraw)).get("expand")).equalsIgnoreCase("true")) {

        // Cleared so getRectangleHeight starts from zero for this parent. m_iMaxRectHeight is read
        // after the call.
        m_iMaxRectHeight = 0;
        m_iChidParents = 0;

        getRectangleHeight(strHashDraw);
        m_iTestValue = 0;

        ArrayList arrayListChildern = (ArrayList) m_hmapStructureInfo.get(strHashDraw);
        if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("host") || ((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("storage")) {
          // A host or storage parent with no children gets a zero-height rectangle.
          if (arrayListChildern.size() <= 0) {
            ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("rectHeight", new Integer(0));
          }
          if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("rectHeight")) {
            int iHeight = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectHeight").toString());

            if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("name").toString().trim().equalsIgnoreCase("Host")) {
              // A parent named "Host" ignores the stored rectHeight. It uses 38 px per child plus
              // 5 px for each of HOST_1 to HOST_4 that exists and is expanded. Example: 4 children
              // with 2 expanded gives 152 + 10 = 162. Those four are looked up by component key,
              // not through this parent's child list.
              iHeight = (arrayListChildern.size() * 38);

              if (m_hmapCompnentData.containsKey("HOST_1")) {

                if (((HashMap) m_hmapCompnentData.get("HOST_1")).get("expand").toString().trim().equalsIgnoreCase("true")) {
                  iHeight = iHeight + 5;
                }
              }
              if (m_hmapCompnentData.containsKey("HOST_2")) {

                if (((HashMap) m_hmapCompnentData.get("HOST_2")).get("expand").toString().trim().equalsIgnoreCase("true")) {
                  iHeight = iHeight + 5;
                }
              }

              if (m_hmapCompnentData.containsKey("HOST_3")) {

                if (((HashMap) m_hmapCompnentData.get("HOST_3")).get("expand").toString().trim().equalsIgnoreCase("true")) {
                  iHeight = iHeight + 5;
                }
              }

              if (m_hmapCompnentData.containsKey("HOST_4")) {

                if (((HashMap) m_hmapCompnentData.get("HOST_4")).get("expand").toString().trim().equalsIgnoreCase("true")) {
                  iHeight = iHeight + 5;
                }
              }

            }

            g.setColor(new Color(240, 255, 255));
            g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectWidth").toString()), iHeight);
            g.setColor(Color.green);
            g.drawRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectWidth").toString()), iHeight);
          } else {
            if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("rectX") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("rectY") && ((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("rectWidth")) {

              getRectangleHeight(strHashDraw);
              g.setColor(new Color(240, 255, 255));
              // The height runs from the rectangle's top down to m_iMaxRectHeight. Example: max
              // 400, shiftY 20, locY 100 gives 280.
              g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectWidth").toString()), (m_iMaxRectHeight - iShifting - Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("locY").toString())));
              g.setColor(Color.green);
              g.drawRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectWidth").toString()), (m_iMaxRectHeight - iShifting - Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("locY").toString())));
            }

          }
        } else {
          if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("orgnltype").toString().equalsIgnoreCase("switch")) {
            g.setColor(new Color(255, 238, 197));
            int iShiftngX = 0;
            if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("shiftX")) {
              iShiftngX = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("shiftX").toString());
            }
            g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftngX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectWidth").toString()), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectHeight").toString()));
            ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("stage", new Integer(3));
            ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("borderX", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftngX));
            ((HashMap) m_hmapCompnentData.get(strHashDraw)).put("borderY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting));
            if (((HashMap) m_hmapCompnentData.get(strHashDraw)).containsKey("showFeature")) {
              if (((HashMap) m_hmapCompnentData.get(strHashDraw)).get("showFeature").toString().equalsIgnoreCase("true")) {
                // With showFeature "true" a header icon and the name + "[fabric]" are drawn at the
                // band's top-left, with the text 15 px right and 10 px down.
                g.drawImage(new ImageIcon("images/topology/-.gif").getImage(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftngX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting, null);
                g.setColor(Color.black);
                g.drawString(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("name").toString() + "[fabric]", Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectX").toString()) + iShiftngX + 15, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strHashDraw)).get("rectY").toString()) + iShifting + 10);
              }
            }
          }
        }
      }
    }
    // Second pass draws icons, labels and links over the rectangles from the first pass.
    for (int i = 0; i < m_arrlistTopLevelParents.size(); i++) {
      String strTopParent = m_arrlistTopLevelParents.get(i).toString();

      if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("dependentY")) {
        upadteShiftYData(strTopParent, dependOnParentY(strTopParent));
      }
      if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("dependentX")) {
      }

      int iShifting = 0;
      if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("shiftY")) {
        iShifting = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("shiftY").toString());
      }

      int iShiftingx = 0;
      if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("shiftX")) {
        iShiftingx = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("shiftX").toString());
      }

      if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("expand") && ((String) ((HashMap) m_hmapCompnentData.get(strTopParent)).get("expand")).equalsIgnoreCase("true")) {
        m_iMaxRectHeight = 0;
        m_iChidParents = 0;

        getRectangleHeight(strTopParent);
        m_iTestValue = 0;

        ArrayList arrayListChildern = (ArrayList) m_hmapStructureInfo.get(strTopParent);
        int ishiftYpos = 0;
        if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("resetY")) {
          ishiftYpos = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("resetY").toString());
        }

        // resetY lifts or lowers an expanded switch's icon to its children's mean Y. It is 0 for
        // other types.
        g.drawImage(new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("openIcon").toString()).getImage(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos, null);


        if (m_strSelComponent.equalsIgnoreCase(strTopParent.toString())) {
          g.setColor(m_clrSelBGText);
          // The selection box starts 10 + m_iSelectFillRect left of stringX, which leaves 7 px
          // before the label drawn at stringX - 5. It is padded by m_iSelectFillRect on every
          // side. Example: stringX 100, stringWidth 60, stringHeight 12 gives x 88, width 74 and
          // height 16. Its top is the label baseline minus stringHeight minus 2.
          g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringX").toString()) - m_iSelectFillRect - 10 + iShiftingx, new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("openIcon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringY").toString()) + m_iIconLabelGap + ishiftYpos - Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringHeight").toString()) - m_iSelectFillRect + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringWidth").toString()) + (2 * m_iSelectFillRect) + 10, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringHeight").toString()) + (2 * m_iSelectFillRect));
          g.setColor(m_clrSelectedString);
        } else {
          g.setColor(m_clrNonSelectedString);
        }
        g.drawString(((HashMap) m_hmapCompnentData.get(strTopParent)).get("name").toString(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringX").toString()) - 5 + iShiftingx, new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("openIcon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringY").toString()) + m_iIconLabelGap + ishiftYpos + iShifting);

        updateChildern();

        ArrayList arrayListChildern_1 = (ArrayList) m_hmapStructureInfo.get(strTopParent);
        for (int n = 0; n < arrayListChildern_1.size(); n++) {
          // A child that is itself a parent is drawn by drawSubParent. The lookup uses the child's
          // "id" attribute, not its key, so the two must match for nesting to be drawn.
          if (m_hmapStructureInfo.keySet().contains(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("id").toString())) {
            g = drawSubParent(g, arrayListChildern_1.get(n).toString());

          } else {
            // A leaf uses its own shiftX/shiftY, not the parent's.
            int ishiftY = 0;
            if (((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).containsKey("shiftY")) {
              ishiftY = Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("shiftY").toString());
            }

            int ishiftX = 0;
            if (((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).containsKey("shiftX")) {
              ishiftX = Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("shiftX").toString());
            }
            g.drawImage(new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("icon").toString()).getImage(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("locX").toString()) + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("locY").toString()) + ishiftY, null);

            if (((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).containsKey("pcLink")) {
              if (((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("pcLink").toString().equalsIgnoreCase("true")) {
                g.setColor(Color.gray);
                // Child left of the parent: link from the child's right side to the parent's left side, otherwise the reverse
                if ((Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconWidth() + m_iLinkExtension + ishiftX) <= (Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) - m_iLinkExtension + iShiftingx)) {
                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconWidth() + m_iLinkExtension + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconWidth() + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2));

                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconWidth() + m_iLinkExtension + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) - m_iLinkExtension + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2));

                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) - m_iLinkExtension + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2));
                } else {
                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) - m_iLinkExtension + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2));

                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locX").toString()) - m_iLinkExtension + ishiftX, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("locY").toString()) + iShifting + (new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern.get(n).toString())).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconWidth() + m_iLinkExtension + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2));

                  g.drawLine(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconWidth() + m_iLinkExtension + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconWidth() + iShiftingx, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting + ishiftYpos + (new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() / 2));
                }
              }
            }

            // Other links are drawn before the label so the text paints over line ends.
            g = linkDrawing(g, arrayListChildern_1.get(n).toString());
            if (m_strSelComponent.equalsIgnoreCase(arrayListChildern_1.get(n).toString())) {
              g.setColor(m_clrSelBGText);
              g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringX").toString()) - m_iSelectFillRect - 10 + ishiftX, new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringY").toString()) + ishiftY + m_iIconLabelGap - Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringHeight").toString()) - m_iSelectFillRect, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringWidth").toString()) + (2 * m_iSelectFillRect) + 10, Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringHeight").toString()) + (2 * m_iSelectFillRect));
              g.setColor(m_clrSelectedString);
            } else {
              g.setColor(m_clrNonSelectedString);
            }
            g.drawString(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("name").toString(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringX").toString()) - 5 + ishiftX, new ImageIcon(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(arrayListChildern_1.get(n).toString())).get("stringY").toString()) + m_iIconLabelGap + ishiftY);
          }
        }

      } else {
        int ishiftXp = 0;
        if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("shiftX")) {
          ishiftXp = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("shiftX").toString());
        }
        if (((HashMap) m_hmapCompnentData.get(strTopParent)).get("orgnltype").toString().equalsIgnoreCase("switch")) {

          if (((Integer) ((HashMap) m_hmapCompnentData.get(strTopParent)).get("stage")).intValue() == 2) {
            ((HashMap) m_hmapCompnentData.get(strTopParent)).put("borderX", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectX").toString()) + ishiftXp));
            ((HashMap) m_hmapCompnentData.get(strTopParent)).put("borderY", new Integer(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectY").toString()) + iShifting - 10));
            g.setColor(new Color(255, 238, 197));
            // A stage-2 switch's band is grown 10 px upward, to y - 10 and height + 10, to hold
            // the header icon and the "[fabric]" text. borderX/borderY record that same shifted
            // origin.
            g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectX").toString()) + ishiftXp, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectY").toString()) + iShifting - 10, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectWidth").toString()), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectHeight").toString()) + 10);
            g.drawImage(new ImageIcon("images/topology/-.gif").getImage(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectX").toString()) + ishiftXp, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectY").toString()) + iShifting - 10, null);
            g.setColor(Color.black);
            // The baseline at bgrectY + shift puts the text inside the 10 px added above the band.
            g.drawString(((HashMap) m_hmapCompnentData.get(strTopParent)).get("name").toString() + "[fabric]", Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectX").toString()) + ishiftXp + 15, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectY").toString()) + iShifting);
          } else {
            g.setColor(new Color(255, 238, 197));

            if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("bgrectX") && ((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("bgrectY") && ((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("bgrectWidth") && ((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("bgrectHeight")) {

              g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectX").toString()) + ishiftXp, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectY").toString()) + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectWidth").toString()), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("bgrectHeight").toString()));
            }
          }
        }

        // Links are drawn before the icon so the icon covers their ends.
        g = drawLinkNonExpanded(g, strTopParent);
        ImageIcon iconImg = new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString());
        // Stage 1 swaps the icon for the closed-fabric image. Other stages keep "icon".
        if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("stage")) {
          if (((Integer) ((HashMap) m_hmapCompnentData.get(strTopParent)).get("stage")).intValue() == 1) {
            iconImg = new ImageIcon("images/topology/closefabric.gif");
          }
        }
        g.drawImage(iconImg.getImage(), Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locX").toString()) + ishiftXp, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("locY").toString()) + iShifting, null);

        if (m_strSelComponent.equalsIgnoreCase(strTopParent.toString())) {

          g.setColor(m_clrSelBGText);

          g.fillRect(Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringX").toString()) - m_iSelectFillRect - 10 + ishiftXp, new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringY").toString()) + m_iIconLabelGap - Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringHeight").toString()) - m_iSelectFillRect + iShifting, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringWidth").toString()) + (2 * m_iSelectFillRect) + 10, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringHeight").toString()) + (2 * m_iSelectFillRect));
          g.setColor(m_clrSelectedString);
        } else {
          g.setColor(m_clrNonSelectedString);
        }
        String strSwName = ((HashMap) m_hmapCompnentData.get(strTopParent)).get("name").toString();
        // Widen the label area by the "[fabric]" suffix once per change of stage
        if (((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("stage") && ((HashMap) m_hmapCompnentData.get(strTopParent)).get("orgnltype").toString().equalsIgnoreCase("switch")) {
          if (((Integer) ((HashMap) m_hmapCompnentData.get(strTopParent)).get("stage")).intValue() == 1) {
            strSwName = strSwName + "[fabric]";
            if (!((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("addLength")) {
              // 32 px is the room given to the "[fabric]" suffix in the selection box, which is
              // sized from stringWidth.
              int iOldLen = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringWidth").toString()) + 32;
              ((HashMap) m_hmapCompnentData.get(strTopParent)).put("stringWidth", new Integer(iOldLen));
            }
            ((HashMap) m_hmapCompnentData.get(strTopParent)).put("addLength", "true");
            ((HashMap) m_hmapCompnentData.get(strTopParent)).remove("removeLength");

          }
          if (((Integer) ((HashMap) m_hmapCompnentData.get(strTopParent)).get("stage")).intValue() == 2) {
            // The addLength/removeLength flags make the ±32 happen once per change of stage. Going
            // 1→2→1 takes a width of 60 to 92, then 60, then 92, not 60 plus 32 on every repaint.
            // Stage 3 leaves the width as it is.
            if (!((HashMap) m_hmapCompnentData.get(strTopParent)).containsKey("removeLength")) {
              int iOldLen1 = Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringWidth").toString()) - 32;
              ((HashMap) m_hmapCompnentData.get(strTopParent)).put("stringWidth", new Integer(iOldLen1));
            }
            ((HashMap) m_hmapCompnentData.get(strTopParent)).remove("addLength");
            ((HashMap) m_hmapCompnentData.get(strTopParent)).put("removeLength", "true");
          }
        }
        // Only stage 1 adds "[fabric]" to the drawn name.
        g.drawString(strSwName, Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringX").toString()) - 5 + ishiftXp, new ImageIcon(((HashMap) m_hmapCompnentData.get(strTopParent)).get("icon").toString()).getIconHeight() + Integer.parseInt(((HashMap) m_hmapCompnentData.get(strTopParent)).get("stringY").toString()) + m_iIconLabelGap + iShifting);
      }
    }
  }

}
