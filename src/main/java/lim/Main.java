package lim;

import javax.swing.JFrame;

/**
 * Exemplo de anfitrião para a applet Lim: faz o papel do browser,
 * cria a applet, chama init() e start() e mostra-a numa janela.
 *
 * @see lim.Lim
 */
public class Main {
	/**
	 * Abre a janela do jogo.
	 *
	 * @param args não utilizados
	 */
	public static void main(String[] args) {
		Lim lim = new Lim();
		// As a browser would, init runs before the applet is placed in the window, and start runs
		// only once the window is visible.
		lim.init();
		JFrame frame = new JFrame("Lim");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(lim);
		frame.setSize(660,500);
		frame.setVisible(true);
		lim.start();
	}
}
