/*
 * Draws a horizontal stacked bar of free-space figures for either a host (four segments) or a
 * storage object (three segments). Callers fill in values through the setters, which write into
 * one of two inner holder objects, and choose which diagram to show. paint then passes the
 * graphics context to the holder that matches the diagram type. Each holder sums its figures,
 * rounds the sum up to a multiple of a base to get the axis extent, and derives a tick spacing
 * from that. Figures are converted to pixels against the component's fixed preferred size.
 * Miniature mode draws only the centred bar, while full mode adds a title, axes, ticks and numeric
 * labels.
 */
package com.lorriria.ecs.client.customUI.storage.freespace;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Every drawing coordinate is taken from getPreferredSize rather than the laid-out size, so a
 * component given more room only shows extra background.
 */
public class EccDrawingRectangle extends JComponent
{
    /**
     * Both holders are created in the three-argument constructor, which the other constructors
     * chain to, so setters and getters dereference them without null checks.
     */
    protected EccStorageDataInfo  m_eccStorageDataInfo    = null;
    protected EccHostDataInfo     m_eccHostDataInfo       = null;

    /**
     * Left margin in pixels where the full-size title text starts; the host and storage diagrams
     * each have their own.
     */
    private int m_iStorageStartLocationX = 1;
    private int m_iHostStartLocX         = 1;

    /**
     * Axis extents are rounded up to multiples of these bases: a storage total of 700 gives an
     * extent of 1000, and a host total of 12 gives 15.
     */
    private int m_iStorageBase           = 500;
    private int m_iHostBase              = (5);

    /**
     * Heights of the filled bars; the storage bar is centred on the middle line, so at full size
     * its top is 60 - 13 = 47.
     */
    private int m_iStorageGraphHeight    = 26;
    private int m_iHostGraphHeight       = 36;
    /**
     * Heights of the vertical axis line and the tall ticks, which span half this amount above and
     * below the centre line: from 86 up to 34 at full size.
     */
    private int m_iStorageGraphLineHt    = 52;
    private int m_iHostGraphLineHt       = 52;

    /**
     * Starting tick spacings, which getBaseScale doubles once per base-sized step of the extent.
     */
    private int m_iHostRuleOfThumb       = 1;
    private int m_iStorageRuleOfThumb    = (100);
    /**
     * This width scales the storage bars, while the next field sets the axis line length and tick
     * positions; equal values keep the bars aligned with the ticks.
     */
    int m_iStorageGraphWidth     = 300;
    int m_iStorageGraphLineWidth = 300;

    /**
     * Holds HOST_DIAGRAM or STORAGE_DIAGRAM; setDiagramType refuses any other value.
     */
    private int m_iDiagramType;
    /**
     * Chooses between the small centred bar with no labels and the full diagram, and also selects
     * the preferred and maximum size.
     */
    private boolean m_isMiniature;
    private static final boolean m_s_f_isDebug = true;

    /**
     * Storage segment colours, drawn left to right as allocated, then unmapped, then mapped.
     */
    public static final Color m_s_f_clrAllocated = new Color(132, 158, 222);
    public static final Color m_s_f_clrAvailableMapped = new Color(107, 215, 115);
    public static final Color m_s_f_clrAvailableUnmapped = new Color(239, 190, 107);

    /**
     * Host segment colours, drawn left to right in this order.
     */
    public static final Color m_s_f_clrHDFree = new Color(123, 158, 99);
    public static final Color m_s_f_clrVGFree = new Color(74, 207, 214);
    public static final Color m_s_f_clrFSFree = new Color(255, 101, 206);
    public static final Color m_s_f_clrDBFree = new Color(208, 255, 99);

    /**
     * The two valid types are consecutive so the constructor can range-check them.
     */
    public static final int HOST_DIAGRAM = 1001;
    public static final int STORAGE_DIAGRAM = 1002;
    
    /**
     * Defaults to a full-size host diagram.
     */
    public EccDrawingRectangle()
    {
        this( false );
        return;
    }
    
    public EccDrawingRectangle( boolean miniatureFlag )
    {
        this( miniatureFlag, HOST_DIAGRAM );
        return;
    }
             
