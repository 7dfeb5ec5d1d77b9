package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JSplitPane;

public class LorririaSplitPane extends JSplitPane
{
  // Horizontal split pane:
  //  Left component: leftComponent()
  //  Right component: rightComponent()
  // Vertical split pane
  //  Top Component: leftComponent()
  //  Bottom Component: rightComponent()
  Component contents=null;
  private static int DEFAULT_DIV_SIZE    = 7;
  private static int DEFAULT_CUSTOM_DIV_SIZE    = 8;


  public static int LEFT_HALF = 1;
  public static int RIGHT_HALF = 2;
  public static int TOP_HALF    =LEFT_HALF;
  public static int BOTTOM_HALF=RIGHT_HALF;
  public boolean isJavaVersion1_3 = false;
  boolean isPainted = false;
  boolean hasCustomLocation = false;
  int locationInt;
  double locationDouble;
  private double initialDividerLocation = -1;
  private int initialDividerLocationInt = -1;
  boolean customUI = false;
  double proportionalLocation = -1;
  boolean veryFirst = true;
  double LOCATION = .5d;
  private Dimension oldSize  = new Dimension(0,0);

  public void setCustomUI(boolean customUI)
  {
    this.customUI = customUI;
    if (this.customUI)
    {
     ((LorririaSplitPaneUI)getUI()).setMainDivider(true);
     setDividerSize(DEFAULT_CUSTOM_DIV_SIZE);
     setOneTouchExpandable(true);
    }
    else
    {
     setDividerSize(DEFAULT_DIV_SIZE);
     setOneTouchExpandable(false);
     ((LorririaSplitPaneUI)getUI()).setMainDivider(false);
    }
  }
  public boolean getCustomUI()
  {
    return customUI;
  }
  public LorririaSplitPane() {
    init();
    // A zero minimum size lets an enclosing split pane shrink this one to nothing.
    super.setMinimumSize(new Dimension(0,0));
  }
  public LorririaSplitPane(int newOrientation) {
    super(newOrientation);
    super.setMinimumSize(new Dimension(0,0));
    init();
  }
  public LorririaSplitPane(int newOrientation,
                         Component newLeftComponent,
                         Component newRightComponent) {
    this(newOrientation);
    setLeftComponent(newLeftComponent);
    setRightComponent(newRightComponent);
    setContents(this);
    super.setMinimumSize(new Dimension(0,0));

  }
  public LorririaSplitPane(Component newLeftComponent,
                         Component newRightComponent) {
    this(JSplitPane.HORIZONTAL_SPLIT,newLeftComponent,newRightComponent);
    super.setMinimumSize(new Dimension(0,0));
  }

  public LorririaSplitPane(Component newLeftComponent, Component newRightComponent, boolean customUI) {
    super(JSplitPane.HORIZONTAL_SPLIT,newLeftComponent,newRightComponent);
    this.customUI = customUI;
    super.setMinimumSize(new Dimension(0,0));
    init();
  }

  public LorririaSplitPane(int newOrientation, boolean customUI) {
    this(newOrientation);
    setCustomUI(customUI);
    super.setMinimumSize(new Dimension(0,0));
  }
  public LorririaSplitPane(int newOrientation,
                        Component newLeftComponent, Component newRightComponent, boolean customUI) {
    this(newOrientation, customUI);
    setLeftComponent(newLeftComponent);
    setRightComponent(newRightComponent);
    super.setMinimumSize(new Dimension(0,0));
    init();
  }

