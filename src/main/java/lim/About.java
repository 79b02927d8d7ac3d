/*
 * Builds the About dialog on a fixed 300 by 255 window, with absolutely positioned labels and a
 * close button. The title argument becomes the large heading label, while the window's own title
 * is always About. The close button's action disposes the dialog, as does the window's close
 * control.
 */
package lim;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class About extends JDialog {
	JPanel panel;
	JLabel game = new JLabel();
	JLabel version = new JLabel("v1.0 beta");
	JLabel text = new JLabel("Made for Example Lab by:");
	JLabel name1 = new JLabel("Alex Sample");
	JLabel name2 = new JLabel("Sam Example");
	JLabel text2 = new JLabel("Coordinated by:");
	JLabel name3 = new JLabel("Chris Placeholder");
	AboutAction aa;
	JButton closeBt;
	ImageIcon closeIc = new ImageIcon();

	public About(Frame frame, String title) {
		super(frame);
		setSize(300,255);
		setResizable(false);
		setTitle("About");
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		closeIc = 
			new ImageIcon(Lim.class.getResource("images/cancel.png"));
		aa = new AboutAction("Close",closeIc,this);
		closeBt = new JButton(aa);
        panel = (JPanel) this.getContentPane();
		// With no layout manager, each component needs the explicit bounds set below to appear.
		panel.setLayout(null);
		game.setText(title);
		game.setFont(new Font("Serif",Font.BOLD,18));
		game.setForeground(new Color(0,0,145));
		game.setHorizontalAlignment(SwingConstants.RIGHT);
		game.setBounds(0,20,145,30);
		version.setBounds(155,22,145,30);
		text.setFont(new Font("Dialog",Font.BOLD,11));
		text.setBounds(20,80,130,30);
		name1.setBounds(40,110,80,20);
		name2.setBounds(40,130,80,20);
		closeBt.setBounds(180,175,100,35);
		text2.setFont(new Font("Dialog",Font.BOLD,11));
		text2.setBounds(20,160,130,30);
		name3.setBounds(40,190,120,20);
		panel.add(game);
		panel.add(version);
		panel.add(name1);
		panel.add(name2);
		panel.add(text);
		panel.add(text2);
		panel.add(name3);
		panel.add(closeBt);
	}
}
