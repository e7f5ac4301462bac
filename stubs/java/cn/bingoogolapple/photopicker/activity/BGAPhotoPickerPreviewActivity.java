/*
 * Stand-in for BGAPhotoPicker's preview screen (cn.bingoogolapple:bga-photopicker 2.0.x API). Only
 * 1.1.9 is served here, and it is built on the support library and has no IntentBuilder or
 * getSelectedPhotos. JigouInfoJiucuoRActivity opens it from a tapped photo and replaces its photo
 * list with getSelectedPhotos(Intent) of the result.
 *
 * The screen is the plainest form of a preview: the photo at currentPosition, a check box that
 * keeps it in or takes it out of the selection, and an OK button that returns the selection with
 * RESULT_OK. Back returns the selection too, with RESULT_CANCELED, as the library does. It needs
 * an <activity> entry in the app manifest.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> selectedPhotos;
    private boolean isFromTakePhoto;

    public static class IntentBuilder {

        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The paths still selected, from the result intent. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> previewPhotos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (previewPhotos == null) {
            previewPhotos = new ArrayList<>();
        }
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        // A copy, so unchecking here does not change the caller's list before it reads the result.
        selectedPhotos = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        final int maxChooseCount = intent.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        int currentPosition = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
        isFromTakePhoto = intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        // Only the photo at currentPosition is shown, and an out-of-range position shows none. The
        // library's preview pages through all of previewPhotos.
        if (currentPosition >= 0 && currentPosition < previewPhotos.size()) {
            final String photo = previewPhotos.get(currentPosition);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            imageView.setImageBitmap(BitmapFactory.decodeFile(photo, options));

            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(new File(photo).getName());
            checkBox.setChecked(selectedPhotos.contains(photo));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        selectedPhotos.remove(photo);
                    } else if (selectedPhotos.size() < maxChooseCount) {
                        selectedPhotos.add(photo);
                    } else {
                        // In this stub the check is undone with no message. The library shows a
                        // toast naming the maximum instead.
                        buttonView.setChecked(false);
                    }
                }
            });
            root.addView(checkBox);
        }

        Button okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelectedPhotos(RESULT_OK);
            }
        });
        root.addView(okButton);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        returnSelectedPhotos(RESULT_CANCELED);
    }

    private void returnSelectedPhotos(int resultCode) {
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
        result.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
        setResult(resultCode, result);
        finish();
    }
}
