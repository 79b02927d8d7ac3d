/*
 * Serializable record of a game's disc count, first player, undo cursor and initial piles, which
 * Board fills as a game starts and reads back in loadGame. The initial array is stored by
 * reference, not copied.
 */
package lim;

import java.io.Serializable;

class GameSetup implements Serializable {
	int nDiscs;
	int player;
	int undoIndex;
	int[] iniSetup;

	GameSetup(int nd, int ply) {
		nDiscs = nd;
		player = ply;
	}

	public int getNDiscs() {
		return nDiscs;
	}

	public int getPlayer() {
		return player;
	}

	public int getUndoIndex() {
		return undoIndex;
	}

	public void setUndoIndex(int index) {
		undoIndex = index;
	}

	public int[] getiniSetup() {
		return iniSetup;
	}

	public void setiniSetup(int[] ini) {
		iniSetup = ini;
	}

}
