package jp.co.alvilio.testsupport;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * The text of a PDF through poppler's pdftotext (Debian poppler-utils, poppler-data).
 */
public final class Pdfs {

	private Pdfs() {
	}

	public static String text(File pdf) throws Exception {
		Process p = new ProcessBuilder("pdftotext", "-raw", pdf.getPath(), "-").redirectErrorStream(true).start();
		String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		return text;
	}
}
