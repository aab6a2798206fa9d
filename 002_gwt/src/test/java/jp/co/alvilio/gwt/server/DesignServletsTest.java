package jp.co.alvilio.gwt.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.servlet.http.HttpServlet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;

/** The design servlets as web.xml maps them, one HTTP session across the calls. */
public class DesignServletsTest {

  private final MockHttpSession session = new MockHttpSession();

  /** Job 10: open a design file, read it back and store a design over RPC, save the design. */
  @Test
  public void opensReadsStoresAndSavesADesign() throws Exception {
    String file = "layout=table\r\nlabel=受注一覧\n";
    MockHttpServletResponse res = upload(file);
    assertEquals(200, res.getStatus());
    assertEquals(file, session.getAttribute("filesource"));
    assertEquals("//OK[1,[\"layout=table\\r\\nlabel=受注一覧\\n\"],0,5]",
        rpc("getAttribute", "filesource"));

    assertEquals("//OK[[],0,5]", rpc("setAttribute", "designsource", "columns=3 label=受注"));
    res = get(new GetFile());
    assertEquals("attachment;filename=design.txt", res.getHeader("Content-Disposition"));
    assertEquals("columns=3 label=受注", new String(res.getContentAsByteArray(), "Shift_JIS"));
  }

  /** A line longer than the read buffer keeps its double-byte characters whole. */
  @Test
  public void opensALongLineOfDoubleByteText() throws Exception {
    String file = "a" + new String(new char[3000]).replace('\0', 'あ');
    upload(file);
    assertEquals(file, session.getAttribute("filesource"));
  }

  /** A body that is not a file upload is refused with 400 and stores nothing. */
  @Test
  public void openRefusesWhatIsNoFileUpload() throws Exception {
    assertEquals(400, post(new OpenFile(), "application/x-www-form-urlencoded",
        "a=b".getBytes()).getStatus());
    assertEquals(400, post(new OpenFile(), "multipart/form-data; boundary=XyZ",
        "--XyZ\r\nContent-Disposition: form-data; name=\"memo\"\r\n\r\nx\r\n--XyZ--\r\n"
            .getBytes()).getStatus());
    assertNull(session.getAttribute("filesource"));
  }

  /** With nothing in the session the text read is empty and the download has no file. */
  @Test
  public void emptySessionGivesEmptyTextAndNoFile() throws Exception {
    assertEquals("//OK[1,[\"\"],0,5]", rpc("getAttribute", "designsource"));
    MockHttpServletResponse res = get(new GetFile());
    assertNull(res.getHeader("Content-Disposition"));
    assertEquals(0, res.getContentAsByteArray().length);
  }

  /** A browser's upload of the file a.txt (MS932) to OpenFile. */
  private MockHttpServletResponse upload(String file) throws Exception {
    return post(new OpenFile(), "multipart/form-data; boundary=XyZ",
        ("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.txt\"\r\n"
            + "Content-Type: text/plain\r\n\r\n" + file + "\r\n--XyZ--\r\n").getBytes("MS932"));
  }

  /** A GWT 1.5 RPC call of SessionService (string parameters) through the servlet. */
  private String rpc(String method, String... args) throws Exception {
    String strings = "", types = "", values = "";
    for (int i = 0; i < args.length; i++) {
      strings += args[i] + "|";
      types += "5|";
      values += (6 + i) + "|";
    }
    String body = "5|0|" + (5 + args.length) + "|http://localhost/design/|X|"
        + "jp.co.alvilio.gwt.client.design.SessionService|" + method + "|java.lang.String|"
        + strings + "1|2|3|4|" + args.length + "|" + types + values;
    return post(new SessionServiceImpl(), "text/x-gwt-rpc; charset=utf-8",
        body.getBytes("UTF-8")).getContentAsString();
  }

  private MockHttpServletResponse post(HttpServlet servlet, String type, byte[] body)
      throws Exception {
    MockHttpServletRequest req = new MockHttpServletRequest("POST", "/design");
    req.setContentType(type);
    req.setContent(body);
    return call(servlet, req);
  }

  private MockHttpServletResponse get(HttpServlet servlet) throws Exception {
    return call(servlet, new MockHttpServletRequest("GET", "/design/get"));
  }

  private MockHttpServletResponse call(HttpServlet servlet, MockHttpServletRequest req)
      throws Exception {
    req.setSession(session);
    MockHttpServletResponse res = new MockHttpServletResponse();
    servlet.init(new MockServletConfig());
    servlet.service(req, res);
    return res;
  }
}
