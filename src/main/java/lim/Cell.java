/*
 * Draws one pile as a panel: a base bar, a pole five pixels wide, the pile's name, and one flat
 * disc per counted disc stacked upward from the base. A label passed in by the caller shows the
 * count, and setNDiscs keeps the number, the label and the drawing in step.
 */
package lim;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Cell extends JPanel {

	String name = null;
	int nDiscs = 0;
	JLabel count;

	public Cell(String name, JLabel label) {
		this.name = name;
		this.count = label;
		this.setBackground(new Color(200,230,250));
		this.setLayout(null);
		label.setBounds(34,360,30,20);
		label.setText(nDiscs+"");
		label.setBorder(BorderFactory.createEtchedBorder());
		label.setBorder(BorderFactory.createEtchedBorder(Color.black, Color.black));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setOpaque(true);
		label.setBackground(Color.white);
		this.add(label);
	}

	public void paint(Graphics g) {
		super.paint(g);
		g.setColor(new Color(10,70,20));
		int x0 = 49;
		g.fillRect(0,330,100,5);
		g.drawLine(x0-2,19,x0-2,340);
		g.drawLine(x0-1,18,x0-1,340);
		g.drawLine(x0,17,x0,340);
		g.drawLine(x0+1,18,x0+1,340);
		g.drawLine(x0+2,19,x0+2,340);
		g.setFont(new Font("Dialog",Font.BOLD,12));
		g.drawString(name,x0-3,355);
		g.setColor(new Color(5,150,170));
		int y0 = 328;
		// Each disc is two pixels thick and 30 wide, and the next sits 3 pixels higher; a count of
		// 0 or below draws none, though the label still shows the number.
		for (int i = 0; i < nDiscs; i++) {
			g.drawLine(x0-15,y0,x0+15,y0);
			g.drawLine(x0-15,y0-1,x0+15,y0-1);
			y0 -= 3;
		}
	}

	void setNDiscs(int n) {
		nDiscs = n;
		count.setText(""+nDiscs);
		// The repaint request makes paint redraw the discs from the new count.
		this.repaint();
	}

	int getNDiscs() {
		return nDiscs;
	}
}
