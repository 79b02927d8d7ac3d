/*
 * Backing panel for the three piles that paints its children first and then a 5-pixel black frame
 * around a fixed 400 by 400 area, drawn over anything beneath it.
 */
package lim;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class CellBack extends JPanel {

 public CellBack(LayoutManager lm) {
	 super(lm);
 }

 public void paint(Graphics g) {
  super.paint(g);
  this.setBackground(new Color(200,230,250));
	g.setColor(Color.BLACK);
	g.fillRect(0,0,400,5);
	g.fillRect(0,0,5,400);
	g.fillRect(0,395,400,5);
	g.fillRect(395,0,5,400);
 }
}
