package jp.co.alvilio.testsupport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The text of a PDF through poppler's pdftotext (Debian poppler-utils, poppler-data).
 */
public final class Pdfs {

	private Pdfs() {
	}

	/** Keeps the PDF as target/pdfs/NAME.pdf, to look at, and returns its text. */
	public static String text(byte[] pdf, String name) throws Exception {
		File file = new File("target/pdfs", name + ".pdf");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), pdf);
		return text(file);
	}

	public static String text(File pdf) throws Exception {
		Process p = new ProcessBuilder("pdftotext", "-raw", pdf.getPath(), "-").redirectErrorStream(true).start();
		String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		return text;
	}
}
