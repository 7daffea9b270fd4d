/*
 * Copies the input folder to the output folder, then rebuilds the main file from its leading load
 * lines plus the module text printed in a command output file.
 */
package edu.belvaren.maude;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CatReplaceModule {

	public void run(String folder, String mainFile, String outLocation, String cmdOutFile) {

		for (File file : new File(folder).listFiles()) {
			FileUtil.writeFile(outLocation + "/" + file.getName(), FileUtil.readFile(file.getAbsolutePath()));
		}

		List<String> lines = FileUtil.readLines(cmdOutFile);

		List<String> res = new ArrayList<>();
		// Only load lines before the first "mod" line are kept, followed by a blank separator.
		for (String line : FileUtil.readLines(outLocation + "/" + mainFile)) {
			if (line.startsWith("load")) {
				res.add(line);
				continue;
			}
			if (line.startsWith("mod")) {
				res.add("\n");
				break;
			}
		}
		// Copy the generated module from the command output, up to the "Bye." line.
		int start = Integer.MAX_VALUE;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			// Until this header appears, start stays at Integer.MAX_VALUE and nothing is copied.
			if (line.contains("New module") && line.contains("with monitors generated")) {
				start = i + 1;
			}
			if (line.startsWith("Bye."))
				break;
			if (i >= start)
				res.add(line);
		}
		FileUtil.writeCollection(outLocation + "/" + mainFile, res);
	}

	public static void main(String[] args) {
		CatReplaceModule tool = new CatReplaceModule();
		tool.run(args[0], args[1], args[2], args[3]);
	}

}
