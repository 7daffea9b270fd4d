/*
 * Fills placeholders ${0} to ${10} in an output-folder file with arguments 2 to 12, rewriting it
 * in place.
 */
package edu.belvaren.maude;

public class CatReplaceConfig {

	public static void main(String[] args) {
		String outFolder = args[0];
		String infile = args[1];
		String content = FileUtil.readFile(outFolder + "/" + infile);
		for(int i = 0; i < 11; i++) {
			content = content.replace("${" + i + "}", args[i + 2]);
		}
		FileUtil.writeFile(outFolder + "/" + infile, content);
	}

}
