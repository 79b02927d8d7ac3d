package lim;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Classe para tratar dos eventos da classe Lim.
 *
 * @see lim.Lim
 * @see lim.Help
 * @see lim.NewGame
 */
class MyAction extends AbstractAction {
	/**
	* Referência para o Lim pai.
	*/
	Lim parent;
	/**
	 * Construtor da classe MyAction.
	 * Será utilizado para definir eventos para as opções da barra de
	 * menus e para os botões da barra de ferramentas.
	 *
	 * @param label nome a adicionar ao botão ou item de menu
	 * @param image ImageIcon a colocar junto ao botão ou item de menu
	 * @param parent referência para a janela onde se encontra o
	 * botão ou o item de menu
	 */
	MyAction(String label, Icon image, Lim parent) {
		super(label,image);
		// SHORT_DESCRIPTION holds the same text as the label. It serves both as the tooltip and as
		// the key actionPerformed matches.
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
		// Dispatch is by exact, case- and accent-sensitive comparison with the label given at
		// construction, e.g. "Voltar Atrás". A label not listed here does nothing.
		if(getValue(SHORT_DESCRIPTION).equals("Novo Jogo"))
		        parent.newGame();
		else if (getValue(SHORT_DESCRIPTION).equals("Save Game"))
			parent.saveGame();
		else if (getValue(SHORT_DESCRIPTION).equals("Load Game"))
		        parent.loadGame();
		else if (getValue(SHORT_DESCRIPTION).equals("Exit"))
		        parent.exit();
		else if (getValue(SHORT_DESCRIPTION).equals("Ajuda"))
		        parent.help();
		else if (getValue(SHORT_DESCRIPTION).equals("About"))
		        parent.about();
		else if (getValue(SHORT_DESCRIPTION).equals("Confirmar"))
		        parent.confirm();
		else if (getValue(SHORT_DESCRIPTION).equals("Voltar Atrás"))
		        parent.undo();
		else if (getValue(SHORT_DESCRIPTION).equals("Voltar a Fazer"))
		        parent.redo();
	}
}
