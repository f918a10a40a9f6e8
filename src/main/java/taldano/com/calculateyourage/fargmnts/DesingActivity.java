/*
 * Lets the user style a shareable card that shows an age, then save it as a PNG and share it.
 * onCreateView reads a string array from the host activity's intent and sets the progress and
 * maxima of five arcs from it. The count at index 1 drives arc_m, the day count at index 2 drives
 * the other four arcs, and index 3 is the label text. Each color button sets colorz before opening
 * a ColorSelector, and onColorSelected reads colorz to choose which views get the picked color.
 * The options item draws main_square into a bitmap, writes it under Pictures, asks the media
 * scanner to index it and opens a share chooser. A picked image comes back through
 * onActivityResult into the thumbnail.
 */
package taldano.com.calculateyourage.fargmnts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import calculate.your.age.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import taldano.com.calculateyourage.models.ColorSelector;
import taldano.com.calculateyourage.models.Untill;
import taldano.com.calculateyourage.views.SquareLayout;

/**
 * A simple {@link Fragment} subclass.
 */
public class DesingActivity extends Fragment implements ColorSelector.OnColorSelectedListener {
    @InjectView(R.id.card_thumbnail_image)
    ImageView thumb;
    /**
     * Arc maxima computed in onCreateView: each is its count rounded up to a multiple of 100.
     */
    int monthrounded;
    int dayrounded;
    int hrsrounded;
    int minrounded;
    int secrounded;
    /**
     * Chooses what the next onColorSelected call colors: 0 background, 1 age label, 2 finished
     * strokes, 3 unfinished strokes, 4 arc text.
     */
    int colorz;
    TextView age;
    CardView cardd;
    ArcProgress arc_m;
    ArcProgress arc_day;
    ArcProgress arc_hrs;
    ArcProgress arc_min;
    ArcProgress arc_sec;
    SquareLayout main_square;
    Resources res;
    /**
     * Array from the intent extra "array". Indexes 1 and 2 are parsed as longs and index 3 is
     * shown as text, so it needs at least four entries.
     */
    String[] info;

    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private int PICK_IMAGE_REQUEST = 1;

