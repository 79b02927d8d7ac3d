/*
 * Holds one position of three pile sizes and answers the questions Game's move search asks about
 * it. Each constructor fills the values and then rebuilds the order array, the column indices
 * sorted by pile size, which Game reads to pick columns by rank. The move constructor reads an
 * older array and writes the result into this Play's own array, leaving the old one unchanged;
 * isLight compares the binary digits of the three sizes and isLeaf detects two empty piles.
 */
package game;

public class Play {

	private static final int N_COLUNAS = 3;

	private int[] values = new int[N_COLUNAS];
	private int[] order;

	private Play elected;

	public Play(int a, int b, int c) {
		values[0] = a;
		values[1] = b;
		values[2] = c;
		makeOrder();
	}

	/**
	 * Column col gains quant and both other columns lose quant; callers must keep quant within the
	 * other two piles, since no check is made here. Example: old 5,7,9 with quant 2 on column 0
	 * gives 7,5,7.
	 */
	public Play(int[] old, int quant, int col) {

		for (int i = 0; i < N_COLUNAS; i++) {
			if (i == col) {
				values[i] = old[i] + quant;
			} else {
				values[i] = old[i] - quant;
			}
		}
		makeOrder();
	}

	/**
	 * When two piles are equal, moves their full size onto the third pile, emptying both; for
	 * 3,3,5 it returns 0,0,8. Pairs are tested in the order 0-1, 0-2, 1-2 and the first match is
	 * used.
	 */
	public Play twinColumnsPlay() {

		if (values[0] == values[1]) {
			return new Play(values, values[0], 2);
		}
		if (values[0] == values[2]) {
			return new Play(values, values[0], 1);
		}
		if (values[1] == values[2]) {
			return new Play(values, values[1], 0);
		}

		return null;
	}

	// Bubble-sorts the column indices by ascending column value.
	private void makeOrder() {

		order = new int[N_COLUNAS];
		int[] sorted = new int[N_COLUNAS];

		int swap;

		for (int i = 0; i < N_COLUNAS; i++) {
			sorted[i] = values[i];
			order[i] = i;
		}

		boolean flag = false;

		while (flag == false) {
			flag = true;

			for (int j = 0; j < (sorted.length - 1); j++) {
				// The strict comparison leaves equal values in index order, so for 4,2,4 the order
				// is 1,0,2.
				if (sorted[j + 1] < sorted[j]) {
					swap = sorted[j];
					sorted[j] = sorted[j + 1];
					sorted[j + 1] = swap;
					swap = order[j];
					order[j] = order[j + 1];
					order[j + 1] = swap;

					flag = false;
				}
			}
		}
	}

	public boolean isLeaf() {
		// True when at least two piles are zero; Board uses it to detect the end of the game.
		if ((values[0] == 0 && values[1] == 0) || (values[0] == 0 && values[2] == 0) || (values[1] == 0 && values[2] == 0))
			return true;
		return false;
	}

	public Play getElected() {
		return elected;
	}

	public void setElected(Play elected) {
		this.elected = elected;
	}

	public void setOrder(int[] order) {
		this.order = order;
	}

	public int[] getOrder() {
		return order;
	}

	/**
	 * Returns the internal array itself, which Game passes straight into new Play objects.
	 */
	public int[] getValues() {
		return values;
	}

	public void setValues(int[] values) {
		this.values = values;
	}

	public void printOrder() {

		System.out.println("Valores da ordem:" + order[0] + " -> " + order[1] + " -> " + order[2]);
	}

	public void printValues(int profundidade) {

		System.out.println("Valores da Jogada:" + values[0] + " : " + values[1] + " : " + values[2] + " Prof " + profundidade);
	}

	// Adds the binary digits of the three values position by position, right-aligned.
	private byte[] getSoma() {

		byte[] a = Integer.toBinaryString(values[0]).getBytes();
		byte[] b = Integer.toBinaryString(values[1]).getBytes();
		byte[] c = Integer.toBinaryString(values[2]).getBytes();

		int maxLength = Math.max(a.length, b.length);
		maxLength = Math.max(maxLength, c.length);

		byte[] result = new byte[maxLength];

		for (int j = 0; j < result.length; j++)
			result[j] = 0;

		for (int i = 0; i < a.length; i++) {
			// getBytes yields the character codes of the digits; subtracting '0' turns them into 0
			// and 1.
			a[i] -= '0';

		}
		for (int i = 0; i < b.length; i++) {
			b[i] -= '0';

		}
		for (int i = 0; i < c.length; i++) {
			c[i] -= '0';

		}

		// Each value starts at an offset so its last digit lines up with the last slot. Example:
		// 5,3,6 give 101, 11, 110 and sums 2,2,2.
		int aux = maxLength - a.length;
		for (int i = 0; i < a.length; i++) {
			result[aux + i] = (byte) (result[aux + i] + a[i]);

		}
		aux = maxLength - b.length;
		for (int i = 0; i < b.length; i++) {
			result[aux + i] = (byte) (result[aux + i] + b[i]);

		}
		aux = maxLength - c.length;
		for (int i = 0; i < c.length; i++) {
			result[aux + i] = (byte) (result[aux + i] + c[i]);

		}

		return result;
	}

	// A play is light when no binary position holds more than one set bit.
	public boolean isLight() {

		byte[] sum = getSoma();

		for (int i = 0; i < sum.length; i++) {

			// Example: 1,2,4 give sums 1,1,1 and are light; 5,3,6 give 2,2,2 and are heavy.
			if (sum[i] > 1)
				return false;
		}
		return true;
	}
}
