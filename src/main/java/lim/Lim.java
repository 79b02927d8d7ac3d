package lim;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * É um jogo de estratégia onde cada jogador alterna entre colocar uma
 * marca (ou disco) e mover uma determinada quantidade de discos entre
 * 2 colunas.
 * <br>Esta classe funcionará como a janela principal do jogo.
 * <br>Terá referências para todas as outras janelas que surgem durante
 * o jogo.
 * <br>Têm um Board que será um painel onde estão as 3 colunas do jogo e
 * o local para a informação acerca do jogo.
 *
 * @see lim.Board
 * @see lim.Cell
 * @see lim.NewGame
 * @see lim.Help
 */
public class Lim extends JApplet {
	/**
	* Container principale de Lim.
	*/
	JPanel contentPane;
	/**
	* Painel que será a base para os paineis de jogo e informação.
	*/
	JPanel backBoard = new JPanel(null);
	/**
	* Painel do lado direito do jogo.
	* <br>É neste painel que serão apresentadas as informações para
	* serem mostradas ao jogador. Permitirá ao jogador escolher certas
	* opções durante o jogo e comunicar com o controlador de jogo.
	*/
	JPanel infoPanel = new JPanel(null);
	/**
	* Referência para o painel de jogo.
	*/
	Board board;
	/**
	 * Variáveis para o painel de informação
	 */
	JLabel info = new JLabel("Jogador:");
	/**
	* Guarda que jogador está a efectuar a sua jogada.
	* @see lim.Board#player
	*/
	JLabel playing = new JLabel();

	/**
	 * Variáveis para barra de menus
	 */
	JMenuBar menuBar = new JMenuBar();
	JMenu menuBarFile = new JMenu("Ficheiro");
	JMenu menuBarHelp = new JMenu("Ajuda");
	JMenuItem menuBarFileNewGame;
	JMenuItem menuBarFileSaveGame;
	JMenuItem menuBarFileLoadGame;
	JMenuItem menuBarFileExit;
	JMenuItem menuBarHelpHelp;
	JMenuItem menuBarHelpAbout;

	/**
	 * Variáveis para barra de ferramentas
	 */
	JToolBar toolBar = new JToolBar();
	JButton confirmBt;
	JButton undoBt;
	JButton redoBt;

	/**
	 * Variáveis para a barra de ferramentas
	 */
	MyAction newGame;
	MyAction saveGame;
	MyAction loadGame;
	MyAction exit;
	MyAction help;
	MyAction about;
	MyAction confirm;
	MyAction undo;
	MyAction redo;

	ImageIcon newGameIc;
	ImageIcon saveGameIc;
	ImageIcon loadGameIc;
	ImageIcon exitIc;
	ImageIcon helpIc;
	ImageIcon aboutIc;
	ImageIcon confirmIc;
	ImageIcon undoIc;
	ImageIcon redoIc;

