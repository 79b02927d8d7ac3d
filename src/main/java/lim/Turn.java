package lim;

import java.io.Serializable;

/**
 * Cada instância de Turn guarda a informação de uma jogada. Como:
 * - qual a coluna que recebeu os discos.
 * - qual a quantidade de discos que foram movidos.
 *
 * @see lim.Board
 * @see lim.Cell
 * @see lim.Disc
 */
class Turn implements Serializable{
  /**
  * Guarda qual a coluna que recebeu o disco.
  * Os valores poderão ser 0, 1 ou 2.
  */
  int column;
  /**
  * Quantidade de discos que foram movidos.
  * Se quant=0 quer dizer que foi colocada apenas uma marca.
  */
  int quant;
  /**
  * Construtor da classe Turn.
  *
  * @param column coluna que recebeu o disco.
  * @param quant quantidade dos discos movidos.
  */
  public Turn(int column,int quant) {
    // Neither value is checked here. Turns are serialized inside the turns Vector of a .lim file,
    // and with no declared serialVersionUID, changing this class's fields breaks loading of older
    // files.
    this.column = column;
    this.quant = quant;
  }
  /**
  * Devolve o valor de column.
  *
  * @return Devolve em que coluna foi movida a marca.
  */
  public int getColumn() {
    return column;
  }
  /**
  * Devolve o valor de quant.
  *
  * @return Devolve a quantidade de discos movidos.
  */
  public int getQuant() {
    return quant;
  }
}
