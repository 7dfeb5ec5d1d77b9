package com.lorriria.ecs.client.framework;

import com.lorriria.ecs.client.customUI.TreeTableModel;
import com.lorriria.ecs.gui.lookandfeel.EccLookandFeel;
import com.lorriria.ecs.tools.ReadWriteINI;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Vector;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Test helper: the main window as JSplash builds it after the login (without the splash's
 * pauses), and small helpers to find windows and buttons the way a user sees them.
 */
public class MainFrameFixture {

	/** The main window of user eccadmin, shown; the welcome dialog is closed. */
	public static EcsMainFrame open() throws Exception {
		UIManager.setLookAndFeel(new EccLookandFeel());
		ReadWriteINI.setDataVector();
		final EcsMainFrame frame = new EcsMainFrame();
		frame.loginUserName = "eccadmin";
		frame.setSize(900, 680);
		final Vector toolVector = frame.getToolVector();
		final TreeTableModel model = frame.createModel();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame.createComponent(toolVector, model);
				frame.setVisible(true);
			}
		});
		closeWindow("Welcome", 3000);
		return frame;
	}

	/** Waits for a showing dialog whose title contains the text. */
	public static JDialog waitForDialog(String titlePart, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle() != null
						&& ((JDialog) w).getTitle().contains(titlePart)) {
					return (JDialog) w;
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	/** Closes the dialog with that title part if it shows up within the time. */
	public static void closeWindow(String titlePart, long millis) throws Exception {
		final JDialog d = waitForDialog(titlePart, millis);
		if (d != null) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					d.dispose();
				}
			});
		}
	}

	/** The first button under the container whose text is the given one. */
	public static AbstractButton findButton(Container c, String text) {
		for (Component comp : c.getComponents()) {
			if (comp instanceof AbstractButton && text.equals(((AbstractButton) comp).getText())) {
				return (AbstractButton) comp;
			}
			if (comp instanceof Container) {
				AbstractButton b = findButton((Container) comp, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** Presses the button with that text in the first showing option pane dialog; returns its message. */
	public static String answerOptionPane(String buttonText, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = findOptionPane((JDialog) w);
					if (pane != null) {
						final AbstractButton b = findButton(pane, buttonText);
						String message = String.valueOf(pane.getMessage());
						if (b != null) {
							SwingUtilities.invokeAndWait(new Runnable() {
								public void run() {
									b.doClick();
								}
							});
						}
						return message;
					}
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	private static JOptionPane findOptionPane(Container c) {
		for (Component comp : c.getComponents()) {
			if (comp instanceof JOptionPane) {
				return (JOptionPane) comp;
			}
			if (comp instanceof Container) {
				JOptionPane p = findOptionPane((Container) comp);
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}
}
