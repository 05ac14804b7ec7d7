package com.sytarel.timeprints;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the app from its launcher with the
 * backend stand-in running, follows it to the screen it shows, prints that screen's activity and
 * visible texts and writes a picture of it under target/. It does so for a first start and for the
 * next one.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws IOException {
        System.out.println("Server stand-in: " + System.getProperty("timeprints.server"));
        Activity welcome = StartTest.launch().get();
        // the first welcome picture (pic1) is loaded by Glide off the main thread
        ViewGroup pages = welcome.findViewById(R.id.mViewPager);
        waitUntil(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        show("first start", welcome, null, "target/start-1-welcome.png");
        welcome.findViewById(R.id.tv_skip).performClick();

        Activity main = StartTest.launch().get();
        Dialog privacy = StartTest.privacyDialog();
        show("next start", main, privacy, "target/start-2-privacy.png");
        ((CheckBox) privacy.findViewById(R.id.acb_policy)).setChecked(true);
        privacy.findViewById(R.id.tv_update).performClick();
        RecyclerView list = main.findViewById(R.id.rl_other);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the first banner's picture (banner_1.png, red) has come from the server stand-in
        waitUntil(() -> firstPictureColour(list) == 0xFFE65A50);
        show("after agreeing", main, null, "target/start-3-home.png");
    }

    private static int firstPictureColour(RecyclerView list) {
        if (list.getChildCount() == 0) {
            return 0;
        }
        Drawable picture = ((ImageView) list.getChildAt(0).findViewById(R.id.iv_show)).getDrawable();
        return picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap().getPixel(0, 0) : 0;
    }

    private static void show(String when, Activity activity, Dialog dialog, String png) throws IOException {
        System.out.println("== " + when + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        if (dialog != null) {
            texts.append("\n  [dialog]");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println(texts.toString().trim());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (dialog != null) {
            dialog.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream(new File(png))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png);
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