    /**
     * Out-of-range types fall back to the host diagram here. Passing them on to setDiagramType
     * alone would leave the type at 0, and paint would then draw nothing but background.
     */
    public EccDrawingRectangle( boolean miniatureFlag, int diagramType )
    {
        if( diagramType < HOST_DIAGRAM || diagramType > STORAGE_DIAGRAM )
        {
            diagramType = HOST_DIAGRAM;
        }

        setDiagramType( diagramType );
        m_isMiniature = miniatureFlag;

        m_eccStorageDataInfo = new EccStorageDataInfo();
        m_eccHostDataInfo = new EccHostDataInfo();

        return;           
    }

    /**
     * Any other value is ignored silently and the previous type is kept.
     */
    public void setDiagramType( int type )
    {
        if( type == HOST_DIAGRAM || type == STORAGE_DIAGRAM )
        {
            m_iDiagramType = type;
        }

        return;
    }

    public int getDiagramType()
    {
        return m_iDiagramType;
    }
    
    /**
     * No repaint or revalidation is triggered here, so callers must request them for the new size
     * and drawing to appear.
     */
    public void setMiniature( boolean isMiniature )
    {
        m_isMiniature = isMiniature;
        return;
    }
        
    public boolean isMiniature()
    {
        return m_isMiniature;
    }

    /**
     * The name is stored only; the full storage diagram prints the fixed title in m_strToPrint
     * instead.
     */
    public void setStorage_ObjectName( String name )
    {
        m_eccStorageDataInfo.m_strObjectName = name;
        return;
    }

    /**
     * The host name is drawn as the left label of the full host diagram, and its width decides
     * where the axis starts.
     */
    public void setHost_ObjectName( String name )
    {
        m_eccHostDataInfo.m_strHostName = name;
        return;
    }

    /**
     * Negative values are dropped without notice, keeping the previous figure; none of the space
     * setters repaint.
     */
    public void setStorage_AllocatedSpace( int space )
    {
        if( space < 0 )
        {
            return;
        }

        m_eccStorageDataInfo.m_iAllocated = space;

        return;
    }

    public void setStorage_MappedSpace( int space )
    {
        if( space < 0 )
        {
            return;
        }

        m_eccStorageDataInfo.m_iMapped = space;

        return;
    }


    public void setStorage_UnmappedSpace( int space )
    {
        if( space < 0 )
        {
            return;
        }

        m_eccStorageDataInfo.m_iUnmapped = space;

        return;
    }

    public String getStorage_ObjectName()
    {
        return m_eccStorageDataInfo.m_strObjectName;
    }

    public String getHost_ObjectName()
    {
        return m_eccHostDataInfo.m_strHostName;
    }

    public int getStorage_AllocatedSpace()
    {
        return m_eccStorageDataInfo.m_iAllocated;
    }

    public int getStorage_MappedSpace()
    {
        return m_eccStorageDataInfo.m_iMapped;
    }


    public int getStorage_UnmappedSpace()
    {
        return m_eccStorageDataInfo.m_iUnmapped;
    }

    /**
     * Like the storage setters, negatives are ignored and the previous figure stays.
     */
    public void setHost_HostDeviceF( int hostDeviceF )
    {
        if( hostDeviceF < 0 )
        {
            return;
        }

        m_eccHostDataInfo.m_iHostDeviceFree = hostDeviceF;

        return;
    }

    public void setHost_VolumeGroupF( int volumeGroupF )
    {
        if( volumeGroupF < 0 )
        {
            return;
        }

        m_eccHostDataInfo.m_iVolumeGroupFree = volumeGroupF;

        return;
    }

    public void setHost_FileSystemF( int fileSystemF )
    {
        if( fileSystemF < 0 )
        {
            return;
        }

        m_eccHostDataInfo.m_iFileSystemFree = fileSystemF;

        return;
    }

    public void setHost_DatabaseF( int dbF )
    {
        if( dbF < 0 )
        {
            return;
        }

        m_eccHostDataInfo.m_iDatabaseFree = dbF;

        return;
    }

    public int getHost_HostDeviceF()
    {
        return m_eccHostDataInfo.m_iHostDeviceFree;
    }

    public int getHost_VolumeGroupF()
    {
        return m_eccHostDataInfo.m_iVolumeGroupFree;
    }

    public int getHost_FileSystemF()
    {
        return m_eccHostDataInfo.m_iFileSystemFree;
    }

