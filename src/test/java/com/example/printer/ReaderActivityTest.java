/*
 * Builds real PDFs with PDFBox in a temporary folder and opens them through the FILE_PATH extra. A
 * two-page document must give two images, each with a white bottom-right pixel and dark text
 * pixels in its top-left 300 by 150 area. A .pdf file holding plain text must raise the error
 * toast and finish the activity.
 */
package com.example.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static ReaderActivity open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("FILE_PATH", file.getAbsolutePath());
        return Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
    }

    @Test
    public void showsEveryPageRendered() throws Exception {
        File file = folder.newFile("two.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 1; i <= 2; i++) {
                // A bare PDPage is US Letter, 612 by 792 points.
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA_BOLD, 48);
                    // The baseline sits 700 points up from the bottom, which is 92 from the top of
                    // a 792-point page, so the 48-point text lands inside the top 150 rows and
                    // starts at x 50, inside the 300 columns checked.
                    content.newLineAtOffset(50, 700);
                    content.showText("Page " + i);
                    content.endText();
                }
            }
            document.save(file);
        }
        LinearLayout pages = open(file).findViewById(R.id.pages);
        assertEquals(2, pages.getChildCount());
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) pages.getChildAt(i)).getDrawable()).getBitmap();
            // No text reaches the bottom-right corner, so this pixel shows the page background.
            assertEquals(Color.WHITE, bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1));
            int dark = 0;
            for (int y = 0; y < 150; y++) {
                for (int x = 0; x < 300; x++) {
                    // Red below 64 counts only near-black pixels; more than 100 of them means
                    // glyphs were drawn, not a blank page.
                    dark += Color.red(bitmap.getPixel(x, y)) < 64 ? 1 : 0;
                }
            }
            assertTrue(dark > 100);
        }
    }

    @Test
    public void fileThatIsNoPdfToastsAndCloses() throws Exception {
        File file = folder.newFile("notes.pdf");
        // These bytes carry no PDF header, so opening throws IOException.
        Files.write(file.toPath(), "plain text".getBytes());
        ReaderActivity activity = open(file);
        assertEquals("Can't open this file", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
