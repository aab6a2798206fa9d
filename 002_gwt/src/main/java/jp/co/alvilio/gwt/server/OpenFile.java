/*
 * Parses a multipart/form-data upload by hand and stores the first part's body as text in the
 * session under "filesource". It reads the input line by line: the boundary, the header with the
 * filename, one more header, a blank line, then body lines up to the next boundary. A malformed
 * opening gets a 400 through rejectRequest. On success nothing is written to the response.
 */
package jp.co.alvilio.gwt.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Opens a gxt design definition.
 */
public class OpenFile extends HttpServlet {

  private static final long serialVersionUID = 1L;

  static final String FILE_NAME_STRING = "filename=";

  static final String CONTENT_TYPE_HEADER = "Content-Type: ";

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    // readLine returns a line longer than 4096 bytes in pieces. A piece holding only part of the
    // boundary is then kept as file content.
    byte[] buffer = new byte[4096];
    ServletInputStream in = request.getInputStream();
    int size = in.readLine(buffer, 0, buffer.length);
    if (size < 2) {
      rejectRequest(in, response);
      return;
    }
    // Drops the trailing CRLF: a 40-byte first line gives a 38-character boundary.
    String boundary = new String(buffer, 0, size - 2);
    size = in.readLine(buffer, 0, buffer.length);
    if (size < 1) {
      rejectRequest(in, response);
      return;
    }
    // Drops only the LF. The CR stays, and the later length-2 removes it together with the closing
    // quote.
    String header = new String(buffer, 0, size - 1);
    int fileNameIndex = header.indexOf(FILE_NAME_STRING);
    if (fileNameIndex == -1
        || fileNameIndex + FILE_NAME_STRING.length() + 1 > header.length() - 2) {
      rejectRequest(in, response);
      return;
    }
    String fileName = header.substring(fileNameIndex + FILE_NAME_STRING.length()
        + 1,
        header.length() - 2);
    // Some browsers send an absolute path in filename.
    File file = new File(fileName);
    fileName = file.getName();
    size = in.readLine(buffer, 0, buffer.length);
    if (size < 1) {
      rejectRequest(in, response);
      return;
    }
    // This second header line is read only to move past it.
    header = new String(buffer, 0, size - 1);
    // Consumes the blank line that ends the part headers; its size is not checked.
    size = in.readLine(buffer, 0, buffer.length);

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    // Appends each raw line, line break included, until a line contains the boundary or the stream
    // ends.
    while ((size = in.readLine(buffer, 0, buffer.length)) != -1) {
      // Decoded only to search for the boundary; the bytes are stored undecoded until the end.
      String line = new String(buffer, 0, size, "MS932");
      if (line.indexOf(boundary) != -1) {
        break;
      }
      bytes.write(buffer, 0, size);
    }
    in.close();

    // The line break before the closing boundary belongs to the boundary, not to the file.
    request.getSession().setAttribute("filesource",
        bytes.toString("MS932").replaceFirst("\r\n\\z", ""));
  }

  /**
   * Closes the input before answering with 400.
   */
  private static void rejectRequest(ServletInputStream in, HttpServletResponse response)
      throws IOException {
    in.close();
    response.sendError(HttpServletResponse.SC_BAD_REQUEST);
  }

}