    @OnClick(R.id.pick_image)
    public void pickimage(View v) {
        // The crop and return-data extras ask the picker to return the cropped image as a bitmap
        // in the result's extras, where onActivityResult reads it under "data".
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        photoPickerIntent.putExtra("crop", "true");
        photoPickerIntent.putExtra("return-data", true);
        photoPickerIntent.putExtra(
                "outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(photoPickerIntent, PICK_IMAGE_REQUEST);
    }

    @OnClick(R.id.text)
    public void text(View v) {

        // Set before the selector opens so that its callback colors the age label. The dialog
        // starts from the label's current color.
        colorz = 1;
        ColorSelector colorSelector = new ColorSelector(getActivity(), age.getCurrentTextColor(), DesingActivity.this);
        colorSelector.show();

    }

    @OnClick(R.id.btn_edit_text)
    public void edit_text(View v) {
        // Whatever text is entered replaces the age label.
        new MaterialDialog.Builder(getActivity())
                .title(com.rey.material.R.string.app_name)
                .content(getString(R.string.some_text))
                .inputType(InputType.TYPE_CLASS_TEXT)

                .input(R.string.some_text, R.string.some_text, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        age.setText(input);
                    }
                }).show();

    }

    @OnClick(R.id.backgrond)
    public void background(View v) {
        colorz = 0;
        // Starts the selector from main_square's current background color. The pick then goes to
        // both the card and the square.
        ColorSelector colorSelector = new ColorSelector(getActivity(), Untill.getBackgroundColor(main_square), DesingActivity.this);
        colorSelector.show();

    }

    @OnClick(R.id.btn_month)
    public void month(View v) {
        String[] list = {"Un Finish Color", "Finish Color", "Text Color"};
        new MaterialDialog.Builder(getActivity())
                .title(com.rey.material.R.string.app_name)
                .items(list)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Item 0 sets the unfinished stroke color, item 1 the finished stroke
                        // color and item 2 the arc text color. Each starts from arc_day's current
                        // value, and onColorSelected then applies the pick to all five arcs.
                        switch (which) {
                            case 0:
                                colorz = 3;
                                new ColorSelector(getActivity(), arc_day.getUnfinishedStrokeColor(), DesingActivity.this).show();

                                break;
                            case 1:
                                colorz = 2;
                                new ColorSelector(getActivity(), arc_day.getFinishedStrokeColor(), DesingActivity.this).show();
                                break;
                            case 2:
                                colorz = 4;
                                new ColorSelector(getActivity(), arc_day.getTextColor(), DesingActivity.this).show();
                                break;
                        }
                        return true; // allow selection
                    }
                })
                .positiveText(android.R.string.ok)
                .show();
    }

    public static DesingActivity newInstance(String text) {

        DesingActivity f = new DesingActivity();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }

    public DesingActivity() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.card_share, container, false);
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true);
        arc_m = (ArcProgress) v.findViewById(R.id.arc_m);
        arc_day = (ArcProgress) v.findViewById(R.id.arc_day);
        arc_hrs = (ArcProgress) v.findViewById(R.id.arc_hours);
        arc_min = (ArcProgress) v.findViewById(R.id.arc_min);
        arc_sec = (ArcProgress) v.findViewById(R.id.arc_sec);
        cardd = (CardView) v.findViewById(R.id.cardd);
        age = (TextView) v.findViewById(R.id.your_age);
        main_square = (SquareLayout) v.findViewById(R.id.main_squre);
        res = getResources();
        // Precondition: the hosting activity's intent carries the "array" extra with parseable
        // numbers at indexes 1 and 2.
        info = getActivity().getIntent().getStringArrayExtra("array");
        // maxima are rounded up to the next multiple of 100
        monthrounded = (Math.round(Long.parseLong(info[1])) + 99) / 100 * 100;
        // Math.round receives the long as a float and returns an int, so this is int arithmetic.
        // 10,001 days gives (10,001 + 99) / 100 * 100 = 10,100, and 10,000 stays 10,000.
        dayrounded = (Math.round(Long.parseLong(info[2])) + 99) / 100 * 100;
        // Hours, minutes and seconds all derive from the day count in info[2]. For example, 10,001
        // days gives 240,024 hours, which rounds up to 240,100. The seconds of an age past about
        // 68 years stop at Integer.MAX_VALUE, the most an arc holds.
        hrsrounded = (Math.round(Long.parseLong(info[2]) * 24) + 99) / 100 * 100;
        // 10,001 days gives 14,401,440 minutes, which rounds up to 14,401,500.
        minrounded = (Math.round(Long.parseLong(info[2]) * 24 * 60) + 99) / 100 * 100;
        secrounded = (int) Math.min((Long.parseLong(info[2]) * 24 * 60 * 60 + 99) / 100 * 100, Integer.MAX_VALUE);
        // Runs after info, the rounded maxima and the arc fields are set, all of which it reads.
        setcirceldesing();

        // Binds thumb and the five click handlers; setcirceldesing does not use thumb, so it can
        // run earlier.
        ButterKnife.inject(this, v);


        AdView adView = (AdView) v.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("A44A43D3D810C1D6BB4C6041E59A2AEF").build();

        adView.loadAd(adRequest);
        return v;
    }

    /**
     * Sets each maximum before its progress. Every progress is the raw count and every maximum
     * that count rounded up, so each arc is nearly full: 10,001 days on a maximum of 10,100 fills
     * about 99%.
     */
    private void setcirceldesing() {
        age.setText(info[3]);
        arc_hrs.setTextSize(50);
        arc_min.setTextSize(50);
        arc_sec.setTextSize(50);
        arc_m.setMax(monthrounded);
        arc_day.setMax(dayrounded);
        arc_hrs.setMax(hrsrounded);
        arc_min.setMax(minrounded);
        arc_sec.setMax(secrounded);


        arc_m.setProgress(Math.round(Long.parseLong(info[1])));
        arc_day.setProgress(Math.round(Long.parseLong(info[2])));
        arc_hrs.setProgress(Math.round(Long.parseLong(info[2])) * 24);
        arc_min.setProgress(Math.round(Long.parseLong(info[2])) * 24 * 60);
        arc_sec.setProgress((int) Math.min(Long.parseLong(info[2]) * 24 * 60 * 60, Integer.MAX_VALUE));


    }

    @Override
    public void onColorSelected(int color) {


        // Values of colorz outside 0–4 change nothing.
        switch (colorz) {
            case 0:
                // Both the card and the square get the color, so the image drawn from main_square
                // shows it.
                cardd.setCardBackgroundColor(color);
                main_square.setBackgroundColor(color);
                break;
            case 1:
                age.setTextColor(color);
                break;
            case 2:
                arc_m.setFinishedStrokeColor(color);
                arc_min.setFinishedStrokeColor(color);
                arc_hrs.setFinishedStrokeColor(color);
                arc_day.setFinishedStrokeColor(color);
                arc_sec.setFinishedStrokeColor(color);
                break;
            case 3:
                arc_m.setUnfinishedStrokeColor(color);
                arc_min.setUnfinishedStrokeColor(color);
                arc_hrs.setUnfinishedStrokeColor(color);
                arc_day.setUnfinishedStrokeColor(color);
                arc_sec.setUnfinishedStrokeColor(color);
                break;
            case 4:
                arc_m.setTextColor(color);
                arc_min.setTextColor(color);
                arc_hrs.setTextColor(color);
                arc_day.setTextColor(color);
                arc_sec.setTextColor(color);
                break;
        }


    }

    /**
     * Writes the view as an image under Pictures/Your Age and opens a share chooser for it.
     * Returns null, with nothing shared, when the directory is missing and can't be made or the
     * image can't be written.
     */
    private File saveBitMap(Context context, View drawView) {
        File pictureFile = null;
        File pictureFileDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES),
                "Your Age");

        if (!pictureFileDir.exists()) {

            boolean isDirectoryCreated = pictureFileDir.mkdirs();

            // A failed mkdirs is only logged; the exists check below then skips saving and
            // pictureFile stays null.
            if (!isDirectoryCreated)
                Log.i("ATG", "Can't create directory to save the image");

        }
        if (pictureFileDir.exists()) {
            // The name is the current time in milliseconds, so each save makes a new file instead
            // of overwriting an earlier one.
            String filename = pictureFileDir.getPath() + File.separator
                    + System.currentTimeMillis() + ".png";

            pictureFile = new File(filename);

            Bitmap bitmap = getBitmapFromView(drawView);

            try {
                pictureFile.createNewFile();
                FileOutputStream oStream = new FileOutputStream(pictureFile);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream);
                    oStream.flush();
                } finally {
                    oStream.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
                Log.i("TAG", "There was an issue saving the image.");
                return null;
            }

            // Lets the gallery list the new file. The scan's result is not waited for.
            scanGallery(context, pictureFile.getAbsolutePath());
            Log.w("path image", pictureFile.getAbsolutePath());

            Uri imageUri = Uri.parse("file://" + pictureFile.getAbsolutePath());

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(shareIntent, "Share"));
        }

        return pictureFile;
    }

    private Bitmap getBitmapFromView(View view) {
        // The bitmap has the view's current width and height, so the view must already be laid
        // out. A zero size makes createBitmap throw.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // Paints the background first, or white when there is none, so that the PNG has no
        // transparent areas under the view's content.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }

    private void scanGallery(Context cntx, String path) {
        try {
            // The completion callback is empty, and any exception is printed and swallowed so that
            // sharing still goes ahead.
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_desing, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The item with id action_settings saves and shares main_square. The returned file is
            // not used.
            saveBitMap(getActivity(), main_square);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only thumb. The arcs and other views found by findViewById in onCreateView stay
        // referenced.
        ButterKnife.reset(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on this fragment's request with RESULT_OK and data carrying both a Uri and
        // extras. A cancelled pick leaves the thumbnail as it was.
        if (requestCode == PICK_IMAGE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if ((data != null) && (data.getData() != null) && (data.getExtras() != null)) {
                    // The bitmap comes from the "data" extra that pickimage asked for.
                    // getParcelable returns null when the picker did not put one there.
                    Bitmap thePic = data.getExtras().getParcelable("data");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        thumb.setImageBitmap(thePic);
                    } else {
                        // Below Lollipop the card's corner-overlap padding is turned off, and
                        // FIT_XY stretches the image over the whole thumbnail.
                        cardd.setPreventCornerOverlap(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            thumb.setImageBitmap(thePic);
                            thumb.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            thumb.setImageBitmap(thePic);
                            thumb.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                }
            }
        }
    }


}
