/*
 * Renders a list of Torder beans as an A4 PDF table into the supplied buffer using iText. A
 * centered title header and a page footer are set before the document is opened. Then a shaded
 * three-column heading row is added, followed by one row per bean. The table is added to the
 * document once, after all rows are built. Checked exceptions are rethrown unchecked. The document
 * is closed before the buffer is returned.
 */
package jp.co.alvilio.onTimerGXT.gwt.server.common;

import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import jp.co.alvilio.onTimerGXT.gwt.client.model.Torder;

public class PdfTest implements PdfService{
	
	public ByteArrayOutputStream pdfDocumentEdit(ByteArrayOutputStream byteOut, List beans) {
		// A4 page with a 25-point margin on every side.
		Document doc = new Document(PageSize.A4, 25, 25, 25, 25);

		try {
			// The writer must be attached before open so that the output goes into byteOut.
			PdfWriter.getInstance(doc, byteOut);
			
			// A CJK font with a horizontal Unicode encoding; the false argument keeps it from
			// being embedded in the PDF.
			Font f_title = new Font(BaseFont.createFont("HeiseiKakuGo-W5", "UniJIS-UCS2-H", false),18);
			Font f_table = new Font(BaseFont.createFont("HeiseiKakuGo-W5", "UniJIS-UCS2-H", false), 8);

			doc.addAuthor("山田太郎");
			doc.addSubject("テスト");

			// The false argument turns off page numbering, so the header shows only the title.
			HeaderFooter header = new HeaderFooter(new Phrase("タイトル", f_title), false);
			header.setAlignment(Element.ALIGN_CENTER);
			doc.setHeader(header);

			// This constructor numbers pages: each footer shows the page number between the two
			// "--" phrases.
			HeaderFooter footer = new HeaderFooter(new Phrase("--"), new Phrase("--"));
			footer.setAlignment(Element.ALIGN_CENTER);
			footer.setBorder(Rectangle.NO_BORDER);
			doc.setFooter(footer);
			doc.open();

			Table t_tord = new Table(3);
			t_tord.setWidth(100);
			// Relative column widths of 20:50:30 across the full table width.
			int[] t_tord_w = {20, 50, 30};
			t_tord.setWidths(t_tord_w);
			t_tord.setPadding(3);
			t_tord.setSpacing(0);
			t_tord.setBorderColor(new Color(0, 0, 0));

			Cell c1 = new Cell(new Phrase("orderno", f_table));
			c1.setGrayFill(0.8f);
			Cell c2 = new Cell(new Phrase("ordername", f_table));
			c2.setGrayFill(0.8f);
			Cell c3 = new Cell(new Phrase("orderdate", f_table));
			c3.setGrayFill(0.8f);
			
			t_tord.addCell(c1);
			t_tord.addCell(c2);
			t_tord.addCell(c3);
			Cell c4 = null;
			Cell c5 = null;
			Cell c6 = null;

			Iterator it = beans.iterator();
			int i = 0;
			while(it.hasNext()){
				Torder tord = (Torder)it.next();
				
				// An order number of 0 is treated as absent and printed as an empty cell.
				if(tord.getOrderno() != 0){
					c4 = new Cell(new Phrase(Integer.toString(tord.getOrderno()), f_table));
				}else{
					c4 = new Cell(new Phrase("", f_table));
				}
				// Null names and dates likewise become empty cells rather than failing on
				// toString.
				if(tord.getOrdername() != null){
					c5 = new Cell(new Phrase(tord.getOrdername().toString(), f_table));
				}else{
					c5 = new Cell(new Phrase("", f_table));
				}
				if(tord.getOrderdate() != null){
					// The date is printed in Date.toString format, not a localized pattern.
					c6 = new Cell(new Phrase(tord.getOrderdate().toString(), f_table));
				}else{
					c6 = new Cell(new Phrase("", f_table));
				}
				t_tord.addCell(c4);
				t_tord.addCell(c5);
				t_tord.addCell(c6);
				
				if(++i == 35){
					doc.newPage();
					i = 0;
				}
			}
			doc.add(t_tord);
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		} catch (DocumentException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		// Finishes the PDF in byteOut; this is reached only when no exception escaped the try
		// block.
		doc.close();

		return byteOut;
	}
}
