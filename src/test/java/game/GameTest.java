/*
 * Checks Game.findNextPlay on positions built with Play. A heavy position must be answered with a
 * light one, a position with two empty piles gets null, and light positions must get some legal
 * reply. Both tests use assertOneMove to check the move rule.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest {

	/** Uma coluna ganha n e cada uma das outras perde n, sem pilhas negativas. */
	static void assertOneMove(Play from, Play to) {
		int gained = 0;
		int n = 0;
		for (int i = 0; i < 3; i++) {
			assertTrue(to.getValues()[i] >= 0);
			if (to.getValues()[i] > from.getValues()[i]) {
				gained++;
				n = to.getValues()[i] - from.getValues()[i];
			}
		}
		// Exactly one pile may grow, and n keeps that pile's gain. Every pile must then change by
		// exactly n. For example, 3,5,20 to 8,0,15 passes with n=5.
		assertEquals(1, gained);
		for (int i = 0; i < 3; i++)
			assertEquals(n, Math.abs(to.getValues()[i] - from.getValues()[i]));
	}

	@Test
	public void heavyPositionIsAnsweredWithLightPlay() {
		Play heavy = new Play(3, 5, 20);
		assertFalse(heavy.isLight());
		Play next = Game.findNextPlay(heavy);
		assertTrue(next.isLight());
		assertOneMove(heavy, next);
		assertNull(Game.findNextPlay(new Play(0, 0, 7)));
	}

	@Test
	public void lightPositionIsAnsweredWithoutNegativePile() {
		for (Play light : new Play[] {new Play(10, 0, 1), new Play(100, 0, 2)}) {
			assertTrue(light.isLight());
			assertOneMove(light, Game.findNextPlay(light));
		}
	}
}
