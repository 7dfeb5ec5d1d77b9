/*
 * Stand-in for outside code that no registry serves: the JDK ships its Windows look and feel only
 * on Windows. Written from the project's caller (gui/lookandfeel/EccLookandFeel, which extends it):
 * a plain look and feel on top of Metal, with the icon helper the caller uses.
 */
package com.sun.java.swing.plaf.windows;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIDefaults;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.basic.BasicLookAndFeel;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalIconFactory;
import javax.swing.plaf.metal.MetalLookAndFeel;

/** A Metal look and feel under the Windows look and feel's name. */
public class WindowsLookAndFeel extends MetalLookAndFeel {

    /** Metal's own icons standing in for the Windows icon files that this stand-in does not ship. */
    private static final Map<String, Object> METAL_ICONS = new HashMap<String, Object>();

    static {
        METAL_ICONS.put("NewFolder.gif", MetalIconFactory.getFileChooserNewFolderIcon());
        METAL_ICONS.put("UpFolder.gif", MetalIconFactory.getFileChooserUpFolderIcon());
        METAL_ICONS.put("HomeFolder.gif", MetalIconFactory.getFileChooserHomeFolderIcon());
        METAL_ICONS.put("DetailsView.gif", MetalIconFactory.getFileChooserDetailViewIcon());
        METAL_ICONS.put("ListView.gif", MetalIconFactory.getFileChooserListViewIcon());
        METAL_ICONS.put("Directory.gif", MetalIconFactory.getTreeFolderIcon());
        METAL_ICONS.put("File.gif", MetalIconFactory.getTreeLeafIcon());
        METAL_ICONS.put("Computer.gif", MetalIconFactory.getTreeComputerIcon());
        METAL_ICONS.put("HardDrive.gif", MetalIconFactory.getTreeHardDriveIcon());
        METAL_ICONS.put("FloppyDrive.gif", MetalIconFactory.getTreeFloppyDriveIcon());
        METAL_ICONS.put("JavaCup.gif", MetalIconFactory.getInternalFrameDefaultMenuIcon());
        METAL_ICONS.put("TreeOpen.gif", MetalIconFactory.getTreeFolderIcon());
        METAL_ICONS.put("TreeClosed.gif", MetalIconFactory.getTreeFolderIcon());
        METAL_ICONS.put("TreeLeaf.gif", MetalIconFactory.getTreeLeafIcon());
        // Metal ships these four as files of the same names.
        METAL_ICONS.put("Error.gif", BasicLookAndFeel.makeIcon(MetalLookAndFeel.class, "icons/Error.gif"));
        METAL_ICONS.put("Inform.gif", BasicLookAndFeel.makeIcon(MetalLookAndFeel.class, "icons/Inform.gif"));
        METAL_ICONS.put("Warn.gif", BasicLookAndFeel.makeIcon(MetalLookAndFeel.class, "icons/Warn.gif"));
        METAL_ICONS.put("Question.gif", BasicLookAndFeel.makeIcon(MetalLookAndFeel.class, "icons/Question.gif"));
    }

    /**
     * Uses Metal's plain theme: the newer default theme puts its own icons into the defaults after
     * initComponentDefaults, over the ones a subclass chose there.
     */
    protected void createDefaultTheme() {
        setCurrentTheme(new DefaultMetalTheme());
    }

    public String getName() {
        return "Windows";
    }

    public String getID() {
        return "Windows";
    }

    public String getDescription() {
        return "The Windows look and feel (stand-in on Metal)";
    }

    public boolean isNativeLookAndFeel() {
        return false;
    }

    public boolean isSupportedLookAndFeel() {
        return true;
    }

    /**
     * A lazy icon value for a UIDefaults table: the image file gifFile beside baseClass when the
     * class path holds it, else the Metal icon of the same kind, else null.
     */
    public static Object makeIcon(final Class<?> baseClass, final String gifFile) {
        return new UIDefaults.LazyValue() {
            public Object createValue(UIDefaults table) {
                java.net.URL url = baseClass.getResource(gifFile);
                if (url != null) {
                    return new IconUIResource(new ImageIcon(url));
                }
                Object icon = METAL_ICONS.get(gifFile.substring(gifFile.lastIndexOf('/') + 1));
                if (icon instanceof UIDefaults.LazyValue) {
                    icon = ((UIDefaults.LazyValue) icon).createValue(table);
                }
                return icon instanceof Icon ? icon : null;
            }
        };
    }
}
