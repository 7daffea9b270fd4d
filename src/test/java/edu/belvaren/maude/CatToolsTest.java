/*
 * Runs each cat tool on files in a JUnit temporary folder, then compares the files it writes with
 * exact expected text.
 */
package edu.belvaren.maude;

import static org.junit.Assert.assertEquals;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CatToolsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void generateModuleWrapsDeclarationsOfMainAndLoadedFiles() throws Exception {
		File in = tmp.newFolder("in"), out = tmp.newFolder("out");
		// Loading a file that does not exist must not make the run fail; only other.maude gets
		// rewritten.
		FileUtil.writeFile(in + "/main.maude", "load other\nload absent\nfmod Z is\nendfm\nmod X is\n  inc Y .\nendm\n");
		FileUtil.writeFile(in + "/other.maude", "fmod Y is\nendfm\nview V from A to B is endv\n");
		new CatGenerateModule().run(in.getPath(), "main.maude", out.getPath());
		// Load lines pass through unchanged, while each fmod, mod and view declaration is wrapped
		// in parentheses.
		assertEquals("load other\nload absent\n(fmod Z is\nendfm)\n(mod X is\n  inc Y .\nendm)\n", FileUtil.readFile(out + "/main.maude"));
		assertEquals("(fmod Y is\nendfm)\n(view V from A to B is endv)\n", FileUtil.readFile(out + "/other.maude"));
		// Monitors X, the mod rather than the fmod, and has no trailing newline.
		assertEquals("load automonitor.maude\nload main.maude\n(monitor X .)\n(show module X .)\nquit",
				FileUtil.readFile(out + "/_cmd_.txt"));
	}

	@Test
	public void replaceModuleKeepsLoadsAndTakesModuleFromMaudeOutput() throws Exception {
		File in = tmp.newFolder("in"), out = tmp.newFolder("out");
		String maudeOutput = tmp.getRoot() + "/maude.txt";
		FileUtil.writeFile(in + "/main.maude", "load other\nmod X is\nendm\n");
		FileUtil.writeFile(maudeOutput, "Maude 3\nNew module X with monitors generated\nmod X is\n  rl a => b .\nendm\nBye.\nafter\n");
		new CatReplaceModule().run(in.getPath(), "main.maude", out.getPath(), maudeOutput);
		// Each original module line becomes empty, and the text between the generated-monitors
		// line and Bye. is appended.
		assertEquals("load other\n\n\nmod X is\n  rl a => b .\nendm\n", FileUtil.readFile(out + "/main.maude"));
		FileUtil.writeFile(maudeOutput, "Maude 3\nmod X is\nendm\nBye.\n");
		new CatReplaceModule().run(in.getPath(), "main.maude", out.getPath(), maudeOutput);
		assertEquals("load other\n\n\n", FileUtil.readFile(out + "/main.maude"));
	}

	@Test
	public void replaceConfigFillsEachPlaceholderWithItsOwnValue() {
		String folder = tmp.getRoot().getPath();
		FileUtil.writeFile(folder + "/conf.maude", "${0} ${1} ${10}");
		// Values are numbered from zero after folder and file name, so ${10} takes k, not ${1}
		// followed by 0.
		CatReplaceConfig.main(new String[] {folder, "conf.maude", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k"});
		assertEquals("a b k", FileUtil.readFile(folder + "/conf.maude"));
	}

}
