package com.sytarel.timeprints.head;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.head.clip.ClipImageLayout;
import com.sytarel.timeprints.head.util.ImageTools;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.io.File;

/**
 * 头像裁剪: shows the picture at extra "path" under a square frame; the user moves and zooms it,
 * and the confirm button saves what lies in the frame as a PNG and returns that file's path in
 * extra "path" with RESULT_OK.
 */
public class ClipActivity extends BaseActivity {

    private ClipImageLayout mClipImageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipimage);

        String path = getIntent().getStringExtra("path");
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(path)) {
            // Decoded no larger than the screen, which is all the frame can show.
            bitmap = ImageTools.convertToBitmap(path, DisplayUtil.getDisplayWidthPixels(this),
                    DisplayUtil.getDisplayheightPixels(this));
        }
        if (bitmap == null) {
            showToast("图片加载失败");
            finish();
            return;
        }

        mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
        mClipImageLayout.setBitmap(bitmap);
        findViewById(R.id.id_action_clip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipAndReturn();
            }
        });
    }

    private void clipAndReturn() {
        Bitmap clipped = mClipImageLayout.clip();
        String name = System.currentTimeMillis() + ".png";
        // Same folder the avatar screens put camera shots in; the app's cache if it can't be
        // written.
        File saved = save(clipped, new File(Environment.getExternalStorageDirectory(), "ClipHeadPhoto/cache"), name);
        if (saved == null && getExternalCacheDir() != null) {
            saved = save(clipped, getExternalCacheDir(), name);
        }
        clipped.recycle();
        if (saved == null) {
            showToast("裁剪图片失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("path", saved.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * @return the written file, or null when nothing could be written
     */
    private File save(Bitmap bitmap, File dir, String name) {
        File file = new File(dir, name);
        ImageTools.savePhotoToSDCard(bitmap, file.getAbsolutePath());
        return file.exists() && file.length() > 0 ? file : null;
    }
}
