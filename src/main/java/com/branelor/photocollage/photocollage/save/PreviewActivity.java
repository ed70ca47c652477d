/*
 * Shows a saved collage file scaled to fit and lets the user share it. The path comes from the
 * "pathImg" extra, is loaded with Picasso in onCreate, and goes unchanged to
 * ShareOnSocialmedia.share on a share tap.
 */
package com.branelor.photocollage.photocollage.save;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.branelor.photocollage.photocollage.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PreviewActivity extends AppCompatActivity{

    String mPathImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("ContentValues", "Debug onCreate PreviewActivity");

        Intent i = getIntent();
        // Path of the saved collage, set by SaveCollage, which starts this activity. It is kept in
        // a field because the share button reuses it.
        mPathImg = i.getStringExtra("pathImg");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        ImageView img = findViewById(R.id.previewImageView);
        // A missing extra leaves the path null, and the File constructor throws
        // NullPointerException on null.
        File imageFile = new File(mPathImg);
        Uri imageUri = Uri.fromFile(imageFile);

        // NO_CACHE skips the memory cache, so a file rewritten at the same path is shown fresh.
        Picasso.get().load(imageUri)
                .fit().centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(img);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonShare:
                ShareOnSocialmedia.share(this, mPathImg);
                break;
        }
    }
}
