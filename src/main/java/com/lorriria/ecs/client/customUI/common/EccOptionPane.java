package com.lorriria.ecs.client.customUI.common;

import javax.swing.JOptionPane;

/**
 * The console's message and confirmation boxes. The static showMessageDialog and
 * showConfirmDialog that the screens call are JOptionPane's own, reached through this class.
 */
public class EccOptionPane extends JOptionPane {
}
