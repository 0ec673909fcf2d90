/*
 * Robolectric tests of ListFile, launched with the same suffix and title extras IndexActivity
 * sends. Each test starts from two matching files with differently cased suffixes, one in a
 * subfolder, plus a .txt file that must never appear. The listed names are read back through the
 * ListView's adapter. Together the tests cover newest-first order, the empty-result toast, the
 * storage permission request, search and its back handling, and deleting and opening rows while
 * filtered. They also check the ad units.
 */
package com.example.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.example.printer.Ads.InterstitialAdsSingleton;
import com.example.printer.model.Office;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListFileTest {
    private final File root = Environment.getExternalStorageDirectory();
    private File pdf, upperPdf, text;

    @Before
    public void makeFiles() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so a scan started through AsyncTask
        // has finished once start idles the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // docs must exist before createNewFile, which throws IOException when the parent folder is
        // missing.
        new File(root, "docs").mkdirs();
        pdf = new File(root, "alpha.pdf");
        upperPdf = new File(root, "docs/Beta.PDF");
        text = new File(root, "notes.txt");
        for (File file : new File[]{pdf, upperPdf, text}) {
            file.createNewFile();
        }
        // Beta.PDF is 100 000 ms newer than alpha.pdf, so newest-first lists it first; notes.txt
        // keeps its own time, since the suffixes exclude it anyway.
        pdf.setLastModified(1_700_000_000_000L);
        upperPdf.setLastModified(1_700_000_100_000L);
    }

    /**
     * With granted false nothing is granted, so ListFile meets a denied storage permission. setup
     * takes the activity to resumed, and idling runs what it posted to the main looper.
     */
    private ListFile start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListFile.class)
                .putExtra("endWith1", ".pdf").putExtra("endWith2", ".PDF").putExtra("title", "PDF Files");
        ListFile activity = Robolectric.buildActivity(ListFile.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> names(ListFile activity) {
        List<String> names = new ArrayList<>();
        Adapter adapter = ((ListView) activity.findViewById(R.id.listFile)).getAdapter();
        // A null adapter counts as no rows instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((Office) adapter.getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void listsPdfFilesNewestFirst() {
        assertEquals(Arrays.asList("Beta.PDF", "alpha.pdf"), names(start(true)));
    }

    @Test
    public void noMatchingFileToasts() {
        pdf.delete();
        upperPdf.delete();
        assertTrue(names(start(true)).isEmpty());
        assertEquals("Can't find any document in your phone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPermissionItAsks() {
        ListFile activity = start(false);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertTrue(names(activity).isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After granting in the shadow, this delivers a granted result to the callback, then idles
        // so the listing it triggers completes.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Beta.PDF", "alpha.pdf"), names(activity));
    }

    @Test
    public void searchFiltersByNameAndBackClosesItFirst() {
        ListFile activity = start(true);
        SearchView search = activity.findViewById(R.id.searchview);
        activity.findViewById(R.id.img_search).performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        // The upper-case query still matches Beta.PDF and drops alpha.pdf; submit is false, so
        // filtering follows the text change alone.
        search.setQuery("BETA", false);
        assertEquals(Arrays.asList("Beta.PDF"), names(activity));

        // The first back only hides the open search; the second finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, search.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteIconRemovesFileAndRowAlsoWhileFiltered() {
        ListFile activity = start(true);
        ((SearchView) activity.findViewById(R.id.searchview)).setQuery("alpha", false);
        ListView list = activity.findViewById(R.id.listFile);
        // Row 0 of the filtered list is alpha.pdf, while row 0 of the full list is Beta.PDF. This
        // checks that the delete hits the filtered row's file, and that afterwards the unfiltered
        // remainder is shown.
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_delete).performClick();
        assertFalse(pdf.exists());
        assertEquals(Arrays.asList("Beta.PDF"), names(activity));
    }

    @Test
    public void tappingFilteredRowOpensThatFileInReader() {
        ListFile activity = start(true);
        ((SearchView) activity.findViewById(R.id.searchview)).setQuery("alpha", false);
        ListView list = activity.findViewById(R.id.listFile);
        // Same position trap as the delete test: filtered row 0 must open alpha.pdf, not Beta.PDF.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), intent.getStringExtra("FILE_PATH"));
    }

    @Test
    public void bannerAndInterstitialGetTheirUnits() {
        ListFile activity = start(true);
        AdView banner = (AdView) ((FrameLayout) activity.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals(activity.getString(R.string.banner_ad_unit_id), banner.getAdUnitId());
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Banner width is the screen width in dp, truncated; for example, 1080 px at density 2.625
        // gives 411.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
        assertEquals(activity.getString(R.string.interstitial_ad_unit_id),
                InterstitialAdsSingleton.getInstance().getAd().getAdUnitId());
    }
}
