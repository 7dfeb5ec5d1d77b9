/*
 * Drives the real launch and login windows through their Swing components and checks that each
 * step either refuses bad input with a message or moves on to the next window. The end-to-end test
 * starts the launch utility and finds text fields and buttons by walking the component tree. It
 * answers option panes through MainFrameFixture and polls the open frames until the expected one
 * shows. The second test calls the static user check directly, with no window. Clicks are queued
 * on the event thread so the test thread stays free to answer the modal dialogs they open.
 */
package com.lorriria.ecs.client.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** The program's start: the launch screen, the login and the main window behind the splash. */
public class LaunchAndLoginTest {

	/**
	 * Collects text fields depth first, in component order, into the given list. A JTextField is
	 * itself a Container, so the else keeps the search from descending into the fields it has just
	 * added.
	 */
	private static List<JTextField> textFields(Container c, List<JTextField> found) {
		for (Component comp : c.getComponents()) {
			if (comp instanceof JTextField) {
				found.add((JTextField) comp);
			} else if (comp instanceof Container) {
				textFields((Container) comp, found);
			}
		}
		return found;
	}

	/**
	 * Uses invokeLater rather than invokeAndWait because the click may open a modal option pane,
	 * which would block until answered. The caller answers it afterwards with answerOptionPane.
	 */
	private static void click(final AbstractButton b) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	/**
	 * Polls every 200 ms until a showing frame of that type appears, and returns null on timeout.
	 * A 5000 ms limit gives about 25 passes.
	 */
	private static Frame showing(Class type, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			for (Frame f : Frame.getFrames()) {
				if (type.isInstance(f) && f.isShowing()) {
					return f;
				}
			}
			Thread.sleep(200);
		}
		return null;
	}

	@Test
	public void launchRefusesAnUnknownHostThenLoginOpensTheMainWindow() throws Exception {
		LorririaLaunchUtility.main(new String[0]);
		Frame launch = showing(LorririaLaunchUtility.class, 5000);
		assertNotNull("launch screen", launch);
		List<JTextField> fields = textFields((Container) launch, new ArrayList<JTextField>());
		// The two fields are told apart by their content: the one holding "localhost" is taken as
		// the host field, so the test does not depend on their order.
		JTextField host = fields.get(0).getText().equals("localhost") ? fields.get(0) : fields.get(1);
		JTextField port = host == fields.get(0) ? fields.get(1) : fields.get(0);
		host.setText("otherhost");
		click(MainFrameFixture.findButton((Container) launch, "Submit"));
		String message = MainFrameFixture.answerOptionPane("OK", 5000);
		assertTrue(message, message.contains("otherhost is unknown"));
		// The pause gives the event thread time to clear both fields after the pane closes.
		Thread.sleep(300);
		assertEquals("", host.getText());
		assertEquals("", port.getText());

		// Padding and upper case check that the host is still accepted after trimming and case
		// folding.
		host.setText(" LOCALHOST ");
		port.setText("5799");
		click(MainFrameFixture.findButton((Container) launch, "Submit"));
		Frame login = showing(LoginScreen.class, 5000);
		assertNotNull("login screen", login);
		assertFalse(launch.isShowing());

		List<JTextField> loginFields = textFields((Container) login, new ArrayList<JTextField>());
		loginFields.get(0).setText("nobody");
		click(MainFrameFixture.findButton((Container) login, "OK"));
		message = MainFrameFixture.answerOptionPane("OK", 5000);
		assertTrue(message, message.contains("is not an ECC user"));
		Thread.sleep(500);
		assertEquals("", loginFields.get(0).getText());

		loginFields.get(0).setText("admin");
		loginFields.get(1).setText("admin");
		click(MainFrameFixture.findButton((Container) login, "OK"));
		// The 40 second limit leaves time for the splash before the main window shows.
		Frame main = showing(EcsMainFrame.class, 40000);
		assertNotNull("main window after the splash", main);
		assertEquals("admin", EcsMainFrame.loginUserName);
		assertTrue(((EcsMainFrame) main).leftTArea.getText().contains("admin"));
	}

	@Test
	public void usersFileDecidesWhoLogsIn() {
		// Only the exact pair passes: a password differing only in case, a wrong password or an
		// unknown name all fail.
		assertTrue(LoginScreen.checkUser("eccadmin", "eccadmin"));
		assertFalse(LoginScreen.checkUser("eccadmin", "ECCADMIN"));
		assertFalse(LoginScreen.checkUser("eccadmin", "wrong"));
		assertFalse(LoginScreen.checkUser("nobody", "eccadmin"));
	}
}
