/*
 * Chooses the computer's reply in a three-pile game where a move adds some amount to one pile and
 * takes the same amount from each of the other two, and also runs a console loop for trying it.
 * findNextPlay is the entry point: it sorts the current Play into light or heavy with Play.isLight
 * and builds a reply from the column order that Play keeps. playLim wraps it for callers holding a
 * plain int array, and giveFirstPlay draws random starting piles.
 */
package game;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.StringTokenizer;

public class Game {

	public BufferedReader keyb = new BufferedReader(new InputStreamReader(System.in));

	private static final float PERCENT_OUT = 0.1f;

	/**
	 * Returns null when two piles are already empty. From a light position it makes a small move;
	 * from a heavy one it first tries to empty two equal piles, then searches for a light result,
	 * and that search can also return null.
	 */
	public static Play findNextPlay(Play current) {

		if (current.isLeaf())
			return null;

		if (current.isLight()) {
			System.out.println("current play is light");
			return findHeavyPlay(current);
		} else {
			System.out.println("current play is heavy");
			Play candidate = current.twinColumnsPlay();

			if (candidate != null) {
				return candidate;
			}

			return findLightPlay(current, 0);
		}
	}

	/**
	 * Adds to the smallest pile and takes from the other two a tenth of the middle pile, floored,
	 * plus one, so the middle pile cannot go below zero once it is at least 1. Example: piles
	 * 1,2,4 give quantity (int)(0.2)+1 = 1 and the result 2,1,3.
	 */
	private static Play findHeavyPlay(Play current) {

		int col = current.getOrder()[0];
		int val = current.getValues()[current.getOrder()[1]];

		return new Play(current.getValues(), ((int) (val * PERCENT_OUT)) + 1, col);
	}

	/**
	 * Tries quantities from 1 upward, first added to the largest pile, then to the middle one,
	 * each bounded by the smallest pile so no pile drops below zero; the last loop adds to the
	 * smallest pile, bounded by the middle one. The first light result is returned.
	 */
	private static Play findLightPlay(Play current, int n) {

		for (int i = 1; i <= current.getValues()[current.getOrder()[0]]; i++) {
			Play candidate = new Play(current.getValues(), i, current.getOrder()[2]);
			if (candidate.isLight()) {
				return candidate;
			}
		}

		for (int i = 1; i <= current.getValues()[current.getOrder()[0]]; i++) {
			Play candidate = new Play(current.getValues(), i, current.getOrder()[1]);
			if (candidate.isLight()) {
				return candidate;
			}
		}

		for (int i = 1; i <= current.getValues()[current.getOrder()[1]]; i++) {
			Play candidate = new Play(current.getValues(), i, current.getOrder()[0]);
			if (candidate.isLight()) {
				return candidate;
			}
		}

		return null;
	}

	public static int[] playLim(int[] piles) {
		Play play;

		play = findNextPlay(new Play(piles[0], piles[1], piles[2]));

		play.printValues(0);

		return play.getValues();
	}

	public static int[] giveFirstPlay(int nDiscs) {

		int[] aux = new int[3];
		Random random = new Random();

		try {
			for (int i = 0; i < 3; i++) {
				// Each pile gets 3 to nDiscs-1 discs; with nDiscs of 3 or less nextInt throws, the
				// catch prints a message and the unfilled entries stay 0.
				aux[i] = random.nextInt(nDiscs - 3) + 3;
				Thread.sleep(10);
			}
		} catch (Exception e) {
			System.out.println("Erro na cria\u00e7\u00e3o da primeira jogada");
		}

		return aux;
	}

	public static void main(String[] args) {

		Play current;
		Play next;
		long start;
		long end;

		while (true) {
			// A fresh Game is made each round, so each read goes through a new reader; a null
			// result, from a read error or a line without exactly three tokens, just leads to the
			// next prompt.
			current = userPlay(new Game());

			if (current != null) {
				start = System.currentTimeMillis();
				next = findNextPlay(current);
				end = System.currentTimeMillis();
				System.out.println("Tempo = " + (end - start));

				if (next != null) {
					next.printValues(0);

					if (next.isLight()) {
						System.out.println("Light play found :-) --- Jogada Ganhadora");
						if (next.isLeaf()) {
							System.out.println("Game Over!!!");
						}
					} else {
						System.out.println("Heavy play found :-S --- Jogada Perdedoura");
					}
				} else {
					System.out.println("Game Over!!!");
				}
			}
		}
	}

	private static Play userPlay(Game game) {

		int a = -1;
		int b = -1;
		int c = -1;

		System.out.println("Insira a jogada:               ex: 3 5 20");

		String line = null;
		try {
			line = game.keyb.readLine();
		} catch (IOException io) {
			return null;
		}
		StringTokenizer st = new StringTokenizer(line);

		if (st.countTokens() != 3)
			return null;

		a = Integer.parseInt(st.nextToken());
		b = Integer.parseInt(st.nextToken());
		c = Integer.parseInt(st.nextToken());

		return new Play(a, b, c);
	}
}