	/**
	 * Variáveis para o painel de informação
	 * Permitirá ao utilizador escolher a coluna para onde quer mover
	 * os discos e também a quantidade dos mesmos.
	 */
	Vector butts = new Vector();
	JRadioButton rButt1;
	JRadioButton rButt2;
	JRadioButton rButt3;
	ButtonGroup buttonGroup = new ButtonGroup();
	JLabel labelGrupo = new JLabel();
	JSlider sliderQuant = new JSlider();
	JLabel labelQuant = new JLabel();
	JTextField quantidade = new JTextField();
	/**
	 * Typed quantities are clamped to 1..100 and pushed into sliderQuant, and JSlider.setValue
	 * then clamps them to the slider's own current range.
	 */
	QuantVerifier qVer = new QuantVerifier(100,sliderQuant);
	/**
	* Painel secundário para o painel de informação.
	* Será utilizado para agrupar os elementos relacioandos com a
	* informação da jogada em curso.
	*/
	JPanel inGame = new JPanel(null);
	/**
	 * Método aplicado quando é feito um download da applet.
	 * Define o gestor de disposição de componentes.
	 * Chama o método createBars para definir a barra de menus e a
	 * barra de ferramentas.
	 * Define os vários componentes para o painel de informação.
	 * Define o painel principal do jogo e o painel que acompanhará a
	 * jogada.
	 * Adiciona os vários elementos necessários à parte gráfica do
	 * jogo.
	 */
	public void init() {
		contentPane = (JPanel)this.getContentPane();
		contentPane.setLayout(new BorderLayout());

		/**
		 * Cria a barra de menus e a barra de ferramentas
		 *
		 * @see lim.Lim#createBars
		 */
		createBars();


		confirmBt = new JButton(confirm);
		undoBt = new JButton(undo);
		redoBt = new JButton(redo);
		// backBoard, infoPanel and inGame use null layouts. Every child needs explicit bounds, or
		// it has zero size and is not shown.
		confirmBt.setBounds(35,270,180,30);
		undoBt.setBounds(35,310,180,30);
		redoBt.setBounds(35,350,180,30);
		// These start disabled because no game is running when the applet loads.
		confirmBt.setEnabled(false);
		undoBt.setEnabled(false);
		redoBt.setEnabled(false);

    info.setFont(new Font("Serif", Font.BOLD, 18));
    info.setForeground(new Color(55,28,55));
    info.setBounds(10,0,180,30);

		playing.setFont(new Font("Serif", Font.PLAIN, 16));
		playing.setText("Começar um novo jogo");
		playing.setBounds(0,25, 250, 30);
		playing.setHorizontalAlignment(JLabel.CENTER);
		infoPanel.add(confirmBt);
		infoPanel.add(undoBt);
		infoPanel.add(redoBt);
    infoPanel.add(info);
		infoPanel.add(playing);

		rButt1 = new JRadioButton(new rbAction(this));
		rButt2 = new JRadioButton(new rbAction(this));
		rButt3 = new JRadioButton(new rbAction(this));
		// The order in butts is the column order. verifySlider uses the index as the column
		// number, so A=0, B=1, C=2.
		butts.add(rButt1);
		butts.add(rButt2);
		butts.add(rButt3);
		rButt1.setText("Coluna A");
		rButt1.setSelected(true);
		rButt2.setText("Coluna B");
		rButt3.setText("Coluna C");
		labelGrupo.setFont(new Font("Dialog",Font.BOLD,12));
		labelGrupo.setText("Escolha a coluna receptora:");
		labelQuant.setText("Número de discos a mover:");
		labelQuant.setFont(new Font("Dialog",Font.BOLD,12));
		quantidade.setText(""+qVer.getMaxQuant());
		quantidade.setHorizontalAlignment(JTextField.CENTER);
		quantidade.setInputVerifier(qVer);
		// The maximum is set before the value, so setValue is not clamped by an earlier, smaller
		// maximum.
		sliderQuant.setMaximum(qVer.getMaxQuant());
		sliderQuant.setMinimum(1);
		sliderQuant.setValue(qVer.getMaxQuant());

		// The group keeps exactly one receiving column selected, and Coluna A is the initial
		// choice.
		buttonGroup.add(rButt1);
		buttonGroup.add(rButt2);
		buttonGroup.add(rButt3);

		inGame.setBounds(30,70,210,250);
		labelGrupo.setBounds(0,0,170,20);
		rButt1.setBounds(0,25,80,20);
		rButt2.setBounds(0,50,80,20);
		rButt3.setBounds(0,75,80,20);
		labelQuant.setBounds(0,110,230,20);
		quantidade.setBounds(0,140,35,23);
		sliderQuant.setBounds(50,150,140,20);

		inGame.add(rButt1);
		inGame.add(rButt2);
		inGame.add(rButt3);
		inGame.add(labelGrupo);
		inGame.add(labelQuant);
		inGame.add(quantidade);
		inGame.add(sliderQuant);

		infoPanel.add(inGame);


		// The move choices stay hidden at start.
		inGame.setVisible(false);

		board = new Board(this);
		board.setBorder(BorderFactory.createEtchedBorder());
		// Board takes x 0..400, and infoPanel sits beside it at x 400..650.
		board.setBounds(0,0,400,400);
		infoPanel.setBorder(BorderFactory.createEtchedBorder());
		infoPanel.setBounds(400,0,250,400);

		backBoard.setSize(600,800);
		board.setBackground(Color.black);
		backBoard.add(board);
		backBoard.add(infoPanel);

		contentPane.add(backBoard,BorderLayout.CENTER);
	}

