package lim;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Classe para tratar dos eventos da classe Help.
 *
 * @see lim.Lim
 * @see lim.Help
 * @see lim.NewGame
 */
class HelpAction extends AbstractAction {
	/**
	* Referência para o Help pai.
	*/
	Help parent;
	/**
	 * Construtor da classe HelpAction.
	 * Será utilizado para definir um evento para o botão sair do
	 * Help.
	 *
	 * @param label nome a adicionar ao botão
	 * @param image ImageIcon a colocar junto ao botão
	 * @param parent referência para a janela onde se encontra o
	 * botão
	 */
	HelpAction(String label, Icon image, Help parent) {
		// The label and icon become the action's name and small icon, so the button shows both.
		super(label, image);
		this.parent = parent;
	}

	/**
	 * Método executado sempre que é chamado algum evento para
	 * este objecto.
	 *
	 * @param e evento executado
	 */
	public void actionPerformed(ActionEvent e) {
    // Disposes only the Help frame given to the constructor, and the applet is not touched.
    parent.dispose();
	}

}
