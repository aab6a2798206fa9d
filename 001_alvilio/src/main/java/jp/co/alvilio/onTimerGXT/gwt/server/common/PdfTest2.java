/*
 * Fills a JasperReports template with data queried through a database connection, then sends the
 * filled report to a printer chosen by name. The bean list passed in is not read. The template
 * location and the printer name can be replaced through setters, which override the built-in
 * defaults.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.common;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.standard.PrinterName;

import jp.co.alvilio.commontools.s2.hibernate.IS2DAO;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.engine.util.JRLoader;

//帳票をプリンタへ出力する(byteOutには何も書き込まない)
public class PdfTest2 implements PdfService {
	/**
	 * Supplies the JDBC connection the report queries; it must be set before pdfDocumentEdit runs,
	 * or the call fails.
	 */
	private IS2DAO dao;
	//帳票テンプレート(ファイル・URL・クラスパス)とプリンタ名: dicon で設定する
	private String templatePath = "C:/Java/eclipse3.4/workspace/onTimerGXT/jasper/classic.jrxml";
	private String printerName = "RICOH imagio Neo 250 RPCS";

	public void setDao(IS2DAO dao) {
		this.dao = dao;
	}

	public void setTemplatePath(String templatePath) {
		this.templatePath = templatePath;
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}
	
	public ByteArrayOutputStream pdfDocumentEdit(ByteArrayOutputStream byteOut, List beans) {
		BeanFactory4iReport.torderList();
		
		Connection con = null;

		try {
			//jrxmlのコンパイル
			JasperReport jasperReport = JasperCompileManager.compileReport(JRLoader.getLocationInputStream(templatePath));
			// The map is empty, so the template's parameters take their own default values.
			Map paramMap = new HashMap();

			//Reportの生成
			con = this.dao.getConnection();
			// The report runs the query defined in the template against this connection.
			JasperPrint print = JasperFillManager.fillReport(jasperReport, paramMap, con);

			JRPrintServiceExporter exporter = new JRPrintServiceExporter();
			
			exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);

			HashPrintServiceAttributeSet printAttribute = new HashPrintServiceAttributeSet();
			// The exporter picks the print service whose name matches this value.
			printAttribute.add( new PrinterName(printerName, Locale.getDefault()) );

			exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE_ATTRIBUTE_SET, printAttribute);

			// The report is printed here; no output goes to the buffer.
			exporter.exportReport();

		} catch (Exception e) {
			// Failures in compiling, filling or printing are all rethrown unchecked.
			throw new RuntimeException(e);
		}
		
		return byteOut;
	}
}
