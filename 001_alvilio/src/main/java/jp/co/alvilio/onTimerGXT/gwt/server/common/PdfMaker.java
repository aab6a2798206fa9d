/*
 * Answers a GET with a PDF download built from the list stored in the session under "beanName".
 * The generator and the file name come from the container component "pdfSetterInjection", so which
 * PdfService runs is set by configuration. The whole document is buffered in memory first so the
 * exact content length can be sent.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class PdfMaker extends HttpServlet {
	private static final long serialVersionUID = 1L;
	
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		
		PdfSetterInjection injection = (PdfSetterInjection) SingletonS2ContainerFactory.getContainer()
				.getComponent("pdfSetterInjection");

		// Without the session list the method returns before any header or body is written.
		if(req.getSession().getAttribute("beanName") == null){
			return;
		}
		List beans = (List)req.getSession().getAttribute("beanName");
		//Content-Type
		resp.setContentType("application/octet-stream; charset=Shift_JIS");
		//Header
		resp.setHeader("Content-Disposition", "attachment;filename=" + injection.getFileName() + ".pdf");
		//Pdf file edit
		byteOut = injection.getPdfClass().pdfDocumentEdit(byteOut, beans);
		// Replaces the octet-stream content type set above; the attachment disposition header
		// remains.
		resp.setContentType("application/pdf");
		resp.setContentLength(byteOut.size());
		ServletOutputStream out = resp.getOutputStream();
		out.write(byteOut.toByteArray());
		out.close();
	}
}
