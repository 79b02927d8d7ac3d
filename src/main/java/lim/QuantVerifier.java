package lim;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.JTextField;

/**
 * Classe para verificar a entrada no campo de texto da janela NewGame.
 * Não permitirá a colocação de caracteres, nem a colocação de números
 * maiores do que maxQuant ou 0.
 *
 * @see lim.Lim
 * @see lim.Help
 * @see lim.NewGame
 */
class QuantVerifier extends InputVerifier {
  /**
  * Valor máximo que poderá ser inserido no campo de texto.
  */
  int maxQuant;
  /**
  * Referência para o slider.
  */
  JSlider slider;
  /**
  * Construtor da classe QuantVerifier.
  * Será utilizado para definir um evento para o campo de texto da
  * janela NewGame.
  *
  * @param quant Valor máximo de maxQuant.
  * @param slider referência para o slider
  */
  QuantVerifier(int quant,JSlider slider){
    maxQuant = quant;
    this.slider = slider;
  }
  /**
  * Método executado sempre que é feita uma inserção no campo de texto.
  *
  * @param comp referência para o campo de texto.
  * @see lim.NewGame
  */
  public boolean verify(JComponent comp) {
    JTextField field = (JTextField) comp;
    try{
      // Round-trips the text through Integer, e.g. "007" becomes "7". Empty, non-numeric or
      // out-of-int text such as "99999999999" becomes "0".
      field.setText((new Integer(field.getText())).toString());
    } catch(NumberFormatException e){
      field.setText("0");
    }
    int aux = new Integer(field.getText());
    // Clamps to 1..maxQuant, e.g. with 50, "80" becomes "50", and "0" or "-3" becomes "1".
    if(aux>maxQuant) field.setText(""+maxQuant);
    if (aux<1) field.setText("1");

    /**
    * Serve para actualizar o slider,após uma inserção no campo de
    * texto.
    */
    slider.setValue(new Integer(field.getText()));
    // Always true, so focus can always leave the field, and bad input is corrected rather than
    // refused.
    return true;
  }
  /**
  * Define qual o valor máximo de disco aceitavel numa coluna.
  *
  * @param max valor máximo.
  */
  public void setMaxQuant(int max) {
    // Changes only the bound used by later verify calls, and the slider's range is left as it is.
    maxQuant = max;
  }
  /**
  * Devolve a altura máxima de cada coluna.
  *
  * @return Altura máxima de uma coluna.
  */
  public int getMaxQuant() {
    return maxQuant;
  }
}
