/*
 * Drives a Lim through its Swing widgets and checks dealing, turns, undo and redo, saving and
 * loading, and the help and about windows. Each test starts from a fresh Lim built in setUp.
 * Helpers deal set piles and play human moves, and waitForComputer lets the computer's reply land
 * before anything is asserted. Dialogs opened during saveGame and loadGame are answered by a
 * background thread, which is started before the call that opens them.
 */
package lim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LimTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Lim lim;
	/**
	 * The Lim's own board is read directly, so tests can inspect cells, turns and the undo index.
	 */
	Board board;

	@Before
	public void setUp() {
		lim = new Lim();
		lim.init();
		board = lim.board;
	}

	/**
	 * Returns the disc counts of the three cells in column order, as one array for
	 * assertArrayEquals.
	 */
	static int[] piles(Board b) {
		return new int[] {b.cells[0].getNDiscs(), b.cells[1].getNDiscs(), b.cells[2].getNDiscs()};
	}

	/** Novo jogo em que o humano começa, com as pilhas dadas. */
	void deal(int a, int b, int c) {
		// A default new game is started first to reset turns and give the human the first move;
		// the piles are overwritten afterwards.
		new NewGame(lim).okBt.doClick();
		int[] ini = {a, b, c};
		// The starting piles are stored in gSetup as well as in the cells; the undo test later
		// expects undo to return to exactly these values.
		board.gSetup.setiniSetup(ini);
		for (int i = 0; i < 3; i++)
			board.cells[i].setNDiscs(ini[i]);
		lim.verifySlider(board.rb);
	}

	void move(JRadioButton column, int n) {
		column.doClick();
		lim.sliderQuant.setValue(n);
		lim.confirm();
	}

	/**
	 * Joins every live AIThread, then runs an empty task with invokeAndWait, so anything that
	 * thread queued on the event thread has run before the test goes on.
	 */
	static void waitForComputer() throws Exception {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof AIThread)
				t.join();
		SwingUtilities.invokeAndWait(() -> {});
	}

	/**
	 * Returns the first showing window of the given type, or null when none is showing.
	 */
	static <T extends Window> T showing(Class<T> type) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && type.isInstance(w))
				return type.cast(w);
		return null;
	}

	/** Responde ao próximo diálogo cujo conteúdo é do tipo dado. */
	static <T> void answer(Class<T> type, Consumer<T> action) {
		// Polls every 50 ms until a showing JDialog has a first component of the wanted type, then
		// runs the action once on the event thread and stops.
		new Thread(() -> {
			try {
				while (true) {
					JDialog d = showing(JDialog.class);
					if (d != null && type.isInstance(d.getContentPane().getComponent(0))) {
						T content = type.cast(d.getContentPane().getComponent(0));
						SwingUtilities.invokeLater(() -> action.accept(content));
						return;
					}
					Thread.sleep(50);
				}
			} catch (InterruptedException e) {
			}
		}).start();
	}

	/** Responde ao próximo JFileChooser com o ficheiro dado. */
	static void answerChooser(File file) {
		// approveSelection closes the chooser with the given file, as if the user had picked it.
		answer(JFileChooser.class, chooser -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	@Test
	public void newGameDealsPilesAndGivesTurn() throws Exception {
		NewGame ng = new NewGame(lim);
		ng.sliderQuant.setValue(20);
		ng.okBt.doClick();
		// With the slider at 20, every dealt pile must lie between 3 and 19.
		for (int p : piles(board))
			assertTrue(p >= 3 && p < 20);
		assertTrue(board.myTurn);
		assertEquals("HUMANO", lim.playing.getText());

		// Unchecking first gives the opening move to the computer; after its reply the turn list
		// holds one entry.
		ng = new NewGame(lim);
		ng.first.setSelected(false);
		ng.okBt.doClick();
		assertFalse(board.myTurn);
		assertEquals("COMPUTADOR", lim.playing.getText());
		waitForComputer();
		assertTrue(board.myTurn);
		assertEquals(1, board.turns.size());

		// um novo jogo enquanto o computador pensa não recebe a jogada dele
		move(lim.rButt1, 1);
		new NewGame(lim).okBt.doClick();
		// The piles are read right after the new deal and compared again once the AI thread has
		// finished.
		int[] dealt = piles(board);
		waitForComputer();
		assertArrayEquals(dealt, piles(board));
		assertTrue(board.turns.isEmpty());
		assertEquals("HUMANO", lim.playing.getText());
	}

	@Test
	public void playerMoveComputerAnswerUndoRedo() throws Exception {
		deal(5, 9, 12);
		move(lim.rButt3, 2);
		// The chosen column gains n and each other column loses n, so 2 on column 3 turns 5,9,12
		// into 3,7,14.
		assertArrayEquals(new int[] {3, 7, 14}, piles(board));
		assertFalse(board.myTurn);
		assertFalse(lim.undoBt.isEnabled());
		waitForComputer();
		assertEquals("HUMANO", lim.playing.getText());
		int[] answered = piles(board);
		for (int p : answered)
			assertTrue(p >= 0);
		assertEquals(2, board.turns.size());

		// Two undos step back over the computer's turn and then the human's; two redos replay them
		// and switch the shown player each time.
		lim.undo();
		lim.undo();
		assertArrayEquals(new int[] {5, 9, 12}, piles(board));
		assertEquals("HUMANO", lim.playing.getText());
		lim.redo();
		assertEquals("COMPUTADOR", lim.playing.getText());
		lim.redo();
		assertArrayEquals(answered, piles(board));
		assertEquals("HUMANO", lim.playing.getText());
	}

	@Test
	public void zeroIsRefusedAndEmptyingTwoColumnsWins() {
		deal(0, 4, 4);
		// A zero quantity leaves the piles unchanged and records no turn.
		move(lim.rButt2, 0);
		assertArrayEquals(new int[] {0, 4, 4}, piles(board));
		assertTrue(board.turns.isEmpty());
		// Adding 4 to column 1 takes 4 from each other column, so 0,4,4 becomes 4,0,0; two empty
		// columns mean the human wins.
		move(lim.rButt1, 4);
		assertArrayEquals(new int[] {4, 0, 0}, piles(board));
		assertEquals("YOU WON", lim.playing.getText());
	}

	@Test
	public void computerWinsOnTwinColumns() throws Exception {
		deal(5, 5, 9);
		// Here 5,5,9 becomes 4,4,10; the computer then adds 4 to column 3, emptying both equal
		// columns to give 0,0,14.
		move(lim.rButt3, 1);
		waitForComputer();
		assertArrayEquals(new int[] {0, 0, 14}, piles(board));
		assertEquals("COMPUTADOR GANHOU", lim.playing.getText());
	}

	/**
	 * Compares the piles, the undo position, whose turn it is, and each recorded turn's column and
	 * quantity.
	 */
	static void assertSameGame(Board a, Board b) {
		assertArrayEquals(piles(a), piles(b));
		assertEquals(a.undoIndex, b.undoIndex);
		assertEquals(a.myTurn, b.myTurn);
		assertEquals(a.turns.size(), b.turns.size());
		for (int i = 0; i < a.turns.size(); i++) {
			assertEquals(a.turns.get(i).getColumn(), b.turns.get(i).getColumn());
			assertEquals(a.turns.get(i).getQuant(), b.turns.get(i).getQuant());
		}
	}

	@Test
	public void savedGameLoadsWithTurnsAndUndo() throws Exception {
		deal(5, 9, 12);
		move(lim.rButt3, 2);
		waitForComputer();
		lim.undo();

		// um erro ao gravar é mostrado ao utilizador
		File notADir = folder.newFile("ficheiro");
		answerChooser(new File(notADir, "jogo"));
		JOptionPane[] error = new JOptionPane[1];
		answer(JOptionPane.class, pane -> {
			error[0] = pane;
			pane.setValue(JOptionPane.OK_OPTION);
		});
		lim.saveGame();
		assertEquals(JOptionPane.ERROR_MESSAGE, error[0].getMessageType());

		answerChooser(new File(folder.getRoot(), "jogo"));
		lim.saveGame();
		// The name was given without an extension, so the saved file is expected to be jogo.lim.
		File saved = new File(folder.getRoot(), "jogo.lim");
		assertTrue(saved.exists());

		Lim other = new Lim();
		other.init();
		answerChooser(saved);
		other.loadGame();
		assertSameGame(board, other.board);

		// um jogo carregado volta a ser gravado e carregado
		other.redo();
		answerChooser(saved);
		other.saveGame();
		answerChooser(saved);
		lim.loadGame();
		assertSameGame(other.board, board);
	}

	@Test
	public void helpFollowsLinksAndCloses() throws Exception {
		lim.help();
		Help help = showing(Help.class);
		// Help opens on the bundled index page, and an ACTIVATED event sent to each registered
		// listener must move the pane to the anchor.
		assertTrue(help.editorPane.getPage().getPath().endsWith("/lim/help/index.html"));
		URL link = new URL(help.editorPane.getPage(), "#gravar");
		SwingUtilities.invokeAndWait(() -> {
			for (HyperlinkListener l : help.editorPane.getHyperlinkListeners())
				l.hyperlinkUpdate(new HyperlinkEvent(help.editorPane, HyperlinkEvent.EventType.ACTIVATED, link));
		});
		assertEquals(link, help.editorPane.getPage());
		help.closeBt.doClick();
		assertFalse(help.isDisplayable());
	}

	@Test
	public void aboutOpensAndCloses() {
		lim.about();
		About about = showing(About.class);
		assertEquals("About", about.getTitle());
		about.closeBt.doClick();
		assertFalse(about.isDisplayable());
	}
}
