/*
 * Sends the design text saved in the session under "designsource" to the browser as a download
 * named design.txt, encoded as Shift_JIS.
 */
package jp.co.alvilio.gwt.server;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Saves a gxt design definition.
 */
public class GetFile extends HttpServlet {

  private static final long serialVersionUID = 1L;

  /**
   * Handles the HTTP <code>GET</code> method.
   */
  public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException,
      IOException {

    ServletOutputStream os;
    try {
      // With nothing saved, the method returns without writing, so the client gets an empty
      // response and no error status.
      if (req.getSession().getAttribute("designsource") == null) {
        return;
      }

      String source = req.getSession().getAttribute("designsource").toString();

      res.setContentType("application/octet-stream; charset=Shift_JIS");
      res.setHeader("Content-Disposition", "attachment;filename=design.txt");
      os = res.getOutputStream();
      // Encodes with the same charset named in the content type, so the client can decode the text
      // as declared.
      os.write(source.getBytes("Shift_JIS"));
      os.flush();
      os.close();

    } catch (FileNotFoundException ftnf) {
      ftnf.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
