// Stand-in for the PictureSelector library's own picking screen (not served on Maven Central): a
// window-less activity that offers "take a photo" or "choose from the gallery", reads the picture,
// crops it when asked (centre crop to the ratio, scaled to the size) and returns a PictureBean.
// Declare it in the manifest, best with a translucent theme, e.g.
// <activity android:name="com.wildma.pictureselector.PictureSelectActivity"
//     android:theme="@android:style/Theme.Translucent.NoTitleBar" />
package com.wildma.pictureselector;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectActivity extends Activity {
    private static final String TAG = "PictureSelector";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_PERMISSION = 3;
    private static final int MAX_SIDE = 2048;
    private static final String STATE_CAMERA_PATH = "camera_path";
    private static final String STATE_WAITING = "waiting";

    private boolean cut;
    private int cropWidth;
    private int cropHeight;
    private int ratioWidth;
    private int ratioHeight;
    private String cameraPath;
    /** An outside activity (camera, gallery) or the permission dialog has been started. */
    private boolean waiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cut = intent.getBooleanExtra(PictureSelector.EXTRA_CUT, false);
        cropWidth = intent.getIntExtra(PictureSelector.EXTRA_CUT_WIDTH, 0);
        cropHeight = intent.getIntExtra(PictureSelector.EXTRA_CUT_HEIGHT, 0);
        ratioWidth = intent.getIntExtra(PictureSelector.EXTRA_RATIO_WIDTH, 0);
        ratioHeight = intent.getIntExtra(PictureSelector.EXTRA_RATIO_HEIGHT, 0);
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
            waiting = savedInstanceState.getBoolean(STATE_WAITING);
        }
        if (!waiting) {
            showChooser();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_PATH, cameraPath);
        outState.putBoolean(STATE_WAITING, waiting);
    }

    private void showChooser() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        takePhoto();
                    } else {
                        pickFromGallery();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> cancel())
                .setOnCancelListener(dialog -> cancel())
                .show();
    }

    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            waiting = true;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        } else {
            launchCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        } else {
            Toast.makeText(this, "没有相机权限", Toast.LENGTH_SHORT).show();
            cancel();
        }
    }

    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(workDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraPath = file.getAbsolutePath();
        } catch (RuntimeException e) {
            // No FileProvider covers the cache folder: the camera then returns a thumbnail only.
            cameraPath = null;
        }
        start(intent, REQUEST_CAMERA, "没有可用的相机");
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            waiting = true;
            startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            // No gallery app answers ACTION_PICK: fall back to the system's content picker.
            start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY, "没有可用的相册");
        }
    }

    private void start(Intent intent, int requestCode, String failText) {
        try {
            waiting = true;
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, failText, Toast.LENGTH_SHORT).show();
            cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            cancel();
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            if (cameraPath != null && new File(cameraPath).length() > 0) {
                process(null, cameraPath, null);
            } else if (data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                process(null, null, (Bitmap) data.getExtras().get("data"));
            } else {
                cancel();
            }
        } else if (requestCode == REQUEST_GALLERY) {
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                cancel();
            } else {
                process(uri, null, null);
            }
        }
    }

    /** Reads the picture from one of the three sources off the main thread, then returns it. */
    private void process(final Uri uri, final String path, final Bitmap thumbnail) {
        new Thread(() -> {
            Intent result = null;
            try {
                Bitmap bitmap = thumbnail;
                if (bitmap == null) {
                    String file = path != null ? path : copyToFile(uri);
                    bitmap = decode(file);
                    // The camera file and the gallery copy are only sources; the result is a new file.
                    new File(file).delete();
                }
                if (bitmap != null) {
                    result = buildResult(bitmap);
                }
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "reading the picture failed", e);
            }
            final Intent finalResult = result;
            runOnUiThread(() -> {
                if (finalResult == null) {
                    Toast.makeText(PictureSelectActivity.this, "图片读取失败", Toast.LENGTH_SHORT).show();
                    cancel();
                } else {
                    setResult(RESULT_OK, finalResult);
                    finish();
                }
            });
        }).start();
    }

    private Intent buildResult(Bitmap bitmap) throws IOException {
        Intent result = new Intent();
        File out;
        if (cut) {
            Bitmap cropped = crop(bitmap);
            out = new File(workDir(), "crop_" + System.currentTimeMillis() + ".png");
            save(cropped, Bitmap.CompressFormat.PNG, out);
            // Small crops travel with the result as "data"; large ones would not fit in an Intent.
            if (cropped.getByteCount() <= 512 * 1024) {
                result.putExtra("data", cropped);
            }
        } else {
            out = new File(workDir(), "picture_" + System.currentTimeMillis() + ".jpg");
            save(bitmap, Bitmap.CompressFormat.JPEG, out);
        }
        result.putExtra(PictureSelector.PICTURE_RESULT,
                new PictureBean(out.getAbsolutePath(), Uri.fromFile(out), cut));
        return result;
    }

    /** Centre crop to ratioWidth:ratioHeight, then scale to cropWidth x cropHeight (when > 0). */
    private Bitmap crop(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = h;
        if (ratioWidth > 0 && ratioHeight > 0) {
            if ((long) w * ratioHeight > (long) h * ratioWidth) {
                cw = (int) ((long) h * ratioWidth / ratioHeight);
            } else {
                ch = (int) ((long) w * ratioHeight / ratioWidth);
            }
        }
        Bitmap region = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        int outW = cropWidth > 0 ? cropWidth : region.getWidth();
        int outH = cropHeight > 0 ? cropHeight : region.getHeight();
        return Bitmap.createScaledBitmap(region, outW, outH, true);
    }

    private Bitmap decode(String file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file, options);
        if (bitmap == null) {
            return null;
        }
        int degrees;
        switch (new ExifInterface(file).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private String copyToFile(Uri uri) throws IOException {
        File file = new File(workDir(), "source_" + System.currentTimeMillis());
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    private void save(Bitmap bitmap, Bitmap.CompressFormat format, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
    }

    private File workDir() {
        File dir = new File(getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
        return dir;
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
