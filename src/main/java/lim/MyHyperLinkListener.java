package lim;

import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Classe para seguir as ligações da página de ajuda.
 *
 * @see lim.Help
 */
class MyHyperLinkListener implements HyperlinkListener {
	/**
	* Editor onde é mostrada a ajuda.
	*/
	JEditorPane editorPane;
	/**
	 * Construtor da classe MyHyperLinkListener.
	 *
	 * @param editorPane editor onde serão mostradas as ligações
	 */
	MyHyperLinkListener(JEditorPane editorPane) {
		this.editorPane = editorPane;
	}
	/**
	 * Mostra no editor a página da ligação escolhida.
	 *
	 * @param e evento da ligação
	 */
	public void hyperlinkUpdate(HyperlinkEvent e) {
		// Only a click (ACTIVATED) changes the page; hover events (ENTERED, EXITED) are ignored.
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			try {
				// A page that fails to load raises no dialog, because the exception is caught and
				// ignored.
				editorPane.setPage(e.getURL());
			} catch (IOException io) {
			}
		}
	}
}
