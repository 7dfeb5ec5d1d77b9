package com.lorriria.ecs.gui.lookandfeel;

import com.lorriria.ecs.client.customUI.LorririaColorsAndFonts;
import com.lorriria.ecs.tools.ReadWriteINI;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.UIDefaults;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.IconUIResource;

/**
 * Designs the user interface definition of ECC's elements on top of the Windows look
 * and feel in order to customize the look and feel for this user interface.
 * 
 * Overrides <I>initComponentDefaults(javax.swing.UIDefaults)</I> to fill the UIDefaults table.
 * <p>
 * Changes the Windows look and feel defaults using the help of ECC GUI elements.
 * </p> 
 */
public class EccLookandFeel extends WindowsLookAndFeel {

/**
 * Sets ECC GUI elements to be used to create individual user interface
 * delegate objects for each component.
 * 
 * @param table  table that receives the UI class defaults
 */
protected void initClassDefaults(UIDefaults table)  {
    super.initClassDefaults(table);

	try {
		String[] defaults={ "ToolTipUI",
							"com.lorriria.ecs.client.common.LorririaToolTipUI",
							"TableHeaderUI",
							"com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl",
							"SplitPaneUI",
							"com.lorriria.ecs.client.customUI.LorririaSplitPaneUI",
							"TableUI",
							"com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTableUI"
							};
		table.putDefaults(defaults);
	} catch(Exception e) {e.printStackTrace();}

  }
// Class to use for obtaining resources.
static Class windowsLookAndFeelClass;

/**
 * Fills a UIDefaults with ECC GUI items on top of the Windows look and feel defaults.
 *
 * @param table	table that contains the initial UI defaults
 */
protected void initComponentDefaults(UIDefaults table) {
   super.initComponentDefaults(table);

	Class loadClass        = null;				
	ColorUIResource blackColor = new ColorUIResource( Color.black );
    
	if( windowsLookAndFeelClass == null ) { // Class not in cache
		windowsLookAndFeelClass = classForName( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" );
	}
      
	loadClass = windowsLookAndFeelClass;
      
	// *** FileChooser ***
	table.put( "FileChooser.newFolderIcon",    makeIcon( loadClass, "icons/NewFolder.gif" ) );
	table.put( "FileChooser.upFolderIcon",     makeIcon( loadClass, "icons/UpFolder.gif" ) );
	table.put( "FileChooser.homeFolderIcon",   makeIcon( loadClass, "icons/HomeFolder.gif" ) );
	table.put( "FileChooser.detailsViewIcon",  makeIcon( loadClass, "icons/DetailsView.gif" ) );
	table.put( "FileChooser.listViewIcon",     makeIcon( loadClass, "icons/ListView.gif" ) );
      
	// *** FileView Icons ***
	table.put( "FileChooser.directoryIcon",    makeIcon( loadClass, "icons/Directory.gif" ) );
	table.put( "FileChooser.fileIcon",         makeIcon( loadClass, "icons/File.gif" ) );
	table.put( "FileChooser.computerIcon",     makeIcon( loadClass, "icons/Computer.gif" ) );
	table.put( "FileChooser.hardDriveIcon",    makeIcon( loadClass, "icons/HardDrive.gif" ) );
	table.put( "FileChooser.floppyDriveIcon",  makeIcon( loadClass, "icons/FloppyDrive.gif" ) );
      
    // *** OptionPane ***
    table.put( "InternalFrame.icon",           makeIcon( loadClass, "icons/JavaCup.gif" ) );
    table.put( "OptionPane.errorIcon",         makeIcon( loadClass, "icons/Error.gif" ) );
    table.put( "OptionPane.informationIcon",   makeIcon( loadClass, "icons/Inform.gif" ) );
    table.put( "OptionPane.warningIcon",       makeIcon( loadClass, "icons/Warn.gif" ) );
    table.put( "OptionPane.questionIcon",      makeIcon( loadClass, "icons/Question.gif" ) );
      
    // *** Tree ***
    table.put( "Tree.openIcon",                makeIcon( loadClass, "icons/TreeOpen.gif" ) );
    table.put( "Tree.closedIcon",              makeIcon( loadClass, "icons/TreeClosed.gif" ) );
    table.put( "Tree.leafIcon",                makeIcon( loadClass, "icons/TreeLeaf.gif" ) );

    table.put( "FileView.directoryIcon",       makeIcon( loadClass, "icons/Directory.gif" ) );
    table.put( "FileView.fileIcon",            makeIcon( loadClass, "icons/File.gif" ) );
    table.put( "FileView.computerIcon",        makeIcon( loadClass, "icons/Computer.gif" ) );
    table.put( "FileView.hardDriveIcon",       makeIcon( loadClass, "icons/HardDrive.gif" ) );
    table.put( "FileView.floppyDriveIcon",     makeIcon( loadClass, "icons/FloppyDrive.gif" ) );
      

  Object[] defaults=	{ "Button.font", 					getButtonFont(),
						  "MenuBar.font", 					getMenuFont(),
						  "Menu.font", 						getMenuFont(),
						  "MenuItem.font", 					getMenuItem(),
						  "CheckBox.font", 					getLabelFont(),
						  "CheckBoxMenuItem.font", 			getDefaultFont(),
						  "ToggleButton.font", 				getDefaultFont(),
						  "RadioButton.font", 				getDefaultFont(),
						  "ToolTip.font", 					getDefaultFont(),
						  "ProgressBar.font", 				getDefaultFont(),
						  "Panel.font", 					getDefaultFont(),
						  "CheckBoxMenuItem.acceleratorFont",getDefaultFont(),
						  "PopupMenu.font", 				getDefaultFont(),
						  "Label.font", 					getLabelFont(),
						  "List.font", 						getDefaultFont(),
						  "ComboBox.font", 					getDefaultFont(),
						  "TextField.font", 				getDefaultFont(),
						  "PasswordField.font", 			getDefaultFont(),
						  "TextArea.font", 					getDefaultFont(),
						  "TextPane.font", 					getDefaultFont(),
						  "EditorPane.font", 				getDefaultFont(),
						  "ScrollPane.font", 				getDefaultFont(),
						  "TabbedPane.font", 				getDefaultFont(),
						  "Table.font", 					getTable(),
						  "TableHeader.font", 				getTableHeader(),
						  "ToolBar.font", 					getDefaultFont(),
						  "ProgressBar.font", 				getDefaultFont(),
						  "OptionPane.font", 				getDefaultFont(),
						  "ColorChooser.font", 				getDefaultFont(),
						  "InternalFrame.titleFont", 		getDefaultFont(),
						  "Table.focusCellHighlightBorder",	new EmptyBorder (0,0,0,0),
						  "Tree.openIcon",					new IconUIResource(new ImageIcon("images/tree/FolderArrow.gif")),
						  "Tree.closedIcon",				new IconUIResource(new ImageIcon("images/tree/EccFolder.gif")),
						  "Tree.leafIcon",					new IconUIResource(new ImageIcon("images/tree/filesystem.gif")),
						  "OptionPane.informationIcon",		new IconUIResource(new ImageIcon("images/alerts/Confirm.gif")),
				          "TitledBorder.font", 				getDefaultFont(),
						  "ComboBox.disabledForeground",	blackColor,
						  "TextField.inactiveForeground",	blackColor,
						  "TextArea.inactiveForeground",	blackColor
						 };


	table.putDefaults(defaults);
  }

/** 
 * Gets a <I>menuFont</i> property and returns a menu Font.
 *
 * @return Font	menu font
 */
public Font getMenuFont()  {
    int fontStyle    = LorririaColorsAndFonts.getFontStyle("MENUBARELEMENT") ;
    int fontSize  	 = Integer.parseInt(ReadWriteINI.readINIFile("MENUBARELEMENT","font-size")) ;
    String fontName  = ReadWriteINI.readINIFile("MENUBARELEMENT","font-family") ;

	return new Font(fontName,fontStyle,fontSize);
  }

/** 
 * Gets a <I>menuItemfont</i> property and returns a MenuItem Font.
 *
 * @return Font	menuItemfont
 */
public Font getMenuItem()  {
	int fontStyle = LorririaColorsAndFonts.getFontStyle("MENUBARELEMENT") ;
    int fontSize  = Integer.parseInt(ReadWriteINI.readINIFile("MENUBARELEMENT","font-size")) ;
    String fontName = ReadWriteINI.readINIFile("MENUBARELEMENT","font-family") ;

    return new Font(fontName,fontStyle,fontSize);
 }
/**
 * Gets a <I>buttonFont</i> property and returns a button Font.
 *
 * @return  Font	buttonFont
 */
public Font getButtonFont()  {
     int fontStyle = LorririaColorsAndFonts.getFontStyle("BUTTONFONT") ;
     int fontSize = Integer.parseInt(ReadWriteINI.readINIFile("BUTTONFONT","font-size")) ;
     String fontName = ReadWriteINI.readINIFile("BUTTONFONT","font-family") ;

     return new Font(fontName,fontStyle,fontSize);
  }
/**
 * Gets a <I>labelFont</i> property and returns a label Font.
 *
 * @return Font	labelFont
 */
public Font getLabelFont()  {
     int fontStyle = LorririaColorsAndFonts.getFontStyle("LABELFONT") ;
     int fontSize = Integer.parseInt(ReadWriteINI.readINIFile("LABELFONT","font-size")) ;
     String fontName = ReadWriteINI.readINIFile("LABELFONT","font-family") ;

     return new Font(fontName,fontStyle,fontSize);
  }
  
/** 
 * Gets a <i>defaultFont</i> property and returns a Default Font.
 *
 * @return Font		defaultfont
 */ 
public Font getDefaultFont()  {
    int fontStyle = LorririaColorsAndFonts.getFontStyle("DEFAULTFONT") ;
    int fontSize = Integer.parseInt(ReadWriteINI.readINIFile("DEFAULTFONT","font-size")) ;
    String fontName = ReadWriteINI.readINIFile("DEFAULTFONT","font-family") ;

    return new Font(fontName,fontStyle,fontSize);
}

/** 
 * Gets a <i>TableHeader</i> property and returns a TableHeader Font.
 *
 * @return Font		TableHeader
 */ 
public Font getTableHeader()  {
     int fontStyle = LorririaColorsAndFonts.getFontStyle("TARGETHEADER") ;
     int fontSize = Integer.parseInt(ReadWriteINI.readINIFile("TARGETHEADER","font-size")) ;
     String fontName = ReadWriteINI.readINIFile("TARGETHEADER","font-family") ;

     return new Font(fontName,fontStyle,fontSize);
  }
  
/** 
 * Gets a <i>Table</i> property and returns a Table Font.
 *
 * @return Font		Table
 */ 
public Font getTable()  {
    int fontStyle = LorririaColorsAndFonts.getFontStyle("TARGETTABLE") ;
    int fontSize  = Integer.parseInt(ReadWriteINI.readINIFile("TARGETTABLE","font-size")) ;
    String fontName = ReadWriteINI.readINIFile("TARGETTABLE","font-family") ;

    return new Font(fontName,fontStyle,fontSize);
  }
	/**
	 * Returns the Class object associated with the class or interface with the given string name.
	 * 
	 * @param  className string representation of the desired Class
	 * @return the class object for the named class
	 */
	static Class classForName(String className) {
		try{
			return Class.forName( className );
		}catch( ClassNotFoundException e ) {
        	throw new NoClassDefFoundError ( e.getMessage() );
		}
	}

}