    public int getHost_DatabaseF()
    {
        return m_eccHostDataInfo.m_iDatabaseFree;
    }

    /**
     * Clears to the Graphics background colour before painting, after which paint fills again with
     * the component's own background.
     */
    public void update( Graphics g )
    {
        // Fill the background with the default color of this component
        g.clearRect( 0, 0, getSize().width, getSize().height);
        paint( g );
    }
        
    /**
     * Overrides JComponent.paint itself, so borders and child components are not painted. Font and
     * colour are restored at the end, leaving the caller's Graphics as it was.
     */
    public void paint( Graphics g )
    {
        Color oldColor = g.getColor();
        g.setColor( getBackground() );
        g.fillRect( 0, 0, getSize().width, getSize().height );
        Font oldFont = g.getFont();
            
        // Labels use a font two points smaller; getSmallerFont returns null when the current font
        // is null or two points or less.
        g.setFont( getSmallerFont( oldFont, 2 ) );
           
        switch( m_iDiagramType )
        {
            case HOST_DIAGRAM :
                m_eccHostDataInfo.paintHost( g );
                break;
            case STORAGE_DIAGRAM:
                m_eccStorageDataInfo.paintStorage( g );
                break;
            default:
                break;
        }

        g.setFont( oldFont );
        g.setColor( oldColor );

        return;
    }

    /**
     * Builds a font with the same name and style shrunk by the given points, so a 12-point font
     * with points 2 gives 10 points.
     */
    private Font getSmallerFont( Font inputFont, int points )
    {
        Font retVal = null;

        if( inputFont == null || inputFont.getSize() <= points )
        {
            retVal = null;
        }
        else
        {
            retVal = new Font( inputFont.getName(), inputFont.getStyle(), inputFont.getSize()-points );
        }

        return retVal;
    }

    /**
     * Direction 1 draws downward from the point by length, and 0 draws rightward; any other value
     * draws nothing.
     */
    private void drawTick( Graphics g, int direction, int length, int locationX, int locationY )
    {
        if( direction == 1 ) // vertical
        {
            g.drawLine( locationX, locationY, locationX, locationY+length);
        }
        else
        {
            if( direction == 0 ) // horizontal
            {
                g.drawLine( locationX, locationY, locationX+length, locationY );
            }
        }

        return;
    }

    /**
     * Fixed at 120 by 30 in miniature and 360 by 120 otherwise; paintHost and paintStorage lay out
     * every coordinate from this value.
     */
    public Dimension getPreferredSize()
    {
        Dimension  dimRetVal = null;

        if( m_isMiniature )
        {
            dimRetVal = new Dimension( 120, 30 );            
        }
        else
        {
            dimRetVal = new Dimension( 360, 120 );
        }

        return dimRetVal;
    }

    /**
     * Matches the preferred size, so layouts that honour maximums don't stretch the component past
     * the drawn area.
     */
    public Dimension getMaximumSize()
    {
        Dimension  dimRetVal = null;

        if( m_isMiniature )
        {
            dimRetVal = new Dimension( 120, 30 );            
        }
        else
        {
            dimRetVal = new Dimension( 360, 120 );
        }

        return dimRetVal;
    }

    /**
     * Non-static inner class that reads the outer component's miniature flag, layout fields and
     * preferred size directly.
     */
    class EccHostDataInfo 
    {
        int m_iHostDeviceFree = 0;
        int m_iVolumeGroupFree = 0;
        int m_iFileSystemFree = 0;
        int m_iDatabaseFree = 0;

        /**
         * Results of the last getBaseScale call; paintHost reads them right after calling it.
         */
        int m_iTotal = 0;
        int m_iScale = 0;
        int m_iExtent = 0;

        String m_strHostName = "";

        /**
         * Recomputes and caches the sum of the four free figures.
         */
        int getTotal()
        {
            m_iTotal = m_iHostDeviceFree + 
                       m_iVolumeGroupFree +
                       m_iFileSystemFree +
                       m_iDatabaseFree;

            return m_iTotal;
        }

