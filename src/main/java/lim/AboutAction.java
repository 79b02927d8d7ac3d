/*
 * Swing action for the About dialog's close button: it shows the given text and icon, repeats the
 * text as its tooltip, and disposes the dialog it was created for.
 */
package lim;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class AboutAction extends AbstractAction {
	About parent;
	AboutAction(String text, Icon img, About parent) {
		super(text,img);
		putValue(SHORT_DESCRIPTION, text);
		this.parent = parent;
	}
	public void actionPerformed(ActionEvent e) {
			parent.dispose();
	}
}
