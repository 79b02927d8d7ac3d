/*
 * Holds the game state behind the window: three Cell piles, whose turn it is, and a history of
 * turns with a cursor for undo and redo. A human move arrives through confirm, which applies it
 * with setQuants and then starts an AIThread; that thread writes its move back into the same
 * fields. undo, redo and loadGame replay or reverse turns with the same add-to-one, take-from-two
 * rule and flip myTurn each step. Controls from the Lim window are shared by reference and
 * switched on or off through enableDisable.
 */
package lim;

import game.Game;
import game.Play;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class Board extends JPanel {

	CellBack cb = new CellBack(null);
	Cell[] cells = new Cell[3];
	static final int HUMAN = 0;
	static final int COMPUTER = 1;
	boolean myTurn;
	Vector<Turn> turns = new Vector<Turn>();
	/**
	 * Index in turns of the last applied turn, -1 when none; entries after it can be redone.
	 */
	int undoIndex;
	/**
	 * Column and amount of the turn being applied or reversed, read by setQuants.
	 */
	int lastQuant;
	int lastCol;
	JButton confirmBt, undoBt, redoBt;
	JLabel playing;
	Lim lim;
	JRadioButton rb = null;
	JLabel[] labels = new JLabel[3];
	/**
	 * While true, newGame skips the random setup and does not start the computer, so loadGame can
	 * put in the saved position.
	 */
	boolean loading = false;
	GameSetup gSetup;
	/** Jogada do computador em curso; as outras são ignoradas. */
	AIThread aiThread;

	public Board(Lim lim) {
		setLayout(null);
		this.lim = lim;
		confirmBt = lim.confirmBt;
		undoBt = lim.undoBt;
		redoBt = lim.redoBt;
		playing = lim.playing;
		setSize(400,400);
		labels[0] = new JLabel();
		labels[1] = new JLabel();
		labels[2] = new JLabel();
		cells[0] = new Cell("A",labels[0]);
		cells[1] = new Cell("B",labels[1]);
		cells[2] = new Cell("C",labels[2]);
		cells[0].setBounds(50,5,100,390);
		cells[1].setBounds(150,5,100,390);
		cells[2].setBounds(250,5,100,390);
		cb.add(cells[0]);
		cb.add(cells[1]);
		cb.add(cells[2]);
		cb.setSize(400,400);
		add(cb);
	}

	void newGame(int ndiscs, int first) {
		confirmBt.setEnabled(true);
		undoBt.setEnabled(false);
		redoBt.setEnabled(false);
		// Dropping the reference makes a computer move still running ignore its result when it
		// completes.
		aiThread = null;
		gSetup = new GameSetup(ndiscs, first);
		myTurn = (first == HUMAN);
		if (myTurn)
			playing.setText("HUMANO");
		else
			playing.setText("COMPUTADOR");
		lim.inGame.setVisible(true);
		lim.rButt1.setSelected(true);
		rb = lim.rButt1;
		if (!loading) {
			int[] aux = Game.giveFirstPlay(ndiscs);
			gSetup.setiniSetup(aux);
			cells[0].setNDiscs(aux[0]);
			cells[1].setNDiscs(aux[1]);
			cells[2].setNDiscs(aux[2]);

			lim.verifySlider(rb);
		}
		turns.clear();
		undoIndex = -1;
		this.validate();
		if (!loading) {
			enableDisable();

			if (!myTurn) {
				playAI();
			}
		}
	}

	void playAI() {
		playing.setText("COMPUTADOR");
		undoBt.setEnabled(false);
		aiThread = new AIThread(this);
		aiThread.start();
	}

	boolean victory() {
		Play play = new Play(cells[0].getNDiscs(), cells[1].getNDiscs(), cells[2].getNDiscs());
		return play.isLeaf();
	}

	void confirm() {
		if (myTurn) {
			lastQuant = lim.sliderQuant.getValue();
			// A zero amount is rejected and no turn is recorded.
			if (lastQuant<1) return;
			lastCol = lim.butts.indexOf(rb);
			// A new move after undos discards the turns that could have been redone.
			if (undoIndex < turns.size()-1) {
				turns = new Vector<Turn>(turns.subList(0, undoIndex+1));
			}
			turns.add(new Turn(lastCol,lastQuant));
			undoIndex++;
			setQuants();
			redoBt.setEnabled(false);
			undoBt.setEnabled(true);

			if(victory()) {
				playing.setText("YOU WON");
				myTurn=false;
				enableDisable();
				return;
			}
			myTurn = false;
			enableDisable();
			playAI();
		}
	}

	void setQuants() {
		// Example: piles 5,7,9 with lastCol 0 and lastQuant 2 become 7,5,7.
		cells[lastCol].setNDiscs(cells[lastCol].getNDiscs() + lastQuant);
		cells[(lastCol+1)%3].setNDiscs(cells[(lastCol+1)%3].getNDiscs() - lastQuant);
		cells[(lastCol+2)%3].setNDiscs(cells[(lastCol+2)%3].getNDiscs() - lastQuant);
		lim.verifySlider(rb);
	}

	void enableDisable() {
		if(myTurn) {
			lim.rButt1.setEnabled(true);
			lim.rButt2.setEnabled(true);
			lim.rButt3.setEnabled(true);
			confirmBt.setEnabled(true);
			lim.quantidade.setEnabled(true);
			lim.sliderQuant.setEnabled(true);
		}
		else {
			lim.rButt1.setEnabled(false);
			lim.rButt2.setEnabled(false);
			lim.rButt3.setEnabled(false);
			confirmBt.setEnabled(false);
			lim.quantidade.setEnabled(false);
			lim.sliderQuant.setEnabled(false);
		}
	}

	void undo() {
		// Needs undoIndex at 0 or above; the turn at the cursor is reversed, so 7,5,7 with column
		// 0 and amount 2 returns to 5,7,9.
		Turn t = turns.elementAt(undoIndex);
		lastCol = t.getColumn();
		lastQuant = t.getQuant();
		undoIndex--;
		redoBt.setEnabled(true);
		cells[lastCol].setNDiscs(cells[lastCol].getNDiscs() - lastQuant);
		cells[(lastCol+1)%3].setNDiscs(cells[(lastCol+1)%3].getNDiscs() + lastQuant);
		cells[(lastCol+2)%3].setNDiscs(cells[(lastCol+2)%3].getNDiscs() + lastQuant);
		lim.verifySlider(rb);
		if (undoIndex < 0)
			undoBt.setEnabled(false);

		// Each undone turn hands play to the other side.
		if (myTurn)	{
			playing.setText("COMPUTADOR");
			myTurn=false;
		}
		else {
			playing.setText("HUMANO");
			myTurn=true;
		}
		enableDisable();
	}

	void redo() {
		undoIndex++;
		Turn t = turns.elementAt(undoIndex);
		lastCol = t.getColumn();
		lastQuant = t.getQuant();
		undoBt.setEnabled(true);
		setQuants();
		if (undoIndex == turns.size()-1)
			redoBt.setEnabled(false);
		if  (myTurn) {
			playing.setText("COMPUTADOR");
			myTurn = false;

			if (victory()) {
				playing.setText("HUMANO GANHOU");
				enableDisable();
				return;
			}
		}
		else {
			playing.setText("HUMANO");
			myTurn = true;

			if (victory()) {
				playing.setText("COMPUTADOR GANHOU");
				return;
			}
		}
		enableDisable();
	}

	void loadGame(GameSetup gs, Vector<Turn> t) {
		loading = true;
		// newGame runs with loading set, then the saved initial piles are put into the cells.
		newGame(gs.getNDiscs(),gs.getPlayer());
		int[] aux = gs.getiniSetup();
		gSetup.setiniSetup(aux);
		cells[0].setNDiscs(aux[0]);
		cells[1].setNDiscs(aux[1]);
		cells[2].setNDiscs(aux[2]);
		lim.verifySlider(rb);
		this.validate();
		loading = false;
		// Replays each saved turn from the start, flipping myTurn each time as live play did, so
		// the side to move matches the number of turns.
		for (int i = 0; i < t.size(); i++) {
			Turn tmp = t.elementAt(i);
			lastCol = tmp.getColumn();
			lastQuant = tmp.getQuant();
			turns.add(new Turn(lastCol,lastQuant));
			undoIndex++;
			setQuants();
			redoBt.setEnabled(false);
			undoBt.setEnabled(true);
			if (myTurn)	{
				playing.setText("COMPUTADOR");
				myTurn=false;
				if (victory()) {
					playing.setText("HUMANO GANHOU");
					enableDisable();
					continue;
				}
			}
			else {
				playing.setText("HUMANO");
				myTurn=true;
				if (victory()) {
					playing.setText("COMPUTADOR GANHOU");
					continue;
				}
			}
			enableDisable();
		}

		int aux2 = gs.getUndoIndex();
		// Undoes back to the saved cursor: with 5 turns and a saved index of 2, it calls undo
		// twice.
		for (int i = turns.size()-1; i > aux2; i--) {
			undo();
		}

		if (aux2 > 0)
			undoBt.setEnabled(true);
		if (aux2 < turns.size()-1)
			redoBt.setEnabled(true);
	}

	void savegame() {
		// Only the cursor is copied here; the initial piles were stored in gSetup when the game
		// began or was loaded.
		gSetup.setUndoIndex(undoIndex);
	}
}
