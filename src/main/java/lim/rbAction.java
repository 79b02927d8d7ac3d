package lim;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JRadioButton;

/**
 * Classe para os RadioButton da classe Lim.
 *
 * @see lim.Lim
 * @see lim.Help
 * @see lim.NewGame
 */

class rbAction extends AbstractAction{
  /**
  * Referência para o Lim pai
  */
  Lim parent;

  /**
  * Construtor da classe rbAction.
  * @param parent referência para a janela onde se encontra o
	* botão
  */
  rbAction(Lim parent){
    // The action has no name or icon, and the button text is set afterwards with setText.
    this.parent = parent;
  }

  /**
	 * Método executado sempre que é chamado algum evento para
	 * este objecto.
	 *
	 * @param e evento executado
	 */
  public void actionPerformed(ActionEvent e){
    // The source must be one of the three buttons in Lim.butts, because verifySlider turns its
    // index there into the column number.
    parent.verifySlider((JRadioButton)e.getSource());
  }
}
