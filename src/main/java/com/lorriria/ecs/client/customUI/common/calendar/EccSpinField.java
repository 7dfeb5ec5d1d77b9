package com.lorriria.ecs.client.customUI.common.calendar;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A number field with up and down arrows, between a minimum and a maximum. Stepping past one
 * end goes round to the other. The year, hour, minute and second choosers extend it and
 * override setValue(int, boolean, boolean) to publish the new value.
 */
public class EccSpinField extends JPanel implements ChangeListener {

	protected JSpinner spinner;
	protected int value;
	protected int minimum = 0;
	protected int maximum = Integer.MAX_VALUE;
	private boolean m_updating = false;

	public EccSpinField() {
		setLayout(new BorderLayout());
		spinner = new JSpinner(new SpinnerNumberModel(Integer.valueOf(0), null, null, Integer.valueOf(1)));
		spinner.setEditor(new JSpinner.NumberEditor(spinner, "#"));
		spinner.setPreferredSize(new Dimension(60, 25));
		spinner.addChangeListener(this);
		add(spinner, BorderLayout.CENTER);
	}

	public void setMinimum(int minimum) {
		this.minimum = minimum;
	}

	public void setMaximum(int maximum) {
		this.maximum = maximum;
	}

	/** Sets the value, held between the minimum and the maximum, and shows it. */
	public void setValue(int newValue) {
		setValue(Math.max(minimum, Math.min(maximum, newValue)), true, true);
	}

	/**
	 * Takes the new value: past an end it goes round to the other end when wrap is set, else
	 * it stops at that end; updateText shows it in the field.
	 */
	protected void setValue(int newValue, boolean wrap, boolean updateText) {
		if (newValue < minimum) {
			newValue = wrap ? maximum : minimum;
		} else if (newValue > maximum) {
			newValue = wrap ? minimum : maximum;
		}
		value = newValue;
		if (updateText) {
			m_updating = true;
			try {
				spinner.setValue(Integer.valueOf(newValue));
			} finally {
				m_updating = false;
			}
		}
	}

	public int getValue() {
		return value;
	}

	/** The arrows or a typed number: the value, gone round past an end, is taken and shown. */
	public void stateChanged(ChangeEvent e) {
		if (m_updating) {
			return;
		}
		int newValue = ((Number) spinner.getValue()).intValue();
		if (newValue < minimum) {
			newValue = maximum;
		} else if (newValue > maximum) {
			newValue = minimum;
		}
		setValue(newValue, true, true);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		spinner.setEnabled(enabled);
	}
}