         /**
         * draw the host 
         */
        public void paintHost( Graphics g )
        {
            String stringToPrint = "";
            int x1               = 0;
            int y1               = 0;
            int x2               = 0;
            int y2               = 0;
            int width            = 0;
            int height           = 0;
            int centreY          = 0;

            // Resolves to the outer component's getPreferredSize, since this inner class declares
            // none.
            Dimension dimPreferredSize = getPreferredSize();
                    
            if( m_isMiniature )
            {  
                // Must run before m_iExtent and m_iTotal are read; an all-zero total gives extent
                // 0, which the next line guards against.
                getBaseScale();
                // Pixels per unit are fractional; total 12 gives extent 15 and 110/15, about 7.3.
                float pixelsPerPoint = m_iExtent == 0 ? 0 : (float)( dimPreferredSize.width - 10 ) / m_iExtent;
                width = (int)(pixelsPerPoint* m_iTotal);
                // 30 / 2.2 is about 13.6, truncated to 13 pixels.
                height = (int)(dimPreferredSize.height/2.2);

                // Centres the whole bar. With total 12 and extent 15, width is (int)(7.33 * 12) =
                // 88, so x1 = 60 - 44 = 16 and y1 = 15 - 6 = 9.
                x1 = (dimPreferredSize.width/2 - width/2);
                y1 = (dimPreferredSize.height/2 - height/2);                

                g.setColor(Color.black);
                // Each segment is outlined in black and then filled inside the outline; x1
                // advances by the segment width so the segments abut.
                width =  (int)(pixelsPerPoint* m_iHostDeviceFree);
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrHDFree );
                g.fillRect( x1+1, y1+1, width-2, height-2 );
                

                x1 += width;
                width = (int)(pixelsPerPoint* m_iVolumeGroupFree);
                g.setColor(Color.black);
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrVGFree );
                g.fillRect( x1+1, y1+1, width-2, height-2 );                
                

                x1 += width;
                width = (int)(pixelsPerPoint* m_iFileSystemFree);
                g.setColor(Color.black);
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrFSFree );
                g.fillRect( x1+1, y1+1, width-2, height-2 );



