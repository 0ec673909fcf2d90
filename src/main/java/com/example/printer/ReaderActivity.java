/*
 * Opens the file read-only with PdfRenderer and, in page order, renders each page into a white
 * bitmap added as a full-width ImageView. An IOException while opening or rendering shows a toast
 * and finishes the screen.
 */
package com.example.printer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

/**
 * Shows every page of the PDF at the FILE_PATH extra, one image a page, in a scrolling column.
 */
public class ReaderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        LinearLayout pages = findViewById(R.id.pages);
        // The extra must be set, because new File(null) throws NullPointerException, which the
        // IOException catch does not take.
        File file = new File(getIntent().getStringExtra("FILE_PATH"));
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Page sizes are in points, giving one pixel per point, so a US Letter page
                // becomes 612 by 792.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // Rendering draws only what the page itself paints, so this white fill supplies
                // the paper background.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows one open page at a time, so each page closes before the next
                // openPage.
                page.close();
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } catch (IOException e) {
            Toast.makeText(this, "Can't open this file", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
