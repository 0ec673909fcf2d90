/*
 * Lists documents on external storage whose paths end in one of two suffixes from the launching
 * intent. init starts the loadOffice scan once storage permission is granted; the scan fills
 * lstOffice off the main thread, and display then binds it newest first. Search keystrokes rebind
 * the list to a name-filtered copy, a tapped row opens ReaderActivity, and onDeleteButtonClick
 * drops a row from lstOffice. isSearchVisible is shared by the back arrow and onBackPressed so
 * that an open search is closed before the screen is left.
 */
package com.example.printer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;

import com.example.printer.Ads.BannerClass;
import com.example.printer.Ads.InterstitialAdsSingleton;
import com.example.printer.model.Office;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListFile extends BannerClass implements IDeleteButtonListener{

    private ListView listFile;
    public static boolean isResumeData;
    private DatabaseManager db;
    private String endWith1, endWith2;
    private PrintManager mgr = null;
    /**
     * Full scan result, filled by loadFile on the background thread and read by display, filtering
     * and delete. It stays unfiltered while the bound adapter may show a filtered copy.
     */
    private ArrayList<Office> lstOffice;
    private String title;
    private ProgressDialog pd;
    /**
     * Whichever adapter is bound to listFile: the full list after display, or a filtered list
     * after a search keystroke.
     */
    private AdapterFile adapter;
    private AdView adView;
    private FrameLayout adContainerView;
    SearchView searchView;
    ImageView imgback,imgSearch;
    TextView tvToolbar;
    LinearLayout linearLayoutBanner;
    /**
     * Gates the banner and the interstitial; it starts true, and only verifyInstallerId assigns it
     * in this class.
     */
    boolean checkinstallation=true;
    boolean isSearchVisible;
    private InterstitialAdsSingleton adsSingleton = InterstitialAdsSingleton.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_file);
        linearLayoutBanner=findViewById(R.id.linear_layout_banner);
        searchView = findViewById(R.id.searchview);
            tvToolbar=findViewById(R.id.tvNameToolbar);

        // Stays unfocusable until the search icon is tapped, which re-enables focus and requests
        // it.
        searchView.setFocusable(false);

        // Keep the keyboard in the search field instead of a fullscreen extract UI
         int options = searchView.getImeOptions();
        searchView.setImeOptions(options|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every change, including to an empty string, which matches every name
                // and restores the full list.
                populatefilteredData(newText,  lstOffice);
                return true;

            }
        });

        if (null != searchView) {
            // Looks up the platform search text view by resource name; if none is found, the null
            // check below skips the styling.
            int searchPlateId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            TextView searchPlate = searchView.findViewById(searchPlateId);
             // Setting background of Search view
            if (null != searchPlate) {
                searchPlate.setTextColor(Color.WHITE);
                searchPlate.setBackgroundColor(getResources().getColor(R.color.red));
                searchPlate.setHintTextColor(Color.WHITE);
                searchPlate.setHint(getResources().getString(R.string.hint));

            }
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

// Gather the view.
        adContainerView = findViewById(R.id.ad_view_container);

// Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // The AdView is added to the container now, but a request is made only when
        // checkinstallation is true.
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        if (checkinstallation){
            loadBanner();
        }

        mgr = (PrintManager) getSystemService(PRINT_SERVICE);
        imgback=findViewById(R.id.img_back);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While searching, the arrow closes the search and restores the title and icon
                // instead of leaving. imgSearch is assigned after this listener is set, which
                // works because the click runs later.
                if (isSearchVisible){
                    isSearchVisible=false;
                    searchView.setVisibility(View.GONE);
                    imgSearch.setVisibility(View.VISIBLE);
                    tvToolbar.setVisibility(View.VISIBLE);
                }
                else {
                    onBackPressed();
                }
            }
        });

        imgSearch=findViewById(R.id.img_search);
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setFocusable(true);
                searchView.setVisibility(View.VISIBLE);
                searchView.requestFocus();
                imgSearch.setVisibility(View.GONE);
                tvToolbar.setVisibility(View.GONE);
                isSearchVisible=true;
            }
        });

        Intent intent = getIntent();
        // A missing extra gives null. A null suffix makes endsWith throw inside loadFile's
        // per-file catch, so the scan then adds no files.
        endWith1 = (String) intent.getSerializableExtra("endWith1");
        endWith2 = (String) intent.getSerializableExtra("endWith2");
        title = (String) intent.getSerializableExtra("title");
        tvToolbar.setText(title);
        // init must run before onClickItem because init looks up listFile, which onClickItem
        // attaches its listener to.
        init();
        onClickItem();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Depth-first walk that appends each matching file to lstOffice and re-sorts the whole list
     * after each directory, so the list ends newest first.
     */
    private void loadFile(File f, String endWith1, String endWith2) {
        try {
            // listFiles returns null for an unreadable directory; the loop then throws, the outer
            // catch swallows it, and that directory adds nothing.
            File[] files = f.listFiles();
            for (File inFile : files) {
                // A failure on one entry skips only that entry, not its siblings.
                try {
                    if (inFile.isDirectory()) {
                        loadFile(inFile, endWith1, endWith2);
                    }
                    // Matching is on the end of the full path and is case-sensitive: with suffixes
                    // ".pdf" and ".PDF", a.pdf and b.PDF match but c.Pdf does not.
                    if (inFile.isFile() && (inFile.getAbsolutePath().endsWith(endWith1) || inFile.getAbsolutePath().endsWith(endWith2))) {
                        Office officeFile = new Office(inFile.getAbsolutePath(), inFile.getName(), inFile.lastModified() + "");
                        lstOffice.add(officeFile);
                    }
                } catch (Exception e) {
                }
            }
            Collections.sort(lstOffice, new Comparator<Office>() {
                @Override
                public int compare(Office o1, Office o2) {
                    // Comparing o2 to o1 reverses the natural order, so the largest time value
                    // comes first.
                    return o2.getTime().compareTo(o1.getTime());
                }
            });
        } catch (Exception e) {
        }
    }

    private void display(){
        // An empty result shows a toast and leaves any earlier adapter bound.
        if(lstOffice.isEmpty()) {
            Toast.makeText(ListFile.this,
                    "Can't find any document in your phone" , Toast.LENGTH_SHORT).show();

        } else {
            adapter = new AdapterFile(ListFile.this, lstOffice, false);
            listFile.setAdapter(adapter);
        }
    }


    private void onClickItem() {
        listFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is a row of the adapter shown, which is filtered while searching.
                String path = ((Office) parent.getItemAtPosition(position)).getPath();
                Intent intent = new Intent(ListFile.this, ReaderActivity.class);
                intent.putExtra("FILE_PATH", path);
                startActivity(intent);

                // The reader is started first; the interstitial appears only if one is already
                // loaded.
                if (checkinstallation){
                    showInterstitialAd();
                }
            }
        });
    }
    /**
     * The scan starts if WRITE_EXTERNAL_STORAGE is already granted. Otherwise this call shows the
     * prompt (request code 1), and onRequestPermissionsResult starts the scan on a grant.
     */
    private void init() {
        db = new DatabaseManager(this);
        listFile = findViewById(R.id.listFile);
        // Created before the permission check, so search and delete have a list even if the scan
        // has not run or was refused.
        lstOffice = new ArrayList<>();

        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The request code 1 used below must match the check in onRequestPermissionsResult.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            new loadOffice().execute();
        } else {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The prompt from init() was answered; a grant starts the scan it could not start then.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // grantResults is empty when the request is interrupted, which the length check above
            // guards against.
            new loadOffice().execute();
        }
    }
    /**
     * Runs the storage scan off the main thread; onPreExecute and onPostExecute run on the main
     * thread, so only they touch the dialog and the list view.
     */
    private class loadOffice extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(ListFile.this);
            pd.setMessage("Please wait");
            // Not cancelable, so the screen stays blocked until onPostExecute dismisses the dialog
            // after the scan.
            pd.setCancelable(false);
            pd.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            File f = new File(Environment.getExternalStorageDirectory().toString());
            loadFile(f, endWith1, endWith2);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pd.dismiss();
            // display runs here, on the main thread, once lstOffice is complete.
            display();
            super.onPostExecute(aVoid);
        }
    }
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called, and its failure callback is empty, so
        // load failures are ignored.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }


    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units: 1080 px at density 3.0 gives 360, the
        // width passed for the adaptive banner.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    boolean verifyInstallerId(Context context) {
        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // The package name of the app that has installed your app
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // Same test as the return value. It changes the flag that gates ads, but only for code
        // that reads it after this call.
        checkinstallation = installer != null && validInstallers.contains(installer);
        return installer != null && validInstallers.contains(installer);
    }

    /**
     * Builds a new list of rows whose name contains the query, ignoring case, and binds a new
     * adapter to it without changing the source list: "rep" matches "Report.pdf" and "prep.docx".
     */
    public void populatefilteredData(String searchtxt, ArrayList<Office> arraylist) {
        ArrayList<Office> filtered=new ArrayList<>();
        for (Office office : arraylist) {
                if (office.getName().toLowerCase().contains(searchtxt.toLowerCase())) {
                    filtered.add(office);
                }
        }

            adapter = new AdapterFile(ListFile.this, filtered, false);
            listFile.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        // The first Back closes the search; the next one leaves the screen.
        if (isSearchVisible){
            isSearchVisible=false;
            searchView.setVisibility(View.GONE);
            imgSearch.setVisibility(View.VISIBLE);
            tvToolbar.setVisibility(View.VISIBLE);
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Removes the row's file from lstOffice, then rebuilds the list.
     */
    @Override
    public void onDeleteButtonClick(int position) {
            // position indexes the bound adapter, which may be filtered, so the row's Office
            // object is fetched there and removed from lstOffice by equality, not by index. Only
            // the in-memory list changes; no file is deleted here.
            lstOffice.remove(adapter.getItem(position));
            display();
        adapter.notifyDataSetChanged();
        listFile.setAdapter(adapter);
        display();
    }
    void showInterstitialAd(){
        // Nothing is shown if the shared interstitial has not finished loading, and no new load is
        // requested here.
        if (adsSingleton.getAd().isLoaded()) {
            adsSingleton.getAd().show();
        }
    }
}