	/**
	 * Cria a barra de menus e a barra de ferramentas de acordo com os
	 * strings que estão na classe MyAction.
	 */
	void createBars() {
		newGameIc = new ImageIcon(Lim.class.getResource("images/newGame.png"));
		saveGameIc = new ImageIcon(Lim.class.getResource("images/saveGame.png"));
		loadGameIc = new ImageIcon(Lim.class.getResource("images/loadGame.png"));
		exitIc = new ImageIcon(Lim.class.getResource("images/exit.png"));
		helpIc = new ImageIcon(Lim.class.getResource("images/help.png"));
		aboutIc = new ImageIcon(Lim.class.getResource("images/about.png"));
		confirmIc = new ImageIcon(Lim.class.getResource("images/confirm.png"));
		undoIc = new ImageIcon(Lim.class.getResource("images/undo.png"));
		redoIc = new ImageIcon(Lim.class.getResource("images/redo.png"));


		// Each label doubles as the command key: MyAction.actionPerformed compares against these
		// exact strings. Renaming one means changing it there too.
		newGame = new MyAction("Novo Jogo",newGameIc,this);
		saveGame = new MyAction("Save Game",saveGameIc,this);
		loadGame = new MyAction("Load Game",loadGameIc,this);
		exit = new MyAction("Exit",exitIc,this);
		help = new MyAction("Ajuda",helpIc,this);
		about = new MyAction("About",aboutIc,this);
		confirm = new MyAction("Confirmar",confirmIc,this);
		undo = new MyAction("Voltar Atrás",undoIc,this);
		redo = new MyAction("Voltar a Fazer",redoIc,this);

		menuBarFileNewGame = new JMenuItem(newGame);
		menuBarFileSaveGame = new JMenuItem(saveGame);
		menuBarFileLoadGame = new JMenuItem(loadGame);
		menuBarFileExit = new JMenuItem(exit);
		menuBarHelpHelp = new JMenuItem(help);
		menuBarHelpAbout = new JMenuItem(about);

		menuBar.add(menuBarFile);
		menuBar.add(menuBarHelp);
		menuBarFile.add(menuBarFileNewGame);
		menuBarFile.add(menuBarFileSaveGame);
		menuBarFile.add(menuBarFileLoadGame);
		menuBarFile.add(menuBarFileExit);
		menuBarHelp.add(menuBarHelpHelp);
		menuBarHelp.add(menuBarHelpAbout);

		setJMenuBar(menuBar);
		toolBar.setFloatable(false);
		// The toolbar shows only New Game and Help, and the remaining actions are reached through
		// the menu or the info panel.
		toolBar.add(newGame);
		toolBar.addSeparator();
		toolBar.add(help);
		contentPane.add(toolBar,BorderLayout.NORTH);

		sliderQuant.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				sliderQuant_stateChanged(e);
			}
		});
	}

	void sliderQuant_stateChanged(ChangeEvent e) {
		// Copies the slider value into the text field. The opposite direction goes through
		// QuantVerifier.
		quantidade.setText(""+((JSlider)e.getSource()).getValue());
	}

	/**
	 * Abre a janela para se iniciar um novo jogo.
	 *
	 * @see lim.NewGame
	 */
 public void newGame() {
		NewGame newg =  new NewGame(this);
		Dimension frameSize = newg.getSize();
    Dimension ca = getSize();
    Point location = getLocation();
    // Centres the dialog on the applet, e.g. a 650x400 applet at (0,0) and a 300x350 dialog give
    // (175,25). getLocation() is relative to the applet's parent container.
    newg.setLocation((ca.width-frameSize.width)/2+location.x,(ca.height-frameSize.height)/2+location.y);
    // Modality is set before show, so show blocks input to other windows until the dialog is
    // disposed.
    newg.setModal(true);
		newg.show();
	}
	/**
	 * Método chamado quando o utilizador escolhe a opção "Save Game".
	 * Terá de abrir um jFileChooser que ajudará o utilizador a escolher
	 * o directório onde quer salvar e o nome do ficheiro a criar.
	 * A extensão do ficheiro será sempre .lim e só mostrará ficheiros
	 * desse tipo.
	 */
	public void saveGame() {
		// With no turns played there is nothing to save, and the method returns before the chooser
		// opens.
		if(board.turns.size()<1) return;

		JFileChooser chooser = new JFileChooser(".");
		// Only the .lim filter is offered. The chooser starts in the working directory.
		chooser.setAcceptAllFileFilterUsed(false);
		MyFileFilter filter = new MyFileFilter("lim","Lim Saved Games (*.lim)");
		chooser.setDialogTitle("Save a Lim Game");
		chooser.setFileFilter(filter);
		int opt = chooser.showSaveDialog(this);
		if(opt != JFileChooser.APPROVE_OPTION)
			return;
		File file = chooser.getSelectedFile();
		// A name the .lim filter rejects gets the extension appended to the whole path, e.g.
		// "jogo" becomes "jogo.lim".
		if (!filter.accept(file))
			file = new File(file+".lim");
		try {
			FileOutputStream fos = new FileOutputStream(file);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			// savegame() is called before anything is written, so gSetup and turns are serialized
			// as they stand after that call.
			board.savegame();
			// The write order here (setup, then turns) is the order loadGame reads back, so the
			// two must change together.
			oos.writeObject(board.gSetup);
			oos.writeObject(board.turns);
			oos.flush();
			oos.close();
			fos.close();
		} catch(IOException e) {
			JOptionPane.showMessageDialog(this, "Could not save the game:\n" + e.getMessage(),
				"Save a Lim Game", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Método chamado quandoo utilizador escolhe a opção "Load Game".
	 * Terá de abrir um jFileChooser que ajudará o utilizador a escolher
	 * o directório e o ficheiro que pretende carregar.
	 * A extensão do ficheiro será sempre .lim e só mostrará ficheiros
	 * desse tipo.
	 */
	public void loadGame() {
		JFileChooser chooser = new JFileChooser(".");
		chooser.setAcceptAllFileFilterUsed(false);
		MyFileFilter filter = new MyFileFilter("lim","Lim Saved Games (*.lim)");
		chooser.setDialogTitle("Load a Lim Game");
		chooser.setFileFilter(filter);
		int opt = chooser.showOpenDialog(this);
		if(opt != JFileChooser.APPROVE_OPTION)
			return;
		File file = chooser.getSelectedFile();
		if(!filter.accept(file))
			file = new File(file+".lim");
		// On any IOException or ClassNotFoundException, including a rejected class, the load is
		// abandoned without a message. Both objects are read before board.loadGame is called, so a
		// failed read leaves the board as it was.
		try {
			FileInputStream fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(fis) {
				// resolveClass runs for each class descriptor in the stream before any object of
				// that class is built, so a class outside isSavedGameClass stops the read with
				// InvalidClassException.
				protected Class<?> resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					if (!isSavedGameClass(desc.getName()))
						throw new InvalidClassException(desc.getName());
					return super.resolveClass(desc);
				}
			};
			// The read order must match saveGame: the GameSetup first, then the Vector of turns.
			board.loadGame((GameSetup)ois.readObject(),(Vector)ois.readObject());
			ois.close();
			fis.close();
		} catch(ClassNotFoundException e) {
		} catch(IOException e) {
		}
	}

	/**
	 * Indica se uma classe pode fazer parte de um jogo gravado: classes
	 * do próprio jogo, de java.lang, de java.util e arrays destas ou de
	 * tipos primitivos.
	 *
	 * @param name nome da classe
	 * @return true se a classe pode ser lida
	 */
	private static boolean isSavedGameClass(String name) {
		// Counts leading '[' characters, one per array dimension, e.g. 2 for "[[Llim.Turn;".
		int i = 0;
		while (i < name.length() && name.charAt(i) == '[') i++;
		if (i > 0) {
			// After the brackets, a letter other than 'L' marks a primitive element type, as in
			// "[I" or "[[D", and those arrays are accepted.
			if (!name.startsWith("L", i)) return true;
			// Strips the brackets, the 'L' and the trailing ';', e.g. "[[Ljava.lang.Integer;"
			// becomes "java.lang.Integer".
			name = name.substring(i + 1, name.length() - 1);
		}
		// Plain names and array element names pass only with one of these three package prefixes.
		return name.startsWith("lim.") || name.startsWith("java.lang.")
			|| name.startsWith("java.util.");
	}
	/**
	 * Método chamado quando o utilizador escolhe a opção "Exit".
	 */
	public void exit() {
		// System.exit ends the whole JVM, not just the applet.
		System.exit(0);
	}

	/**
	 * Método chamado quando o utilizador escolhe a opção
	 * "Ajuda".
	 * Abrirá uma janela de ajuda com informação de como jogar este
	 * jogo.
	 *
	 * @see lim.Help
	 */
	public void help() {
		Help helpWin = new Help();
		// The help frame gets the applet's size, so both centring offsets are 0 and it opens at
		// the applet's location.
		helpWin.setSize(this.getSize());
		Dimension frameSize = helpWin.getSize();
		Dimension ca = this.getSize();
		Point location = this.getLocation();
		helpWin.setLocation((ca.width-frameSize.width)/2+location.x,(ca.height-frameSize.height)/2+location.y);
    helpWin.show();
	}
	/**
	 * Método chamado quando o utilizador escolhe a opção "About".
	 * Abrirá a janela About com a informação acerca do jogo.
	 *
	 * @see lim.About
	 */
	public void about() {
		// getFrameForComponent supplies the Frame that contains the applet as the owner.
		About aboutWin = new About(JOptionPane.getFrameForComponent(this), "Lim");
		Dimension frameSize = aboutWin.getSize();
		Dimension ca = this.getSize();
		Point location = this.getLocation();
		aboutWin.setLocation((ca.width-frameSize.width)/2+location.x,(ca.height-frameSize.height)/2+location.y);
		aboutWin.show();
	}
	public void confirm() {
		board.confirm();
	}
	public void undo() {
		board.undo();
	}
	public void redo() {
		board.redo();
	}

	void verifySlider(JRadioButton rb) {
		int x = butts.indexOf(rb);
		// Board is given the selected receiving-column button before the slider is bounded.
		board.rb = rb;
		// x is the receiving column. The other two are (x+1)%3 and (x+2)%3, e.g. x=2 gives columns
		// 0 and 1.
		int colA = board.cells[(x+1)%3].getNDiscs();
    int colB = board.cells[(x+2)%3].getNDiscs();

		int min;
		// The slider maximum is the smaller disc count of those two columns, e.g. 5 and 3 discs
		// give 3.
		min = colA;
		if(colA>colB) min = colB;
		sliderQuant.setMaximum(min);
		if(min>0) sliderQuant.setMinimum(1);
	}
}
