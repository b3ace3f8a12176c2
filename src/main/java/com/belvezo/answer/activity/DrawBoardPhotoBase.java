/*
 * Offers a two-item dialog, sends the matching camera or gallery intent, and in onActivityResult
 * turns the result into a file path for the subclass's AfterTakePic. The camera path is chosen
 * before the camera starts, kept in cameraPath, and saved in the instance state, so it is still
 * known when the result arrives. The gallery path is read from the returned content URI. A result
 * other than RESULT_OK ends the flow without a callback.
 */
package com.belvezo.answer.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that take a picture for the drawing board: showOptionsDialog() offers the
 * camera or the gallery, and AfterTakePic gets the path of the picture taken or chosen. It also keeps
 * the size the drawing area was last fitted to.
 */
public abstract class DrawBoardPhotoBase extends FragmentActivity {
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result. They
     * must stay distinct.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    /**
     * Both start at 0 and are public. This class only declares them.
     */
    public float LastDrawBoardWidth = 0;
    public float LastDrawBoardHeight = 0;
    /**
     * Set only when the camera option is picked. It is saved under "cameraPath" and restored in
     * onCreate, because the activity can be destroyed while the camera app is in front, which
     * would lose the path.
     */
    private String cameraPath;

    /** The picture at the path was taken or chosen. */
    public abstract void AfterTakePic(String path);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    public void showOptionsDialog() {
        new AlertDialog.Builder(this).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // Gives each photo a unique file name from the current time in milliseconds,
                    // for example <external cache>/drawboard_<millis>.jpg, so an earlier capture
                    // is not overwritten.
                    cameraPath = getExternalCacheDir() + "/drawboard_" + System.currentTimeMillis() + ".jpg";
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full image to this file. The result
                    // is then found through the remembered cameraPath rather than through the
                    // returned intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new java.io.File(cameraPath)));
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_GALLERY);
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture or pick returns here without calling AfterTakePic, and the
        // earlier cameraPath is kept.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraPath != null) {
            AfterTakePic(cameraPath);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            // Starts with the URI's own path as a fallback. It is replaced by the DATA column when
            // the query returns at least one row, so a null cursor or an empty result still yields
            // a path.
            String path = data.getData().getPath();
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            AfterTakePic(path);
        }
    }
}
