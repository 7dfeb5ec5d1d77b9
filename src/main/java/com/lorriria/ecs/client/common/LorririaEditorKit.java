package com.lorriria.ecs.client.common;

import javax.swing.text.StyledEditorKit;

/**
 * Editor kit of the info areas (LorririaTextPane): a styled document that InfoArea fills with its
 * coloured and bold runs.
 */
public class LorririaEditorKit extends StyledEditorKit {
}
