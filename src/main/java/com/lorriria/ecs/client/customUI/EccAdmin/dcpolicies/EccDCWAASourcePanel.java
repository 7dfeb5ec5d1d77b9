/*
 * Builds a nine-row form of number choices and converts its selections to and from one
 * comma-separated string. The constructor calls jbInit to lay out the labels and combo boxes, then
 * fills the two combos that start empty with the numbers 1 to 999. Each row puts a name label in
 * column 0, its combo in column 1 and a unit label in column 2. getKeyLabel reads each combo's
 * selected item in a fixed row order and joins them. setKeyvalue splits such a string and selects
 * the values in that same order, so both methods must list the combos identically for a round trip
 * to restore the panel.
 */
package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EccDCWAASourcePanel extends JPanel {
  /**
   * Fixed choice lists for the combos built from them below. Each entry is also the exact text
   * that getKeyLabel writes and setKeyvalue matches, so a stored value missing from its list
   * cannot be reselected.
   */
  static String[] m_s_strarrInterval_days = { "7", "14", "21", "28", "35", "42", "49", "56", "90"};
  static String[] m_s_strarrDaily_days = { "60", "90", "120", "150", "180"};
  static String[] m_s_strarrWeekly_weeks = { "104", "130", "156"};
  static String[] m_s_strarrMonthly_months = { "60", "72", "84", "96", "108", "120"};
  /**
   * Report-count lists for the last three rows; unlike the period lists above, these start at
   * small counts such as "1" and "5".
   */
  static String[] m_s_strarrDaily_reports = { "5", "10", "20", "30", "40", "60"};
  static String[] m_s_strarrWeekly_reports = { "1", "2", "3", "4", "8", "12", "16", "20", "24", "28", "52", "104", "208"};
  static String[] m_s_strarrMonthly_reports = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "36", "48", "60"};

  GridBagLayout m_gbLayout1 = new GridBagLayout();
  /**
   * Name labels for column 0; the text for each is set in jbInit.
   */
  JLabel m_jlblRevolvingD = new JLabel();
  /**
   * Created empty; the constructor adds "1" to "999" after jbInit, as it also does for
   * m_jcmbAnalyst_days.
   */
  JComboBox m_jcmbRevolving_Days = new javax.swing.JComboBox();
  JLabel m_jlblAnalystD = new JLabel();
  JLabel m_jlblintervalD = new JLabel();
  JLabel m_jlblDailyD = new JLabel();
  JLabel m_jlblWeeklyW = new JLabel();
  JLabel m_jlblMonthlyM = new JLabel();
  JLabel m_jlblDailyR = new JLabel();
  JLabel m_jlblWeeklyR = new JLabel();
  JLabel m_jlblMonthlyR = new JLabel();
  /**
   * Unit labels ("Days", "Weeks", "Months", "Reports") for column 2, each beside the combo in the
   * same row.
   */
  JLabel m_jlblRevolving_Days = new JLabel();
  JLabel m_jlblAnalyst_Days = new JLabel();
  JLabel m_jlblInterval_Days = new JLabel();
  JLabel m_jlblDaily_Days = new JLabel();
  JLabel m_jlblWeekly_weeks = new JLabel();
  JLabel m_jlblMonthly_months = new JLabel();
  JLabel m_jlblDaily_Reports = new JLabel();
  JLabel m_jlblWeekly_Reports = new JLabel();
  JLabel m_jlblMonthly_Reports = new JLabel();
  JComboBox m_jcmbAnalyst_days = new javax.swing.JComboBox();
  /**
   * Each of these combos starts with its array's items, and the first item is the initial
   * selection, e.g. "7" for the interval combo.
   */
  JComboBox m_jcmbInterval_days = new javax.swing.JComboBox(m_s_strarrInterval_days);
  JComboBox m_jcmbDaily_days = new javax.swing.JComboBox(m_s_strarrDaily_days);
  JComboBox m_jcmbweekly_weeks = new javax.swing.JComboBox(m_s_strarrWeekly_weeks);
  JComboBox m_jcmbMonthly_months = new javax.swing.JComboBox(m_s_strarrMonthly_months);
  JComboBox m_jcmbDaily_reports = new javax.swing.JComboBox(m_s_strarrDaily_reports);
  JComboBox m_jcmbWeekly_reports = new javax.swing.JComboBox(m_s_strarrWeekly_reports);
  JComboBox m_jcmbMonthly_reports = new javax.swing.JComboBox(m_s_strarrMonthly_reports);

  public EccDCWAASourcePanel() {
    try {
      // Layout runs first. If jbInit throws, the fill loop below is skipped, so the Revolving and
      // Analyst combos stay empty.
      jbInit();

      // The bound i < 1000 gives 999 entries, "1" through "999", in each combo. The first one
      // added, "1", stays selected until another is chosen.
      for( int i = 1; i < 1000; i++) {
        String strVal = Integer.toString(i);
        m_jcmbRevolving_Days.addItem(strVal);
        m_jcmbAnalyst_days.addItem(strVal);
      }
    }
    catch(Exception e) {
      // Only prints the stack trace; the constructor still returns, with whatever rows and items
      // were added before the failure.
      e.printStackTrace();
    }
  }

  /**
   * Sets label texts and combo sizes, then places every component with GridBagConstraints: row
   * gridy 0 to 8 top to bottom, and gridx 0, 1 or 2 for name label, combo and unit label.
   */
  private void jbInit() throws Exception {
    m_jlblRevolvingD.setText("Revolving");
    this.setLayout(m_gbLayout1);
    m_jlblAnalystD.setText("Analyst");
    m_jlblintervalD.setText("Interval");
    m_jlblDailyD.setText("Daily");
    // The Weekly name label gets a fixed 29x18 size, while the other name labels use their default
    // text-based size.
    m_jlblWeeklyW.setMaximumSize(new Dimension(29, 18));
    m_jlblWeeklyW.setMinimumSize(new Dimension(29, 18));
    m_jlblWeeklyW.setPreferredSize(new Dimension(29, 18));
    m_jlblWeeklyW.setText("Weekly");
    m_jlblMonthlyM.setText("Monthly");
    m_jlblDailyR.setText("Daily");
    m_jlblWeeklyR.setText("Weekly");
    m_jlblMonthlyR.setText("Monthly");
    m_jlblRevolving_Days.setText("Days");
    m_jlblAnalyst_Days.setText("Days");
    m_jlblInterval_Days.setText("Days");
    m_jlblDaily_Days.setText("Days");
    m_jlblWeekly_weeks.setText("Weeks");
    m_jlblMonthly_months.setText("Months");
    m_jlblDaily_Reports.setText("Reports");
    m_jlblWeekly_Reports.setText("Reports");
    m_jlblMonthly_Reports.setText("Reports");
    // 47x24 is the base size of most combos; GridBagLayout then adds each constraint's ipadx of
    // 200 to that width.
    m_jcmbDaily_days.setPreferredSize(new Dimension(47, 24));
    m_jcmbRevolving_Days.setMinimumSize(new Dimension(47, 24));
    m_jcmbRevolving_Days.setPreferredSize(new Dimension(47, 24));
    m_jcmbAnalyst_days.setMinimumSize(new Dimension(47, 24));
    m_jcmbAnalyst_days.setPreferredSize(new Dimension(47, 24));
    m_jcmbInterval_days.setMinimumSize(new Dimension(47, 24));
    m_jcmbInterval_days.setPreferredSize(new Dimension(47, 24));
    m_jcmbInterval_days.setActionCommand("comboBoxChanged");
    m_jcmbDaily_reports.setMinimumSize(new Dimension(47, 24));
    m_jcmbDaily_reports.setPreferredSize(new Dimension(47, 24));
    m_jcmbMonthly_reports.setMinimumSize(new Dimension(47, 24));
    m_jcmbMonthly_reports.setPreferredSize(new Dimension(47, 24));

    // The Revolving combo's weightx of 75 is the only nonzero horizontal weight in the grid, so
    // column 1 takes all extra width as the panel widens. The 150-pixel left inset separates the
    // combos from the name labels.
    this.add(m_jcmbRevolving_Days,
             new GridBagConstraints(1, 0, 1, 1, 75.0, 0.0,
                                    GridBagConstraints.EAST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 150, 0, 10), 200, 0));
    // Components are added out of row order. GridBagLayout places each one by its gridx and gridy
    // alone, so the add sequence can be rearranged without moving anything.
    this.add(m_jlblInterval_Days,
             new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 5, 0, 150), 20, 0));
    this.add(m_jcmbAnalyst_days,
             new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.EAST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 150, 0, 10), 200, 0));
    this.add(m_jcmbInterval_days,
             new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.EAST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 150, 0, 10), 200, 0));
    this.add(m_jcmbDaily_days, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 150, 0, 10), 200, 0));
    this.add(m_jcmbweekly_weeks,
             new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.EAST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 150, 0, 10), 200, 0));
    this.add(m_jcmbMonthly_months,
             new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.EAST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 150, 0, 10), 200, 0));
    this.add(m_jcmbDaily_reports,
             new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.EAST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 150, 0, 10), 200, 0));
    this.add(m_jcmbWeekly_reports,
             new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.EAST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 150, 0, 10), 200, 0));
    this.add(m_jcmbMonthly_reports,
             new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.EAST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 150, 0, 10), 200, 0));
    this.add(m_jlblRevolving_Days,
             new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 5, 0, 150), 20, 0));
    this.add(m_jlblAnalyst_Days,
             new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 5, 0, 150), 20, 0));
    this.add(m_jlblMonthly_months,
             new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 5, 0, 150), 20, 0));
    this.add(m_jlblDaily_Reports,
             new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 5, 0, 150), 20, 0));
    // gridwidth 3 here, and 4 on the Weeks label at the end, let these labels span columns to the
    // right of column 2 that hold no other component.
    this.add(m_jlblWeekly_Reports,
             new GridBagConstraints(2, 7, 3, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 5, 0, 150), 20, 0));
    this.add(m_jlblMonthly_Reports,
             new GridBagConstraints(2, 8, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 5, 0, 150), 20, 0));
    // Fill NONE keeps this label at its own width instead of stretching across its cell like the
    // other unit labels.
    this.add(m_jlblDaily_Days,
             new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.NONE,
                                    new Insets(0, 5, 0, 150), 20, 0));
    // Every name label has weighty 1.0, so extra vertical space is split equally among the nine
    // rows rather than gathering at one edge.
    this.add(m_jlblRevolvingD,
             new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 10, 0, 0), 25, 0));
    this.add(m_jlblAnalystD, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 0, 0), 25, 0));
    this.add(m_jlblintervalD, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 0, 0), 25, 0));
    this.add(m_jlblDailyD, new GridBagConstraints(0, 3, 1, 1, 0.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 0, 0), 25, 0));
    this.add(m_jlblWeeklyW, new GridBagConstraints(0, 4, 1, 1, 0.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 0, 0), 25, 0));
    this.add(m_jlblMonthlyM, new GridBagConstraints(0, 5, 1, 1, 0.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 0, 0), 25, 0));
    this.add(m_jlblDailyR, new GridBagConstraints(0, 6, 1, 1, 0.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 0, 0), 25, 0));
    this.add(m_jlblWeeklyR, new GridBagConstraints(0, 7, 1, 1, 0.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 0, 0), 25, 0));
    this.add(m_jlblMonthlyR, new GridBagConstraints(0, 8, 1, 1, 0.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 0, 0), 25, 0));
    // Added last, but its gridy of 4 still places it in the Weekly row beside m_jcmbweekly_weeks.
    this.add(m_jlblWeekly_weeks,
             new GridBagConstraints(2, 4, 4, 1, 0.0, 0.0,
                                    GridBagConstraints.WEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(0, 5, 0, 150), 20, 0));
  }

  /**
   * Joins the nine selected items with " ," in row order, top to bottom. With every combo at its
   * initial selection the result is "1 ,1 ,7 ,60 ,104 ,60 ,5 ,1 ,1". A combo with nothing selected
   * contributes the text "null", because string concatenation renders a null item that way.
   */
  public String getKeyLabel() {
    String strvalue = "";
    strvalue = m_jcmbRevolving_Days.getSelectedItem() + " ,"
               + m_jcmbAnalyst_days.getSelectedItem() + " ,"
               + m_jcmbInterval_days.getSelectedItem() + " ,"
               + m_jcmbDaily_days.getSelectedItem() + " ,"
               + m_jcmbweekly_weeks.getSelectedItem() + " ,"
               + m_jcmbMonthly_months.getSelectedItem() + " ,"
               + m_jcmbDaily_reports.getSelectedItem() + " ,"
               + m_jcmbWeekly_reports.getSelectedItem() + " ,"
               + m_jcmbMonthly_reports.getSelectedItem();

    return strvalue;
  }

  /**
   * Applies comma-separated values to the combos in the same row order getKeyLabel uses. When the
   * tokens run out, the remaining combos keep their current selection, and tokens after the ninth
   * are ignored.
   */
  public void setKeyvalue(String strkeyvalue) {
    // StringTokenizer never returns empty tokens, so ",,7" yields only "7", and that value goes to
    // the first combo. A null argument throws NullPointerException here.
    StringTokenizer strtokens = new StringTokenizer(strkeyvalue,
        ",");
    if(strtokens.hasMoreElements()) {
      // trim removes the space getKeyLabel puts before each comma, so "7 ,14" selects "7" and then
      // "14". For these non-editable combos, a value not in the list leaves the selection
      // unchanged, e.g. "1000" here.
      m_jcmbRevolving_Days.setSelectedItem(strtokens.nextElement().toString().
                                           trim());
    }
    if(strtokens.hasMoreElements()) {
      m_jcmbAnalyst_days.setSelectedItem(strtokens.nextElement().toString().
                                         trim());
    }
    if(strtokens.hasMoreElements()) {
      // The interval list holds only its nine fixed values, so a stored "10" would leave this
      // combo at its previous choice.
      m_jcmbInterval_days.setSelectedItem(strtokens.nextElement().toString().
                                          trim());
    }
    if(strtokens.hasMoreElements()) {
      m_jcmbDaily_days.setSelectedItem(strtokens.nextElement().toString().
                                       trim());
    }
    if(strtokens.hasMoreElements()) {
      m_jcmbweekly_weeks.setSelectedItem(strtokens.nextElement().toString().
                                         trim());
    }
    if(strtokens.hasMoreElements()) {
      m_jcmbMonthly_months.setSelectedItem(strtokens.nextElement().toString().
                                           trim());
    }
    if(strtokens.hasMoreElements()) {
      m_jcmbDaily_reports.setSelectedItem(strtokens.nextElement().toString().
                                          trim());
    }
    if(strtokens.hasMoreElements()) {
      m_jcmbWeekly_reports.setSelectedItem(strtokens.nextElement().toString().
                                           trim());
    }
    if(strtokens.hasMoreElements()) {
      // Last field read. This list ends at "60", so a larger stored count leaves the previous
      // selection in place.
      m_jcmbMonthly_reports.setSelectedItem(strtokens.nextElement().toString().
                                            trim());
    }
  }

}
