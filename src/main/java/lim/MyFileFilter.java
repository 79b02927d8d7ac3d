package lim;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro para o JFileChooser dos jogos gravados.
 * Só mostra os directórios e os ficheiros com a extensão dada.
 *
 * @see lim.Lim#saveGame
 * @see lim.Lim#loadGame
 */
class MyFileFilter extends FileFilter {
	/**
	* Extensão aceite, sem o ponto.
	*/
	String extension;
	/**
	* Descrição mostrada no JFileChooser.
	*/
	String description;
	/**
	 * Construtor da classe MyFileFilter.
	 *
	 * @param extension extensão dos ficheiros aceites
	 * @param description descrição do filtro
	 */
	MyFileFilter(String extension, String description) {
		this.extension = extension;
		this.description = description;
	}
	/**
	 * Aceita os directórios e os ficheiros cujo nome termina em
	 * "." e a extensão.
	 *
	 * @param f ficheiro a verificar
	 * @return true se o ficheiro é aceite
	 */
	public boolean accept(File f) {
		// Directories are accepted so the chooser can still browse into them. The dot is added
		// here, so with extension "lim" a name like "xlim" is rejected.
		return f.isDirectory() || f.getName().endsWith("."+extension);
	}
	/**
	 * Devolve a descrição do filtro.
	 *
	 * @return descrição do filtro
	 */
	public String getDescription() {
		return description;
	}
}
