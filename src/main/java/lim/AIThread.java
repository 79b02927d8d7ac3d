/*
 * Runs the computer's move off the Swing event thread: after a one second pause it reads the pile
 * counts from the Board, asks Game.playLim for the reply, then hands the result back to the event
 * thread to update the Board's cells, turn history and controls.
 */
package lim;

import game.Game;

import javax.swing.SwingUtilities;

class AIThread extends Thread {
	Board b;

	AIThread(Board b) {
		this.b = b;
	}

	public void run() {
		try {
			sleep(1000);
		}
		catch (InterruptedException ie) {}

		int[] piles = new int[3];
		for (int i = 0; i < 3; i++) {
			piles[i] = b.cells[i].getNDiscs();
		}


		System.out.println("pilha A = "+piles[0]);
		System.out.println("pilha B = "+piles[1]);
		System.out.println("pilha C = "+piles[2]);

		int[] next = Game.playLim(piles);


		System.out.println("pilha A = "+next[0]);
		System.out.println("pilha B = "+next[1]);
		System.out.println("pilha C = "+next[2]);

		// a jogada é aplicada na thread do Swing, se o jogo não mudou entretanto
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (b.aiThread != AIThread.this) return;

				for (int i = 0; i < 3; i++) {
					b.cells[i].setNDiscs(next[i]);
				}

				for (int i = 0; i < 3; i++) {
					// Only the pile the move added to grows, so this records one Turn holding that
					// column and the amount added.
					if (piles[i] < next[i]) {
						b.turns.add(new Turn(i,next[i]-piles[i]));
					}
				}

				b.undoIndex++;
				b.myTurn = true;
				b.lim.verifySlider(b.rb);
				b.playing.setText("HUMANO");
				b.undoBt.setEnabled(true);
				b.enableDisable();

				if(b.victory()) {
					b.playing.setText("COMPUTADOR GANHOU");
					// Clearing myTurn just for enableDisable disables the move controls; it is set
					// back to true afterward.
					b.myTurn = false;
					b.enableDisable();
					b.myTurn = true;
					return;
				}
			}
		});
	}
}
