/*
 * Builds and runs an "Execute Later" dialog. A panel, built once, lets the user choose between a
 * new task list name and an existing entry in a combo box, type a task name, and press OK. Key and
 * focus listeners on the task name field decide whether OK is enabled. OK starts a LongTask and a
 * one-second Swing Timer, which copies the task's progress into a bar and hides the dialog when
 * the task reports done. Both constructors go through initialize, which builds the panel before it
 * creates the timer.
 */
package com.lorriria.ecs.client.customUI.target.storage;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.LongTask;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * Each get... builder makes a new widget and stores it in its field, so the panel must be built
 * only once; the null check in getMetaVolumePane ensures this.
 */
public class EccStorageExecLr extends JDialog {
	private JProgressBar progressBar;

	private Timer timer;

	/**
	 * The timer's period in milliseconds, so the progress bar is refreshed once per second.
	 */
	public static final int ONE_SECOND = 1000;

	private JButton startButton;

	private JButton cancelButton;

	/**
	 * Created in initialize, started by OK and polled by the timer.
	 */
	private LongTask task;

	private String newline = "\n";

	private JPanel meta_volume_pane = null;

	private JButton help_button = null;

	private JLabel title1_label = null;

	private JLabel title2_label = null;

	private JLabel title3_label = null;

	private JLabel title4_label = null;

	private JLabel task_name_label = null;

	private JTextField task_list_textfield = null;

	private JTextField task_name_textfield = null;

	private JComboBox existing_box = null;

	private JCheckBox alert_box = null;

	private JProgressBar progressbar;

	private JRadioButton new_task_rbutton = null;

	private JRadioButton existing_rbutton = null;

	protected EcsMainFrame main_frame;

	/**
	 * Stays null when the dialog is built through the one-argument constructor.
	 */
	protected LorririaTreeXMLDAO selectedHost = null;

	protected String[] policies;

	/**
	 * The owner is a new JFrame rather than the main window, and main_frame and selectedHost keep
	 * their defaults.
	 */
	public EccStorageExecLr(String name) {
		super(new JFrame());
		initialize();
	}

