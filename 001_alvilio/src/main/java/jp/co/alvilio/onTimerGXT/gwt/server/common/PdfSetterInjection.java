/*
 * Holds the PdfService and the download file name that PdfMaker reads. Both are set through
 * setters and have no defaults.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.common;

public class PdfSetterInjection {
	private PdfService pdfClass;
	private String fileName;
	
	
	public PdfService getPdfClass() {
		return pdfClass;
	}
	public void setPdfClass(PdfService pdfClass) {
		this.pdfClass = pdfClass;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