  private void init() {
    setUI(LorririaSplitPaneUI.createUI(this));
    if (!customUI)
    {
      setDividerSize(DEFAULT_DIV_SIZE);
      setOneTouchExpandable(false);
    }
    else
    {
      setDividerSize(DEFAULT_CUSTOM_DIV_SIZE);
      setOneTouchExpandable(true);
      if (getUI() instanceof LorririaSplitPaneUI)
        ((LorririaSplitPaneUI)getUI()).setMainDivider(true);
    }
    super.setMinimumSize(new Dimension(0,0));
    init1();
  }
  private void init1() {
      veryFirst = true;
      // Keeps the remembered proportional divider position when the pane is resized
      addComponentListener(new ComponentAdapter()
      {
       public void componentResized(ComponentEvent ce)
       {
         Component c = ce.getComponent();
         if (c instanceof LorririaSplitPane)
         {
           LorririaSplitPane lorririaSplitPane = (LorririaSplitPane) c;
           if (getTopLevelAncestor() instanceof EcsMainFrame)
           {
             // Resizes are ignored until the first paint has run, and while the pane is invalid.
             if (!veryFirst && c.isValid())
             {
               // proportionalLocation is tested first so that needSetDivider, which updates
               // oldSize, only runs once a proportion exists.
               if (proportionalLocation>0 && needSetDivider(getSize()))
               {
                    // A remembered proportion can exceed 1 when the divider sat past the usable
                    // length, and JSplitPane can then reject it; the failure is printed and layout
                    // continues.
                    try
                    {
                      lorririaSplitPane.setDividerLocation(proportionalLocation);
                    }
                    catch (IllegalArgumentException ise)
                    {
                      System.out.println(ise);
                    }
                   validate();
                }
             }
           }
       }
      }
      });
      super.setMinimumSize(new Dimension(0,0));
  }
  /** Returns true if the size differs from the last one seen, and remembers the new size. */
  final boolean needSetDivider(Dimension newSize)
  {
    Dimension deltas= new Dimension(0,0);
    deltas.height = oldSize.height-newSize.height;
    deltas.width = oldSize.width - newSize.width;
    boolean retVal = true;
    if (deltas.height==0 && deltas.width==0)
         retVal = false;
     oldSize = newSize;
     return retVal;
    }
    public void setInitialDividerLocation(double proportion)
    {
      initialDividerLocation = proportion;
    }
    public void setInitialDividerLocation(int location)
    {
      initialDividerLocationInt = location;
    }
    public void setDividerLocation(int location)
    {
      // Before the first paint only the pixel position is recorded; paint() applies it later, once
      // the pane has a real size.
      if (!isPainted)
      {
        hasCustomLocation = true;
        locationInt = location;
        locationDouble = -1;
      }
      else
        super.setDividerLocation(location);
    }
    public void setDividerLocation(double proportion)
    {
      // Before the first paint the proportion is both passed on at once and recorded for paint() to
      // reapply; the int form is set to -1 so paint() picks this one. It is recorded after the
      // call, since JSplitPane hands the proportion on to setDividerLocation(int), which records
      // the pixel value of the unsized pane.
      if (!isPainted)
      {
        super.setDividerLocation(proportion);
        hasCustomLocation = true;
        locationDouble = proportion;
        locationInt = -1;
      }
      else
        if (proportion <0 || proportion >1)
        {
          Component leftComponent=getLeftComponent();
          if (leftComponent == null || leftComponent.getPreferredSize()==null)
            super.setDividerLocation(proportion);
          else
            super.resetToPreferredSizes();
        }
        else
          super.setDividerLocation(proportion);
    }
    public void paint(Graphics g)
    {
      // The first paint applies a deferred location in this order: initial proportion, initial
      // pixel value, then the last setDividerLocation call. After isPainted is set,
      // setDividerLocation goes straight to JSplitPane. This runs before JSplitPane paints, whose
      // first paint would otherwise set a location of its own through setDividerLocation(int),
      // which would be recorded in place of the caller's.
      if (!isPainted)
      {
        isPainted=true;
        if (initialDividerLocation!=-1)
          super.setDividerLocation(initialDividerLocation);
        else if (initialDividerLocationInt!=-1)
           setDividerLocation(initialDividerLocationInt);
        else if (hasCustomLocation)
          if (locationInt >= 0)
            super.setDividerLocation(locationInt);
          else
            setDividerLocation(locationDouble);
       }
      super.paint(g);
        rememberDividerLocation(g);
      // Painting again shows the divider at the location just applied instead of the one from the
      // first pass.
      super.paint(g);
    }
    private void rememberDividerLocation(Graphics g)
   {
     Dimension size=getSize();
     double prop=0;
     if (getTopLevelAncestor() instanceof EcsMainFrame)
     {
       if (this instanceof LorririaSplitPane)
       {
         int dividerLocation = getDividerLocation();
         int orientation = getOrientation();
         // The divider's own thickness is taken from the length. For example, width 507 with
         // divider size 7 gives 500, so a divider at 175 gives 0.35.
         int w = size.width-getDividerSize();
         int h = size.height-getDividerSize();
         if (orientation == VERTICAL_SPLIT)
         {
           if (h==0)
             prop=0;
           else
           prop = (dividerLocation*1.0d)/h;
         }
         if (orientation == HORIZONTAL_SPLIT)
         {
           if (w==0)
             prop=0;
           else
             prop = (dividerLocation*1.0d)/w;
         }
         proportionalLocation = prop;
       }
     }
    // The first call places the divider at 0.35 when no location was given before the first paint,
    // and ends the startup phase, after which the resize listener begins reapplying
    // proportionalLocation.
    if (veryFirst)
    {
      veryFirst = false;
      if (!hasCustomLocation && initialDividerLocation==-1 && initialDividerLocationInt==-1)
        super.setDividerLocation(0.35);
    }
  }
  public void setContents(Component comp)
  {
    contents = comp;
  }
  /**
   * The argument is not used.
   */
  public Component getContents(Component comp)
  {
    return contents;
  }
  /**
   * Creates a new divider holding the components of this divider.
   * @return new created <code>LorririaSplitPane</code>
   * @see #split(int, int, Component)
   */
  public Component split()
  {
    // Adding the components to the new pane takes them out of this one, so this pane ends up with
    // both halves empty.
    LorririaSplitPane right = new LorririaSplitPane(orientation);
    right.setLeftComponent(getLeftComponent());
    right.setRightComponent(getRightComponent());
    this.setContents(right);
    return right;
  }
  public Component split1()
  {
    //  Top Component: leftComponent()
    //  Bottom Component: rightComponent()
    LorririaSplitPane right = new LorririaSplitPane(orientation);
    // The bottom gets the current left component and the top gets a split copy of the right one.
    // The top is null when the right component is neither LorririaSplittable nor LorririaSplitPane.
    right.setBottomComponent(getLeftComponent());
    right.setTopComponent(getClone(getRightComponent()));
    return right;
  }