	/**
	 * Standalone launch: sets the platform look and feel and calls ReadWriteINI.setDataVector
	 * before building the dialog with a null owner and host; any exception is printed, not
	 * rethrown.
	 */
	public static void main(String[] args) {

		try {
			UIManager.setLookAndFeel(UIManager
					.getSystemLookAndFeelClassName());
			ReadWriteINI.setDataVector();
			EccStorageExecLr sceh = new EccStorageExecLr(null, null);
			sceh.setVisible(true);
			sceh.setLocation(260, 200);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public EccStorageExecLr(EcsMainFrame main_frame,
			LorririaTreeXMLDAO selectedHost) {
		super(main_frame);
		this.main_frame = main_frame;
		this.selectedHost = selectedHost;
		initialize();

	}

	/**
	 * Starts disabled; setButtonStatus enables it once the task name field has text. Its listener
	 * is attached in getMetaVolumePane.
	 */
	private JButton getOKButton() {
		startButton = new JButton();
		startButton.setName("startButton");
		startButton.setText("OK");
		startButton.setEnabled(false);
		return startButton;
	}

	private JButton getCancelButton() {
		cancelButton = new JButton();
		cancelButton.setName("cancelButton");
		cancelButton.setText("Cancel");
		return cancelButton;
	}

	private JButton getHelpButton() {
		help_button = new JButton();
		help_button.setName("help_button");
		help_button.setText("Help");
		help_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CommonClass.showHelp();
			}
		});
		return help_button;
	}

	private JLabel getTitle1Label() {
		title1_label = new JLabel();
		title1_label.setName("title1_label");
		title1_label
				.setText("The Task List name will allow you to view execution progress");
		return title1_label;
	}

	private JLabel getTitle2Label() {
		title2_label = new JLabel();
		title2_label.setName("title2_label");
		title2_label
				.setText("of your actions in the Task View when this Task List is selected.");
		return title2_label;
	}

	private JLabel getTitle3Label() {
		title3_label = new JLabel();
		title3_label.setName("title3_label");
		title3_label
				.setText("You may save several Tasks under one Task List and");
		return title3_label;
	}

	private JLabel getTitle4Label() {
		title4_label = new JLabel();
		title4_label.setName("title4_label");
		title4_label.setText("execute them later at the same time.");
		return title4_label;
	}

	private JLabel getTaskNameLabel() {
		task_name_label = new JLabel();
		task_name_label.setName("task_name_label");
		task_name_label.setText("Task Name");
		return task_name_label;
	}

	private JRadioButton getNewTaskRButton() {
		new_task_rbutton = new JRadioButton();
		new_task_rbutton.setName("new_task_rbutton");
		new_task_rbutton.setText("New");
		new_task_rbutton.setSelected(true);
		return new_task_rbutton;
	}

	private JRadioButton getExistingRButton() {
		existing_rbutton = new JRadioButton();
		existing_rbutton.setName("existing_rbutton");
		existing_rbutton.setText("Exitsing");
		return existing_rbutton;
	}

	/**
	 * Disabled until the Existing radio button is picked.
	 */
	private JComboBox getExistingBox() {
		existing_box = new JComboBox();
		existing_box.setName("storage_policy_box");
		existing_box.setEnabled(false);
		return existing_box;
	}

	private JTextField getTaskListText() {
		task_list_textfield = new JTextField();
		task_list_textfield.setName("task_list_textfield");
		return task_list_textfield;
	}

	/**
	 * TextEntered adds listeners to task_name_textfield, so the field must be assigned before that
	 * call.
	 */
	private JTextField getTaskNameText() {
		task_name_textfield = new JTextField();
		task_name_textfield.setName("task_name_textfield");
		TextEntered();
		return task_name_textfield;
	}

	/**
	 * Draws only the titled "Task List" frame; the radio buttons and fields are added to the outer
	 * pane, not to this panel.
	 */
	private JPanel getTopPanel() {
		JPanel tpanel = new JPanel();
		new Layouter(tpanel);
		tpanel.setBorder(BorderFactory.createTitledBorder("Task List"));
		return tpanel;
	}

	/**
	 * The null check stops later calls from building a second set of widgets and overwriting the
	 * fields that the listeners read. If any step throws, the error is printed and the partly
	 * filled pane is still cached and returned.
	 */
	private JPanel getMetaVolumePane() {
		if (meta_volume_pane == null) {
			try {
				meta_volume_pane = new JPanel();
				meta_volume_pane.setName("meta_volume_pane");
				meta_volume_pane.setPreferredSize(new Dimension(400, 350));
				Layouter meta_volume_layouter = new Layouter(meta_volume_pane);
				meta_volume_layouter.add(getTitle1Label(), 70, 70, 880, 120,
						true, 0, 0, 0, 0, 0);
				meta_volume_layouter.add(getTitle2Label(), 70, 140, 880, 180,
						true, 0, 0, 0, 0, 0);
				meta_volume_layouter.add(getTitle3Label(), 70, 195, 750, 250,
						true, 0, 0, 0, 0, 0);
				meta_volume_layouter.add(getTitle4Label(), 70, 260, 580, 300,
						true, 0, 0, 0, 0, 0);

				meta_volume_layouter.add(getNewTaskRButton(), 40, 450, 200,
						520, true, 0, 0, 0, 0, 0);
				// The two radio buttons share no ButtonGroup, so ButtonListener deselects the
				// other one by hand.
				new_task_rbutton.addActionListener(new ButtonListener());

				meta_volume_layouter.add(getExistingRButton(), 40, 545, 200,
						605, true, 0, 0, 0, 0, 0);
				existing_rbutton.addActionListener(new ButtonListener());

				meta_volume_layouter.add(getTaskListText(), 240, 450, 920, 520,
						true, 0, 0, 0, 0, 0);
				meta_volume_layouter.add(getExistingBox(), 240, 545, 920, 615,
						true, 0, 0, 0, 0, 0);
				meta_volume_layouter.add(getTopPanel(), 20, 350, 960, 670,
						true, 0, 0, 0, 0, 0);
				meta_volume_layouter.add(getTaskNameLabel(), 20, 700, 240, 770,
						true, 0, 0, 0, 0, 0);
				meta_volume_layouter.add(getTaskNameText(), 220, 700, 960, 770,
						true, 0, 0, 0, 0, 0);
				meta_volume_layouter.add(getOKButton(), 490, 860, 615, 940,
						true, 0, 0, 0, 0, 0);
				startButton.addActionListener(new ButtonListener());
				// the bar the timer moves while the task runs
				progressBar = new JProgressBar();
				meta_volume_layouter.add(progressBar, 20, 950, 480, 990, true, 0, 0, 0, 0, 0);

				meta_volume_layouter.add(getCancelButton(), 630, 860, 805, 940,
						true, 0, 0, 0, 0, 0);
				cancelButton.addActionListener(new ButtonListener());
				meta_volume_layouter.add(getHelpButton(), 820, 860, 960, 940,
						true, 0, 0, 0, 0, 0);

			} catch (java.lang.Throwable e) {
				handleException(e);
				e.printStackTrace();
			}
		}
		return meta_volume_pane;
	}

	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Key press, key release and focus gain all call setButtonStatus, so OK follows the text after
	 * every keystroke, deletions included; focus loss does nothing.
	 */
	private void TextEntered() {
		task_name_textfield.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				super.keyPressed(e);
				setButtonStatus();
			}

			public void keyReleased(KeyEvent e) {
				super.keyReleased(e);
				setButtonStatus();
			}

		});

		task_name_textfield.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {

			}

			public void focusGained(FocusEvent e) {
				super.focusGained(e);
				setButtonStatus();
			}
		});
	}

	/**
	 * OK is on only while a task name is typed. The button starts disabled.
	 */
	final void setButtonStatus() {
		// startButton is created after these listeners are attached; this works because they fire
		// only on user input, after the pane is complete.
		startButton.setEnabled(task_name_textfield.getText().length() != 0);
	}

	/**
	 * The panel is built before the timer so that progressBar exists by the time the timer's
	 * callback runs; the Timer is created here but started only by OK.
	 */
	private void initialize() {
		this.setName("exe");
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setSize(400, 300);
		this.setTitle("Execute Later");
		getContentPane().add(getMetaVolumePane());
		task = new LongTask();
		timer = new Timer(ONE_SECOND, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {

				// Integer division maps the task's count onto the bar's default 0 to 100 range: a
				// current of 2550 shows 25, and 10000 or more fills the bar.
				progressBar.setValue(task.getCurrent() / 100);
				// When the task is done, the timer stops, the bar goes back to its minimum for a
				// later run, and the dialog is hidden rather than disposed.
				if (task.done()) {
					timer.stop();
					progressBar.setValue(progressBar.getMinimum());
					setVisible(false);
				}

			}
		});

	}

	/**
	 * One class serves all four buttons; each instance tests the event source, so only the branch
	 * for the clicked button runs.
	 */
	class ButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == startButton) {
				// Starts the task first, then the poller that reports its progress.
				task.go();
				timer.start();
			}
			if (e.getSource() == cancelButton) {
				// Cancel only hides the dialog; this branch does not stop the task or the timer.
				setVisible(false);
			}
			if (e.getSource() == existing_rbutton) {
				System.out.println("Existing Button");
				// Existing mode takes the task list from the combo box, so only the list field is
				// turned off; the task name is still typed, and typing it enables OK.
				task_list_textfield.setEnabled(false);
				task_name_textfield.setEnabled(true);
				existing_box.setEnabled(true);
				new_task_rbutton.setSelected(false);

			}
			// New mode re-enables the list field and disables the combo box, the reverse of the
			// Existing branch.
			if (e.getSource() == new_task_rbutton) {
				System.out.println("Task Button");
				task_list_textfield.setEnabled(true);
				task_name_textfield.setEnabled(true);
				existing_box.setEnabled(false);
				existing_rbutton.setSelected(false);
			}
		}
	}

}
