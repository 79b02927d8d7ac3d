package lim;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Classe que cria uma janela nova onde mostraremos algumas informações
 * importantes para criar um novo jogo, como quem começa, qual a altura
 * máxima de discos nas colunas.
 * Esta janela conterá apenas um painel que irá ser modal relativamente
 * à janela do jogo.
 *
 * @see lim.Cell
 * @see lim.Help
 * @see lim.Lim
 */
class NewGame extends JDialog {
  /**
  * Referência para a Lim, janela principal do programa.
  */
  Lim parent;
  /**
  * Painel principal de janela NewGame.
  */
  JPanel backGround;
  /**
  * Nome do jogo desenhado na janela NewGame.
  */
  JLabel gameName = new JLabel("Lim");
  /**
  * Versão do jogo mostrada ao utilizador.
  */
  JLabel gameVersion = new JLabel("v1.0 beta");
  /**
  * Variável para indicar quem começará o jogo.
  * Se selecionado será o jogador 1. Caso contrário será o jogador 2.
  */
  JCheckBox first = new JCheckBox("Jogar Primeiro?",true);
  /**
  * Vetor que guarda as várias labels utilizadas na parte gráfica.
  */
  JLabel[] lbls = new JLabel[2];
  /**
  * Ação para o botão ok.
  * @see lim.NewGameAction#actionPerformed
  */
  NewGameAction acOk;
  /**
  * Ação para o botão cancel.
  * @see lim.NewGameAction#actionPerformed
  */
  NewGameAction acCancel;
  /**
  * Botão Ok.
  */
  JButton okBt;
  /**
  * Botão cancel.
  */
  JButton cancelBt;
  /**
  * Ícone para o botão de ok.
  */
  ImageIcon okIc;
  /**
  * Ícone para o botão de sair.
  */
  ImageIcon cancelIc;
  /**
  * Slider para definir a altura máxima das colunas.
  */
  JSlider sliderQuant = new JSlider();
  /**
  * Text field para mostrar o valor do slider.
  */
  JTextField quantidade = new JTextField();
  /**
  * Verificador para o campo de texto.
  * @see lim.QuantVerifier#verify
  */
  QuantVerifier qVer = new QuantVerifier(50,sliderQuant);

  /**
  * Construtor da classe NewGame.
  * Irá definir a parte gráfica da janela. Colocar os vários
  * elementos na janela.
  * @param applet referência à classe Lim
  */
  public NewGame(JApplet applet) {
    // The cast requires the applet to be a Lim, and any other JApplet throws ClassCastException.
    parent = (Lim)applet;
		setResizable(false);
		// The size is fixed and not resizable because every child is placed with absolute bounds
		// on a null layout.
		setSize(300,350);
		setTitle("New Game");
    // Closing the window has the same effect as Cancelar: the dialog is disposed and no game is
    // started.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		backGround = (JPanel)this.getContentPane();
		backGround.setLayout(null);
		okIc = new ImageIcon(Lim.class.getResource("images/confirm.png"));
		cancelIc = new ImageIcon(Lim.class.getResource("images/cancel.png"));
		acOk = new NewGameAction("Ok",okIc,this);
		acCancel = new NewGameAction("Cancelar",cancelIc,this);

    gameName.setFont(new Font("Serif", Font.BOLD, 18));
    gameName.setForeground(new Color(55,30,55));
    gameName.setBounds(0,20,145,30);
    gameVersion.setBounds(155,22,150,30);
    gameName.setHorizontalAlignment(JLabel.RIGHT);
    gameVersion.setHorizontalAlignment(JLabel.LEFT);

    first.setBounds(110,90,130,20);

		lbls[0] = new JLabel("Escolher quem começa:");
		lbls[1] = new JLabel("Número máximo de discos (por coluna):");
		lbls[0].setBounds(0,60,300,20);
		lbls[1].setBounds(0,140,300,20);
		lbls[0].setHorizontalAlignment(JLabel.CENTER);
		lbls[1].setHorizontalAlignment(JLabel.CENTER);

		okBt = new JButton(acOk);
		okBt.setBounds(10,250,130,30);
		// Enter in the dialog triggers Ok.
		getRootPane().setDefaultButton(okBt);
		cancelBt = new JButton(acCancel);
		cancelBt.setBounds(150,250,130,30);

		quantidade.setText(""+qVer.getMaxQuant());
		quantidade.setHorizontalAlignment(JTextField.CENTER);
		quantidade.setInputVerifier(qVer);
		// The slider spans 10..50 and starts at 50. The maximum is set before the value so the
		// value is not clamped.
		sliderQuant.setMaximum(qVer.getMaxQuant());
		sliderQuant.setMinimum(10);
		sliderQuant.setValue(qVer.getMaxQuant());
		quantidade.setBounds(50,175,35,23);
		sliderQuant.setBounds(100,180,140,20);

		backGround.add(quantidade);
		backGround.add(sliderQuant);
    backGround.add(gameName);
    backGround.add(gameVersion);
    backGround.add(first);
		backGround.add(lbls[0]);
		backGround.add(lbls[1]);
		backGround.add(okBt);
		backGround.add(cancelBt);

		sliderQuant.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				sliderQuant_stateChanged(e);
			}
		});
	}
  /**
  * Atualizar o text field quando alteramos o slider.
  */
	void sliderQuant_stateChanged(ChangeEvent e) {
		int q = ((JSlider)e.getSource()).getValue();
		// Keeps the shown value at or above the slider minimum of 10.
		if(q<10) q = 10;
		quantidade.setText(""+q);
	}

  /**
  * Método utilizado quando é feito um novo jogo.
  *
  */
	void startGame() {
		int turn;
		// The checkbox selected means the human moves first, otherwise the computer does.
		if(first.isSelected()) turn = Board.HUMAN;
		else turn = Board.COMPUTER;
		// The slider value, not the text field, is what reaches the board. Typed input gets there
		// only through QuantVerifier setting the slider.
		parent.board.newGame(sliderQuant.getValue(),turn);
		// The dialog is disposed after the board is reset, which lets the modal show() in
		// Lim.newGame return.
		exit();
	}

	/**
	 * Fecha a janela NewGame.
	 */
	void exit() {
		dispose();
	}
}
