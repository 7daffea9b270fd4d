/*
 * String-path helpers over java.nio.file.Files; readLines and writeCollection are built on
 * readFile and writeFile.
 */
package edu.belvaren.maude;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

// Reads and writes the tools' files as UTF-8 text; an I/O error comes out as an UncheckedIOException.
public class FileUtil {

	public static String readFile(String path) {
		try {
			return Files.readString(Paths.get(path));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Splits on any line terminator, drops a final empty line, and returns a mutable ArrayList.
	 */
	public static List<String> readLines(String path) {
		return readFile(path).lines().collect(Collectors.toCollection(ArrayList::new));
	}

	public static void writeFile(String path, String content) {
		try {
			Files.writeString(Paths.get(path), content);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Every line, the last included, gets a newline, so an empty collection writes an empty file.
	 */
	public static void writeCollection(String path, Collection<String> lines) {
		writeFile(path, lines.stream().map(line -> line + "\n").collect(Collectors.joining()));
	}

}
