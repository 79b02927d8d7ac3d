package lim;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Classe para tratar dos eventos da classe NewGame.
 *
 * @see lim.Lim
 * @see lim.Help
 * @see lim.NewGame
 */
class NewGameAction extends AbstractAction {
	/**
	* Referência para o NewGame pai.
	*/
	NewGame parent;
	/**
	 * Construtor da classe NewGameAction.
	 * Será utilizado para definir os eventos dos botões da janela
	 * NewGame.
	 *
	 * @param label nome a adicionar ao botão
	 * @param image ImageIcon a colocar junto ao botão
	 * @param parent referência para a janela onde se encontra o
	 * botão
	 */
	NewGameAction(String label, Icon image, NewGame parent) {
		super(label,image);
		// The label is stored as SHORT_DESCRIPTION, giving the button a tooltip and
		// actionPerformed a key to compare.
		putValue(SHORT_DESCRIPTION,label);
		this.parent = parent;
	}

	/**
	 * Método executado sempre que é chamado algum evento para
	 * este objecto.
	 *
	 * @param e evento executado
	 */
	public void actionPerformed(ActionEvent e) {
		// Only "Ok" and "Cancelar" act, and they must match the labels passed in the NewGame
		// constructor. Any other label does nothing.
		if(getValue(SHORT_DESCRIPTION).equals("Ok"))
		        parent.startGame();
		else if (getValue(SHORT_DESCRIPTION).equals("Cancelar"))
			parent.exit();
	}

}
