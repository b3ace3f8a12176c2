/*
 * Stand-in for the multi-image-selector library (me.nereo.multi_image_selector), which Maven Central
 * does not serve: a plain grid of the pictures on the device; the paths chosen go back under
 * "select_result".
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {

    /** How many pictures may be chosen (int). */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /** The chosen pictures' paths (ArrayList of String). */
    public static final String EXTRA_RESULT = "select_result";

    private final ArrayList<String> chosen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a count, only one picture may be chosen here; the library's own default is nine.
        final int max = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 1);
        final List<String> pictures = new ArrayList<>();
        // Every picture on the device is shown in one list, newest first, with no camera tile and
        // no folder choice, both of which the library can offer.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                pictures.add(cursor.getString(0));
            }
            cursor.close();
        }

        final Button done = new Button(this);
        done.setText("完成");
        done.setEnabled(false);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, chosen));
                finish();
            }
        });
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<String>(this, 0, pictures) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                view.setImageBitmap(BitmapFactory.decodeFile(getItem(position), options));
                view.setBackgroundColor(chosen.contains(getItem(position)) ? Color.rgb(33, 182, 111) : Color.TRANSPARENT);
                view.setPadding(6, 6, 6, 6);
                return view;
            }
        });
        grid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                String path = pictures.get(position);
                if (chosen.remove(path)) {
                    view.setBackgroundColor(Color.TRANSPARENT);
                } else if (chosen.size() < max) {
                    chosen.add(path);
                    view.setBackgroundColor(Color.rgb(33, 182, 111));
                }
                done.setText(chosen.isEmpty() ? "完成" : "完成(" + chosen.size() + "/" + max + ")");
                done.setEnabled(!chosen.isEmpty());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
