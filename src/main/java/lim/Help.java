package lim;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A classe Help serve para criar uma janela que exibe um texto de ajuda,
 * lido a partir de um ficheiro html.
 * A ajuda permite ao jogador compreender melhor como jogar nosso jogo.
 *
 * @see lim.Lim
 * @see lim.NewGame
 */
class Help extends JFrame {
  /**
  * Container principal do Help.
  */
  JPanel contentPane;
  /**
  * <p>O scroller para rolar o texto da ajuda.</p><p>O texto da ajuda é
  * carregado a partir de um ficheiro html.</p>
  */
  JScrollPane scrollpane = new JScrollPane();
  /**
  * Editor para o texto da ajuda.
  */
  JEditorPane editorPane;
  /**
  * Ícone que será atribuído ao botão de sair.
  */
  ImageIcon closeIc = new ImageIcon(Lim.class.getResource("images/cancel.png"));
  /**
  * Botão para terminar o Help.
  */
  JButton closeBt;
  /**
  * Construtor da classe Help.
  * Define a interface gráfica para mostrar o help.
  */
  public Help() {
    contentPane = (JPanel) getContentPane();
    // Closing disposes only this frame, and the applet keeps running.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setTitle("Ajuda");
    try {
      // The leading slash makes the path absolute from the classpath root, so the page must be
      // packaged as lim/help/index.html.
      URL url = this.getClass().getResource("/lim/help/index.html");
      editorPane = new JEditorPane(url);
      editorPane.addHyperlinkListener(new MyHyperLinkListener(editorPane));
      editorPane.setEditable(false);
      scrollpane.getViewport().add(editorPane);
      contentPane.add(scrollpane, BorderLayout.CENTER);
    } catch (IOException e) {
      // If the page cannot be read, the constructor stops here, and neither the scroller nor the
      // Sair button is added to the frame.
      return;
    }
    closeBt = new JButton(new HelpAction("Sair", closeIc, this));
    contentPane.add(closeBt, BorderLayout.SOUTH);
  }
}
