/*
 * Contract for writing a document built from a bean list into the given buffer and returning that
 * buffer.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.common;

import java.io.ByteArrayOutputStream;
import java.util.List;

public interface PdfService {
	public ByteArrayOutputStream pdfDocumentEdit(ByteArrayOutputStream byteOut, List beans);
}