                x1 += width;
                width = (int)(pixelsPerPoint* m_iDatabaseFree);
                g.setColor(Color.black);
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrDBFree );
                g.fillRect( x1+1, y1+1, width-2, height-2 );
                
            }  
            else // not miniature
            {
                // At full size centreY is 60, and the host name sits at the left with its baseline
                // half a line below the centre.
                centreY = dimPreferredSize.height/2;
                x1 = m_iHostStartLocX;
                stringToPrint = m_strHostName;
                g.setColor( Color.black );
                g.drawString( stringToPrint, x1, centreY + g.getFontMetrics().getHeight()/2 );
                
                // The axis starts right after the name, with no gap.
                x1 += g.getFontMetrics().stringWidth( stringToPrint );
                // y1 is the horizontal axis below the centre; with a line height of 52 the
                // vertical line runs from 86 up to 34.
                y1 = centreY + m_iHostGraphLineHt/2;
                x2 = x1;
                y2 = y1 - m_iHostGraphLineHt;
                int tickMarkSize = 6;
                g.drawLine( x1, y1, x2, y2 );

                // A 6-pixel horizontal tick crosses the vertical axis at the centre line, from x1
                // - 3 to x1 + 3.
                drawTick( g, 0, tickMarkSize, x1 - tickMarkSize/2, centreY ); // x-axis tickmark

                getBaseScale();
                // Same fractional scale over 320 pixels; extent 15 gives about 21.3 pixels per unit.
                float pixelsPerPoint = m_iExtent == 0 ? 0 : (float)( EccDrawingRectangle.this.getPreferredSize().width - 40 ) / m_iExtent;
                // The host axis line spans only the total's width, not the whole extent.
                width = (int)(pixelsPerPoint* m_iTotal);
                height = m_iHostGraphHeight;
                g.drawLine( x1, y1, x1+width, y1 );
                tickMarkSize = 4;

                // Tall tick at the origin, running from y1 - 52 down to y1 + 2, just below the
                // axis.
                drawTick( g, 1, m_iHostGraphLineHt + tickMarkSize/2, x1, y1-m_iHostGraphLineHt );

                int lowerBound = 0;
                // Host labels are drawn above the axis at y1 - 10, centred on their tick.
                g.drawString( String.valueOf(lowerBound), (x1 - g.getFontMetrics().stringWidth(String.valueOf(lowerBound))/2), y1 - 10 );

                // limitCheck caps the loop at m_iExtent / m_iScale whole steps. With total 12, the
                // extent is 15 and the scale is 8, giving one step: a short tick labelled 4 at 4
                // units and a tall tick labelled 8 at 8 units.
                int limitCheck = 0;
                for( int loop = 0; 
                     loop < this.m_iExtent && limitCheck < m_iExtent/this.m_iScale; 
                     loop += this.m_iScale )
                {
                    // Each step labels its midpoint with upperBound and its end with the new
                    // lowerBound, so labels advance by half a step.
                    int upperBound = lowerBound + m_iScale/2;
                    drawTick( g, 1, tickMarkSize, x1 + (int)(( loop + this.m_iScale/2 ) * pixelsPerPoint), y1 - tickMarkSize/2 );  // 1/2 height side ticks    
                    g.drawString( String.valueOf(upperBound), (     x1 + (int)(( loop + this.m_iScale/2 ) * pixelsPerPoint) - g.getFontMetrics().stringWidth(String.valueOf(upperBound))/2), y1 - 10 );

                    lowerBound = upperBound + m_iScale/2;

                    // Only a step ending exactly on the extent gets a short closing tick; every
                    // other step end gets a full-height tick.
                    if( loop + m_iScale == this.m_iExtent )
                    {
                        drawTick( g, 1, tickMarkSize, x1 + (int)(( loop + m_iScale ) * pixelsPerPoint), y1 - tickMarkSize/2 ); // last tick
                    }
                    else
                    {
                        drawTick( g, 1, m_iHostGraphLineHt + tickMarkSize/2, x1 + (int)(( loop + m_iScale ) * pixelsPerPoint), y1 - m_iHostGraphLineHt ); 
                    }
                    g.drawString( String.valueOf( lowerBound ), (     x1 + (int)(( loop + m_iScale ) * pixelsPerPoint) - g.getFontMetrics().stringWidth(String.valueOf(lowerBound))/2), y1 - 10 );

                    limitCheck++;                
                }

                // The bar top is placed using m_iStorageGraphHeight while its height is
                // m_iHostGraphHeight, so at full size the host bar spans 47 to 83.
                y1 = centreY - m_iStorageGraphHeight/2;
                g.setColor(Color.black);                
                // Segments are laid end to end from the axis origin, with each width truncated to
                // whole pixels, so the bar can end slightly left of the total's position.
                width = (int)(pixelsPerPoint * m_iHostDeviceFree);
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrHDFree );
                g.fillRect( x1+1, y1+1, width-2, height-2 );

                x1 += width;
                width = (int)(pixelsPerPoint * m_iVolumeGroupFree);
                g.setColor(Color.black);                
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrVGFree );
                g.fillRect( x1+1, y1+1, width-2, height-2 );

                x1 += width;
                width = (int)(pixelsPerPoint * m_iFileSystemFree);
                g.setColor(Color.black);                
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrFSFree );
                g.fillRect( x1+1, y1+1, width-2, height-2 );

                x1 += width;
                width = (int)(pixelsPerPoint * m_iDatabaseFree);
                g.setColor(Color.black);                
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrDBFree );
                g.fillRect( x1+1, y1+1, width-2, height-2 );

            } // end of painting in no miniature               

            return;
        } // end of paintHost()        

        /**
         * Rounds the total up to a multiple of m_iHostBase to get the extent, then doubles the
         * starting spacing once per base step. For total 12, 12 / 5 = 2 with a remainder, giving 3
         * steps, extent 15 and scale 1 * 2 * 2 * 2 = 8.
         */
        int getBaseScale()
        {
            m_iScale = m_iHostRuleOfThumb;
            m_iExtent = 0;
            m_iTotal = getTotal();

            int numberOfLoops = (m_iTotal) / m_iHostBase;  // round the total up to a multiple of the base
            if( numberOfLoops * m_iHostBase != m_iTotal ) // if there is a remainder
            {
                ++numberOfLoops; 
            }
            m_iExtent = numberOfLoops * m_iHostBase;

            // The bound stops the doubling before the int could overflow; a zero total runs no
            // loops and leaves the scale at its start value.
            for( int loop=0; loop<numberOfLoops && m_iScale <= Integer.MAX_VALUE/2; loop++ )
            {   
                m_iScale *= 2;
            }

            return m_iScale;
        }       
    }

    /**
     * Holds the three storage figures and draws the storage bar, reading the outer component's
     * settings directly just as the host holder does.
     */
    class EccStorageDataInfo
    {
        int m_iAllocated = 0;    
        int m_iUnmapped = 0;
        int m_iMapped = 0;

        String m_strObjectName = "";
        /**
         * Fixed title drawn at the left of the full storage diagram.
         */
        String m_strToPrint = "Storage";

        int m_iTotal = 0;
        int m_iExtent = 0;
        int m_iScale;

        int getTotal()
        {
            m_iTotal = this.m_iAllocated + this.m_iUnmapped + this.m_iMapped;

            return m_iTotal;
        }

        /**
         * Same rounding as the host version, with base 500 and a starting spacing of 100. For
         * total 700 there is 1 step plus a remainder, so 2 steps, extent 1000 and scale 100 * 2 *
         * 2 = 400.
         */
        int getBaseScale()
        {
            m_iScale = 0;
            m_iExtent = 0;
            m_iTotal = getTotal();

            int numberOfLoops = (m_iTotal) / m_iStorageBase;// round the total up to a multiple of the base
            if( numberOfLoops * m_iStorageBase != m_iTotal ) // if there is a remainder
            {
                ++numberOfLoops; 
            }
            m_iExtent = numberOfLoops * m_iStorageBase;

            m_iScale = m_iStorageRuleOfThumb;
            for( int loop=0; loop<numberOfLoops && m_iScale <= Integer.MAX_VALUE/2; loop++ )
            {   
                m_iScale *= 2;
            }

            return m_iScale;
        }
                    
        /**
         * draw the storage 
         */
        public void paintStorage( Graphics g )
        {
            String stringToPrint = "";
            int x1               = 0;
            int y1               = 0;
            int x2               = 0;
            int y2               = 0;
            int width            = 0;
            int height           = 0;
            int centreY          = 0;

            Dimension dimPreferredSize = getPreferredSize();
                    
            // Same centred layout as the host miniature bar, but with three segments: allocated,
            // unmapped, then mapped.
            if( m_isMiniature )
            {  
                getBaseScale();
                // Fractional pixels per unit, as in the host bar; extent 500 gives 110/500 = 0.22.
                float pixelsPerPoint = m_iExtent == 0 ? 0 : (float)( dimPreferredSize.width - 10 ) / m_iExtent;
                // With total 700 and extent 1000, width is (int)(0.11 * 700) = 77, so the bar
                // starts at x 60 - 38 = 22.
                width = (int)(pixelsPerPoint* m_iTotal);
                height = (int)(dimPreferredSize.height/2.2);

                x1 = (dimPreferredSize.width/2 - width/2);
                y1 = (dimPreferredSize.height/2 - height/2);                

                g.setColor(Color.black);
                width =  (int)(pixelsPerPoint* m_iAllocated);
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrAllocated );
                g.fillRect( x1+1, y1+1, width-2, height-2 );
                

                x1 += width;
                width = (int)(pixelsPerPoint* m_iUnmapped);
                g.setColor(Color.black);
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrAvailableUnmapped );
                g.fillRect( x1+1, y1+1, width-2, height-2 );                
                

                x1 += width;
                width = (int)(pixelsPerPoint* m_iMapped);
                g.setColor(Color.black);
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrAvailableMapped );
                g.fillRect( x1+1, y1+1, width-2, height-2 );
                
            }  
            else // not miniature
            {
                centreY = dimPreferredSize.height/2;
                x1 = m_iStorageStartLocationX;
                stringToPrint = m_strToPrint;
                g.setColor( Color.black );
                g.drawString( stringToPrint, x1, centreY + g.getFontMetrics().getHeight()/2 );
                
                x1 += g.getFontMetrics().stringWidth( stringToPrint ) + 4; // 4 pixels to the side to avoid collision.
                y1 = centreY + m_iStorageGraphLineHt/2;
                x2 = x1;
                // As on the host axis, this vertical line rises from y1 toward the top.
                y2 = y1 - m_iStorageGraphLineHt;
                int tickMarkSize = 6;
                g.drawLine( x1, y1, x2, y2 );

                drawTick( g, 0, tickMarkSize, x1 - tickMarkSize/2, centreY ); // x-axis tickmark

                getBaseScale();
                // Axis positions use m_iStorageGraphLineWidth; with extent 1000 that is 300 / 1000
                // = 0.3 pixels per unit.
                float pixelsPerPoint = m_iExtent == 0 ? 0 : (float)m_iStorageGraphLineWidth / m_iExtent;
                width = (int)(pixelsPerPoint* m_iTotal);
                height = m_iStorageGraphHeight;
                // Unlike the host axis, the storage axis always spans the full line width whatever
                // the total.
                g.drawLine( x1, y1, x1+m_iStorageGraphLineWidth, y1 );
                tickMarkSize = 4;

                drawTick( g, 1, m_iStorageGraphLineHt + tickMarkSize/2, x1, y1-m_iStorageGraphLineHt );

                int lowerBound = 0;
                // Storage labels go one font height below the axis, centred on their tick.
                g.drawString( String.valueOf(lowerBound), x1 - g.getFontMetrics().stringWidth(String.valueOf(lowerBound))/2, y1 + g.getFontMetrics().getHeight() );

                // With extent 1000 and scale 400, two steps run: labels 200, 400, 600 and 800
                // follow the 0, tall ticks stand at 400 and 800, and the axis past 800 gets no
                // tick.
                int limitCheck = 0;
                for( int loop = 0; 
                     loop < this.m_iExtent && limitCheck < m_iExtent/this.m_iScale; 
                     loop += this.m_iScale )
                {
                    int upperBound = lowerBound + m_iScale/2;
                    // These midpoint ticks hang below the axis, from y1 + 2 to y1 + 6, whereas
                    // host midpoint ticks straddle it.
                    drawTick( g, 1, tickMarkSize, x1 + (int)(( loop + m_iScale/2 ) * pixelsPerPoint), y1 + tickMarkSize/2 );  // 1/2 height side ticks    
                    g.drawString( String.valueOf(upperBound), x1 + (int)(( loop + m_iScale/2 ) * pixelsPerPoint) - g.getFontMetrics().stringWidth(String.valueOf(upperBound))/2, y1 + g.getFontMetrics().getHeight() );

                    lowerBound = upperBound + m_iScale/2;

                    if( loop + m_iScale == this.m_iExtent )
                    {
                        drawTick( g, 1, tickMarkSize, x1 + (int)(( loop + m_iScale ) * pixelsPerPoint), y1 - tickMarkSize/2 ); // last tick
                    }
                    else
                    {
                        drawTick( g, 1, m_iStorageGraphLineHt + tickMarkSize/2, x1 + (int)(( loop + m_iScale ) * pixelsPerPoint), y1 - m_iStorageGraphLineHt ); 
                    }
                    g.drawString( String.valueOf(lowerBound), x1 + (int)(( loop + m_iScale ) * pixelsPerPoint) - g.getFontMetrics().stringWidth(String.valueOf(lowerBound))/2, y1 + g.getFontMetrics().getHeight() );

                    limitCheck++;                
                }

                y1 = centreY - m_iStorageGraphHeight/2;
                // The bars are scaled by m_iStorageGraphWidth; while it equals the line width,
                // this matches the axis scale and segments line up with the labels.
                pixelsPerPoint = m_iExtent == 0 ? 0 : (float)m_iStorageGraphWidth / m_iExtent;
                g.setColor(Color.black);                
                width = (int)(pixelsPerPoint * m_iAllocated);
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrAllocated );
                // A fill of width-1 and height-1 covers exactly the inside of the drawRect
                // outline, whereas the host bars' width-2 leaves a one-pixel unfilled strip at the
                // right and bottom.
                g.fillRect( x1+1, y1+1, width-1, height-1 );
                
                // The next segment starts on the previous segment's right outline, so adjacent
                // outlines share one pixel column.
                x1 += width;
                width = (int)(pixelsPerPoint * m_iUnmapped);
                g.setColor(Color.black);                
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrAvailableUnmapped );
                g.fillRect( x1+1, y1+1, width-1, height-1 );
                
                x1 += width;
                width = (int)(pixelsPerPoint * m_iMapped);
                g.setColor(Color.black);             
                g.drawRect( x1, y1, width, height );
                g.setColor( m_s_f_clrAvailableMapped );
                g.fillRect( x1+1, y1+1, width-1, height-1 );
            }                            

            return;
        } // end of paintStorage()      

    }   

}
