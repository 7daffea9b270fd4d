/*
 * Copies every file in a folder into an output folder, then rewrites the main file and each file
 * it loads so that every mod, fmod and view declaration is wrapped in parentheses. It finally
 * writes a command script that loads the main file and asks for monitors on its first module. The
 * file map filled by run is shared state, so addParenthesis and getModuleName only work after it
 * is built.
 */
package edu.belvaren.maude;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CatGenerateModule {

	Map<String, File> fileMap;
	/**
	 * The word boundary keeps "fmod X is" from matching, so "mod FOO is" yields "FOO".
	 */
	static Pattern modulePattern = Pattern.compile("\\bmod (.*) is");

	public void run(String folder, String mainFile, String outLocation) {
		fileMap = new HashMap<>();
		for (File file : new File(folder).listFiles()) {
			fileMap.put(file.getName(), file);
			FileUtil.writeFile(outLocation + "/" + file.getName(), FileUtil.readFile(file.getAbsolutePath()));
		}
		// This overwrites the plain copies just made for the main file and the files it loads.
		addParenthesis(mainFile, outLocation);
		
		// Reads the unmodified input file; a null result is written into the script as the text
		// "null".
		String moduleName = getModuleName(mainFile);
		String cmd = 
				  "load automonitor.maude\n"
				+ "load " + mainFile + "\n"
				+ "(monitor " + moduleName + " .)\n"
				+ "(show module " + moduleName + " .)\n"
				+ "quit";
		FileUtil.writeFile(outLocation + "/" + "_cmd_.txt", cmd);
		
	}
	
	private String getModuleName(String mainFile) {
		String content = FileUtil.readFile(fileMap.get(mainFile).getAbsolutePath());
		Matcher matcher = modulePattern.matcher(content);
		if(matcher.find()) {
			return matcher.group(1).trim();
		}
		return null;
	}


	// Wraps module and view declarations in parentheses, then does the same for every loaded file.
	private void addParenthesis(String fileName, String outLocation) {
		File file = fileMap.get(fileName);
		if(file != null) {
			List<String> lines = FileUtil.readLines(file.getAbsolutePath());
			String end = null;
			for(int i = 0; i < lines.size(); i++) {
				String line = lines.get(i).trim();
				// Lines are trimmed before being stored, so rewritten lines lose their
				// indentation.
				if(line.startsWith("mod")) {
					end = "endm";
					lines.set(i, "(" + line);
				}else if(line.startsWith("fmod")) {
					end = "endfm";
					lines.set(i, "(" + line);
				}else if(line.startsWith("view")) {
					end = "endv";
					lines.set(i, "(" + line);
				}
				// A one-line declaration such as "mod X is ... endm" gets both parentheses on the
				// same line.
				if(end != null && line.endsWith(end)) {
					lines.set(i, lines.get(i) + ")");
					end = null;
				}
				if(end != null && line.startsWith(end)) {
					lines.set(i, line + ")");
					end = null;
				}
			}
			FileUtil.writeCollection(outLocation + "/" + fileName, lines);
			// Declaration lines now start with "(", so only load lines match; names not found in
			// the folder are skipped by the null check.
			for(String line : lines) {
				if(line.startsWith("load")) {
					fileName = line.substring(4).trim();
					addParenthesis(fileName + ".maude", outLocation);
				}
			}
		}
	}

	
	public static void main(String[] args) {
		CatGenerateModule tool = new CatGenerateModule();
		tool.run(args[0], args[1], args[2]);
	}

}