  private static Component getClone(Component w)
  {
    if (w instanceof LorririaSplittable)
    {
      return ((LorririaSplittable)w).split();
    }
    else if (w instanceof LorririaSplitPane)
    {
      return ((LorririaSplitPane)w).split();
    }
    return null;
  }
  public LorririaSplitPane split(int newOrientation,Component left, Component right)
  {
    // A component in neither half is treated as the right half.
    int leftRight = RIGHT_HALF;
    if (left == getLeftComponent())
      leftRight = LEFT_HALF;
    else if (left == getRightComponent())
      leftRight = RIGHT_HALF;
    return split(newOrientation,leftRight,right);
  }
  public Component replaceComponent(Component replaceThis,
                              Component withThis)
  {
    // Swapping a component can move the divider, so the old pixel position is restored, but only
    // when a component was replaced.
    int divLoc = getDividerLocation();
    Component result = getRightComponent();
    if (result==replaceThis)
      setRightComponent(withThis);
    else
    {
      result = getLeftComponent();
      setLeftComponent(withThis);
    }
    if (result!=null)
      setDividerLocation(divLoc);
    return withThis;
  }
  /** Replaces one half of this divider with a new divider holding the existing component of that half.
   * @param newOrientation <code>JSplitPane.VERTICAL_SPLIT or JSplitPane.HORIZONTAL_SPLIT</code>
   * @param leftOrRight <code>LEFT_HALF</code> or <code>RIGHT_HALF</code>, the half to be split
   * @param otherHalf a Component used in the right or bottom half of the new divider
   * @return created <code>LorririaSplitPane</code> divider
   * @see #split()
   */
  public LorririaSplitPane split(int newOrientation,
                          int leftOrRight,
                          Component otherHalf)
  {
    int divLoc = getDividerLocation();
    // The existing component moves into the new pane, and the new pane then takes its place in
    // this one.
    Component existingComponent = (leftOrRight==LEFT_HALF?getLeftComponent():getRightComponent());
    LorririaSplitPane newSplitPane =
        new LorririaSplitPane(
        newOrientation,
        existingComponent,
        otherHalf);
    if (leftOrRight ==LEFT_HALF)
      setLeftComponent(newSplitPane);
    else
      setRightComponent(newSplitPane);
    setDividerLocation(divLoc);
    return newSplitPane;
  }
  public void setLeftComponent(Component comp)
  {
    boolean firstWas = false;
    // Once the first side is filled while the other already holds a component, the divider is
    // reset to the preferred sizes of both.
    if (super.getLeftComponent()==null && super.getRightComponent()!=null)
      firstWas = true;
    super.setLeftComponent(comp);
    adjustComponent(comp);
    if (firstWas)
      resetToPreferredSizes();
  }
  private void adjustComponent(Component comp)
  {
    if (comp instanceof LorririaSplittable)
    {
      LorririaSplittable splittable = (LorririaSplittable)comp;
      // This back-link lets the component reach the pane that holds it.
      splittable.setSplitPane(this);
    }
    if (comp instanceof JSplitPane)
    {
      JSplitPane splitPane = (JSplitPane)comp;
      // A nested split pane drops its border so borders do not stack at each level.
      splitPane.setBorder(null);
    }
  }
  public void setRightComponent(Component comp)
  {
    boolean firstWas = false;
    if (super.getRightComponent()==null && super.getLeftComponent()!=null)
      firstWas = true;
    super.setRightComponent(comp);
    adjustComponent(comp);
    if (firstWas)
      resetToPreferredSizes();
  }
  public void setTopComponent(Component comp)
  {
    super.setTopComponent(comp);
    adjustComponent(comp);
  }
  public void setBottomComponent(Component comp)
  {
    super.setBottomComponent(comp);
    adjustComponent(comp);
  }
  /**
   *
   * @param that the component to remove.  the other component remains.
   * @return the component that remains
   */
  public Component unsplit(Component that)
  {
    // When `that` is in neither half, the right component is kept.
    Component other = (that==getRightComponent()?
                       getLeftComponent():
                       getRightComponent());
    Container parent = getParent();
    if (parent instanceof LorririaSplitPane)
    {
      LorririaSplitPane container = (LorririaSplitPane) parent;
      container.replaceComponent(this,other);
    }
    else if (parent instanceof JSplitPane)
    {
      JSplitPane container = (JSplitPane)parent;
      int divLoc = container.getDividerLocation();
      if (container.getRightComponent()==this)
        container.setRightComponent(other);
      else
        container.setLeftComponent(other);
      container.setDividerLocation(divLoc);
    }
    else if (parent != null)
    {
      // The index is unchanged after the swap and now holds `other`, so no slot matches twice.
      for (int i=0; i< parent.getComponentCount();i++)
      {
        if (parent.getComponent(i)==this)
        {
          parent.remove(i);
          parent.add(other,i);
        }
      }
      parent.validate();
    }
    if (other instanceof LorririaSplittable && parent instanceof LorririaSplitPane)
    {
      LorririaSplittable splittable = (LorririaSplittable) other;
      splittable.setSplitPane((LorririaSplitPane)parent);
    }
    // The removed component no longer points back at this pane.
    if (that instanceof LorririaSplittable)
    {
      LorririaSplittable splittable = (LorririaSplittable) that;
      splittable.setSplitPane(null);
    }
    return other;
  }
}
